package com.syvonix.lib.applet.api;

import android.content.Context;

import org.json.JSONObject;

/**
 * A JS API module that also answers synchronous calls: the result string, or null when the event is not handled.
 */
public abstract class SyncApi extends BaseApi {

    public SyncApi(Context context) {
        super(context);
    }

    public abstract String invoke(String event, JSONObject param);

    /** {"errMsg": "<event>:ok"}, for the caller to add its values to. */
    protected JSONObject getSuccessRes(String event) {
        return ApiResults.apiOk(event);
    }

    /** {"errMsg": "<event>:fail <message>"} as text. */
    protected String getFailureRes(String event, String message) {
        return ApiResults.apiFailString(event, message);
    }
}
