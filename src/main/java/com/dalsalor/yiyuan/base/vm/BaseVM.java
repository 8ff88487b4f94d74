package com.dalsalor.yiyuan.base.vm;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * A BaseViewModel with one main result that its screen observes through getData().
 */
public class BaseVM<T> extends BaseViewModel {

    private final MutableLiveData<T> data = new MutableLiveData<>();

    public MutableLiveData<T> getData() {
        return data;
    }

    /** Sets the result at once on the main thread, and posts it there from any other thread. */
    public void setData(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
