package com.syvonix.lib.applet.interfaces;

import org.json.JSONObject;

/**
 * Answer of a JS API call back to the applet: success with a result, failure (optionally with a
 * payload), or cancel.
 */
public interface ICallback {

    void onSuccess(JSONObject result);

    void onFail(JSONObject result);

    void onFail();

    void onCancel();
}
