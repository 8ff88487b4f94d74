package qsch.qtech.qtech.user;

import android.util.Log;

/**
 * Log output for the app: debug, info and error lines under a tag, switched on by {@link #init()}.
 */
public class Logger2 {
    private static boolean enabled = true;

    public static void init() {
        enabled = true;
    }

    public static boolean isLogEnabled() {
        return enabled;
    }

    public static void log(String tag, Object msg) {
        if (enabled) Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void info(String tag, Object msg) {
        if (enabled) Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void error(String tag, Object msg) {
        if (enabled) Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
