// Stand-in for the cloud engine's JNI entry (com.cylara.acsdk.adapter.JniNative): the native library
// cannot be loaded here, so init only records the directories and the version strings name the stand-in.
package com.cylara.acsdk.adapter;

import android.content.Context;

import java.io.File;

public final class JniNative {
    public static String logDir;
    public static String cacheDir;
    public static boolean initialized;

    public static void preInit() {
    }

    public static void nativeInit(String logDirectory, String cacheDirectory) {
        logDir = logDirectory;
        cacheDir = cacheDirectory;
        initialized = true;
    }

    public static String getVersionName() {
        return "acs-standin";
    }

    public static String getBuildInfo() {
        return "acs-standin (no native engine)";
    }

    public static void setupNativeLog(Context context, File directory) {
        logDir = directory != null ? directory.getAbsolutePath() : logDir;
    }
}
