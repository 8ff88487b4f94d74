/*
 * Requests the app popup for a page, then publishes a successful result as this view model's data
 * or passes an error message to the caller's callback.
 */
package com.dalsalor.yiyuan.main.home.viewmodel;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.vm.BaseVM;
import com.dalsalor.yiyuan.bean.main.PopBean;

import java.util.HashMap;
import java.util.Map;

import app.core.logic.web.ErrorCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PopViewModel extends BaseVM<PopBean> {


    public void requestPopup(ErrorCallback<String> callback, String page) {
        // Uses a popup opportunity of 1.
        requestPopupWithOpportunity(callback, page, 1);
    }

    public void requestPopupWithOpportunity(ErrorCallback<String> callback, String popPage, int popOpportunity) {
        Map<String, Object> map = new HashMap<>();
        map.put("popPage", popPage);
        map.put("popOpportunity", popOpportunity);

        // Any unfinished earlier popup request is disposed first, so only the latest call can
        // deliver a result.
        Disposable disposable = subscriptionMap.get("popup/getAppPopupV2");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = BTApp.getInstances()
                .getHttpServer()
                .getAppPopupV2(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(it -> {
                    // On success the entry is cleared so that no request shows as pending; the
                    // error path leaves the finished disposable in place.
                    subscriptionMap.put("popup/getAppPopupV2", null);
                    if (it != null) {
                        if (it.getCode() == 0) {
                            // Copies the requested opportunity onto the result before publishing
                            // it, e.g. 1 when the call came through requestPopup.
                            it.setPopOpportunity(popOpportunity);
                            setData(it);
                        } else {
                            if (callback != null)
                                callback.showErrorMsg(it.getMessage());
                        }
                    } else {
                        // A null body is reported to the callback as an empty message.
                        if (callback != null)
                            callback.showErrorMsg("");
                    }
                }, it -> {
                    if (callback != null)
                        callback.showErrorMsg(it.toString());
                });
        subscriptionMap.put("popup/getAppPopupV2", disposable);
    }

}
