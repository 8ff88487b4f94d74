// Stand-in for Qiyu customer service (com.qiyukf.unicorn:unicorn, not served): there is no service desk here; it keeps the user set and answers that no service screen opens.
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nimlib.sdk.RequestCallback;

public class Unicorn {
    private static boolean initialized;
    private static YSFUserInfo userInfo;

    public static void initSdk() {
        initialized = true;
    }

    /** Keeps the user; answers onSuccess once the SDK is set up, else onFailed. */
    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        if (!initialized) {
            if (callback != null) {
                callback.onFailed(-1);
            }
            return;
        }
        userInfo = info;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** No service desk in this build: nothing opens. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static void logout() {
        userInfo = null;
    }
}
