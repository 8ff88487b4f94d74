package com.syvonix.lib.applet.sdk.api;

import com.syvonix.lib.applet.interfaces.FinCallback;

/**
 * Applet-side API: calls into the host, and the handler for calls that come from the host.
 */
public interface IAppletProcessApiManager {

    /** Answers calls that the host makes into the applet side. */
    interface MainProcessCallHandler {
        void onMainProcessCall(String method, String param, FinCallback<String> callback);
    }

    void setMainProcessCallHandler(MainProcessCallHandler handler);

    void callInMainProcess(String method, String param, FinCallback<String> callback);
}
