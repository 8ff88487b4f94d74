// Stand-in for Tencent's X5 WebView SDK entry (QbSdk): no X5 core ships here, so pages use the system WebView; a core
// file installed with installLocalTbsCore counts as loaded, and init answers whether a core is there.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.io.File;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private static int installedVersion;
    private static TbsListener listener;

    public static void disableSensitiveApi() {
    }

    public static int getTbsVersion(Context context) {
        return installedVersion;
    }

    public static boolean canLoadX5(Context context) {
        return installedVersion > 0;
    }

    public static void reset(Context context) {
        installedVersion = 0;
    }

    public static void setDownloadWithoutWifi(boolean withoutWifi) {
    }

    public static void setTbsListener(TbsListener tbsListener) {
        listener = tbsListener;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(installedVersion > 0);
        }
    }

    public static void installLocalTbsCore(Context context, int version, String path) {
        if (new File(path).isFile()) {
            installedVersion = version;
            if (listener != null) listener.onInstallFinish(200);
        }
    }
}
