// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth, vendor AAR, not served): there is no carrier gateway here, so one-click login is never available and the app falls back to its own SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    /** The answer code of an unavailable one-click login (no SIM / gateway). */
    public static final String CODE_UNAVAILABLE = "600008";

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    /** Answers the listener: one-click login is not available. */
    public void checkEnvAvailable(int type) {
        if (listener != null) {
            listener.onTokenFailed("{\"code\":\"" + CODE_UNAVAILABLE + "\",\"msg\":\"one-click login is not available\"}");
        }
    }

    /** No login page is ever shown, so there is nothing to close. */
    public void quitLoginPage() {
    }
}
