// Stand-in for ByteDance AppLog (RangersAppLog, not on Maven Central): the attribution/analytics
// SDK; it only keeps its config and user id in memory and sends nothing.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    private static volatile InitConfig config;
    private static volatile String userUniqueId;
    private static volatile boolean started;

    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        started = initConfig != null && initConfig.isAutoStart();
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static String getUserUniqueID() {
        return userUniqueId;
    }

    public static InitConfig getInitConfig() {
        return config;
    }

    public static boolean hasStarted() {
        return started;
    }
}
