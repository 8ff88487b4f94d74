/*
 * Logs the result of a community report once: when the observed LiveData delivers an ApiResponse2,
 * the observer detaches itself and writes the response code and message under the WebInterface
 * tag.
 */
package com.dalsalor.yiyuan.main.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import qsch.qtech.qtech.user.Logger2;
import app.core.logic.web.ApiResponse2;

public class JsApiCommunityReportObserver implements Observer<ApiResponse2> {
    public final /* synthetic */ JsApi this$0;
    public final /* synthetic */ MutableLiveData val$reportCommunityData;

    public JsApiCommunityReportObserver(JsApi jsApi, MutableLiveData reportCommunityData) {
        this.this$0 = jsApi;
        this.val$reportCommunityData = reportCommunityData;
    }

    @Override
    public void onChanged(ApiResponse2 response) {
        // Detaching first makes the observer one-shot, so later values on the same LiveData are
        // not logged.
        this.val$reportCommunityData.removeObserver(this);
        Logger2.log("WebInterface", " 上报结果：" + response.getCode() + ",message:" + response.getMessage());
    }
}
