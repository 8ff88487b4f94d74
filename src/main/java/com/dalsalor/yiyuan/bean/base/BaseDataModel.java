package com.dalsalor.yiyuan.bean.base;

import com.dalsalor.yiyuan.app.BTApp;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.ApiResponse2;

/**
 * A server answer that carries one data object. Only code 0 counts as success; onFail builds a
 * local failure with code -1.
 */
public class BaseDataModel<T> extends ApiResponse2 {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return getCode() == 0;
    }

    public boolean isFail() {
        return getCode() != 0;
    }

    public static <T> BaseDataModel<T> onSuccess(T data) {
        BaseDataModel<T> model = new BaseDataModel<>();
        model.setCode(0);
        model.setData(data);
        return model;
    }

    public static <T> BaseDataModel<T> onFail(String message) {
        BaseDataModel<T> model = new BaseDataModel<>();
        model.setCode(-1);
        model.setMessage(message);
        return model;
    }

    public static <T> BaseDataModel<T> onFail(String message, int code) {
        BaseDataModel<T> model = new BaseDataModel<>();
        model.setCode(code);
        model.setMessage(message);
        return model;
    }

    public static <T> BaseDataModel<T> onFail() {
        return onFail(BTApp.getContext().getString(R.string.system_error));
    }
}
