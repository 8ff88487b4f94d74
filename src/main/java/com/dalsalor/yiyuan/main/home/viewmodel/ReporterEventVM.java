/*
 * Sends one tracking event per call that describes a page, the time it happened and how long it
 * lasted, with the event status fixed at 1.
 */
package com.dalsalor.yiyuan.main.home.viewmodel;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.vm.BaseVM;

import java.util.HashMap;
import java.util.Map;

import app.core.logic.web.ApiResponse2;
import cloud.talrolor.common.user.report.ErrorReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReporterEventVM extends BaseVM<ApiResponse2> {

    public void reportEvent(int eventId, String happenPage, String pageId, String happenTime
            , String continuedTimes) {
        Map<String, Object> map = new HashMap<>();
        map.put("eventId", eventId);
        map.put("happenPage", happenPage);// 页面名称
        map.put("pageId", pageId);// 页面id
        map.put("happenTime", happenTime);// 触发时间
        map.put("continuedTimes", continuedTimes);// 持续时间
        map.put("eventStatus", 1);// 事件状态

        // A report still in flight under the same key is disposed, so rapid successive calls keep
        // only the last unfinished one.
        Disposable disposable = subscriptionMap.get("activity/reportevent");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = BTApp.getInstances()
                .getHttpServer()
                .reportEvent(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(it -> {
                    // The response body is ignored and success only clears the pending entry;
                    // failures go to ErrorReporter instead of to any callback.
                    subscriptionMap.put("activity/reportevent", null);
                }, ErrorReporter::reportError);
        subscriptionMap.put("activity/reportevent", disposable);
    }

}
