package com.syvonix.lib.applet.interfaces;

import android.content.Intent;

import org.json.JSONObject;

/**
 * A JS API module: the event names it answers and the handler that runs them.
 */
public interface IApi {

    String[] apis();

    void invoke(String event, JSONObject param, ICallback callback);

    void onCreate();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data, ICallback callback);

    /** A call whose parameters came as JSON: the same as invoke. */
    default void invokeWithJson(String event, JSONObject params, ICallback callback) {
        invoke(event, params, callback);
    }

    /** The events this module answers. */
    default String[] getHandlerNames() {
        return apis();
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onNewIntent(Intent intent) {
    }
}
