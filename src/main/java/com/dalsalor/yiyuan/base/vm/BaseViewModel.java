package com.dalsalor.yiyuan.base.vm;

import androidx.lifecycle.ViewModel;

import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * A view model that sends requests to the app's server: it adds the common request fields and
 * keeps the running requests by their endpoint, so that a repeated call can cancel the last one.
 * The requests still running are cancelled when the view model is cleared.
 */
public class BaseViewModel extends ViewModel {

    public Map<String, Disposable> subscriptionMap = new HashMap<>();

    /** The common fields alone, for endpoints that take them as a query beside a body. */
    public static Map<String, Object> getParamsMap() {
        return BasePresenter.addGetParams(new HashMap<>());
    }

    /** The caller's fields plus the common ones, as a JSON body. */
    public RequestBody setPostParams(Map<String, Object> params) {
        return BasePresenter.buildPostBody(params);
    }

    /** The caller's fields plus the common ones, signed, as a JSON body. */
    public RequestBody setPostParams_encode(Map<String, Object> params) {
        return BasePresenter.setPostParams_encode(params);
    }

    /** The caller's fields plus the common ones, as a query map. */
    public Map<String, Object> setGetParams(Map<String, Object> params) {
        return BasePresenter.addGetParams(params);
    }

    /** The image files as a multipart body; a type of 0 is not sent. */
    public RequestBody uploadImageBody(List<String> paths, int type) {
        return BasePresenter.buildMultipartBodySimple(paths, type);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        for (Disposable disposable : subscriptionMap.values()) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        subscriptionMap.clear();
    }
}
