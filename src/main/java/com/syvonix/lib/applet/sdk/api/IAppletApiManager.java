package com.syvonix.lib.applet.sdk.api;

import com.syvonix.lib.applet.interfaces.FinCallback;

/**
 * Host-side applet API: calls into the running applet, and the handler for calls that come from it.
 */
public interface IAppletApiManager {

    /** Answers calls that the applet side makes into the host. */
    interface AppletProcessCallHandler {
        void onAppletProcessCall(String method, String param, FinCallback<String> callback);
    }

    void setAppletProcessCallHandler(AppletProcessCallHandler handler);

    /** Id of the applet that is open now, or null. */
    String getCurrentAppletId();

    void callInAppletProcess(String appId, String method, String param, FinCallback<String> callback);
}
