package com.zallevan.client.request;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Requests of the second platform protocol. CloudRequests calls the (Context, Bundle) methods
 * below by name through reflection; each posts its bundle to the endpoint of the same name.
 */
public abstract class IRequestV2 extends IRequest {

    /**
     * Fetches a temporary access token into authInfo (accessToken, secretKey).
     */
    public void getAuthToken(Context context) throws Exception {
        Bundle params = new Bundle(authInfo);
        String res = getAuthToken(context, params);
        if (!isOk(res)) {
            throw new IllegalStateException("getAuthToken failed: " + res);
        }
        JSONObject data = new JSONObject(res).optJSONObject("data");
        if (data != null) {
            authInfo.putString("accessToken", data.optString("accessToken"));
            authInfo.putString("secretKey", data.optString("secretKey"));
        }
    }

    public String getAuthToken(Context context, Bundle data) {
        return post(context, "getAuthToken", data);
    }

    public String getSdkConfigInit(Context context, Bundle data) {
        return post(context, "getSdkConfigInit", data);
    }

    public String getLogUploadObsUrl(Context context, Bundle data) {
        return post(context, "getLogUploadObsUrl", data);
    }

    public String roomRightGrant(Context context, Bundle data) {
        return post(context, "roomRightGrant", data);
    }

    public String roomRightRefresh(Context context, Bundle data) {
        return post(context, "roomRightRefresh", data);
    }

    public String captureScreenshot(Context context, Bundle data) {
        return post(context, "captureScreenshot", data);
    }

    public String getCaptureScreenshotUrl(Context context, Bundle data) {
        return post(context, "getCaptureScreenshotUrl", data);
    }

    public String getInstallBlackList(Context context, Bundle data) {
        return post(context, "getInstallBlackList", data);
    }

    public String deviceRenewal(Context context, Bundle data) {
        return post(context, "deviceRenewal", data);
    }

    public String deviceDistribute(Context context, Bundle data) {
        return post(context, "deviceDistribute", data);
    }

    public String deviceList(Context context, Bundle data) {
        return post(context, "deviceList", data);
    }

    public String deviceRecycle(Context context, Bundle data) {
        return post(context, "deviceRecycle", data);
    }

    public String deviceFreeze(Context context, Bundle data) {
        return post(context, "deviceFreeze", data);
    }

    public String reportObsLogRecord(Context context, Bundle data) {
        return post(context, "reportObsLogRecord", data);
    }

    public String queryConfigInfo(Context context, Bundle data) {
        return post(context, "queryConfigInfo", data);
    }

    public String getServiceAlertInfo(Context context, Bundle data) {
        return post(context, "getServiceAlertInfo", data);
    }

    public String getUserPhoneIP(Context context, Bundle data) {
        return post(context, "getUserPhoneIP", data);
    }
}
