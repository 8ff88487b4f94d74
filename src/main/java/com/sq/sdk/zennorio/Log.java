/*
 * Wraps android.util.Log with a global on/off switch and a level threshold, and prefixes every tag
 * with "cp-". Both settings are static, so a change affects all callers at once.
 */
package com.sq.sdk.zennorio;

final public class Log {

    public static LogLevel level = LogLevel.DEBUG;
    public static boolean enabled = true;

    public static int info(String module, String info) {

        // A message prints only if the current level is at or after the message's level in
        // LogLevel order. With INFO, the info, warning and error methods print but debug does not.
        // Each method returns Android's result, or 0 when suppressed.
        if (enabled && level.compareTo(LogLevel.INFO) >= 0) {
            return android.util.Log.i("cp-" + module, info);
        }

        return 0;
    }

    public static int debug(String module, String info) {
        if (enabled && level.compareTo(LogLevel.DEBUG) >= 0) {
            return android.util.Log.d("cp-" + module, info);
        }

        return 0;
    }

    public static int error(String module, String info) {
        if (enabled && level.compareTo(LogLevel.ERROR) >= 0) {
            return android.util.Log.e("cp-" + module, info);
        }

        return 0;
    }

    public static int warning(String module, String info) {
        if (enabled && level.compareTo(LogLevel.WARNING) >= 0) {
            return android.util.Log.w("cp-" + module, info);
        }

        return 0;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Local (test platform) mode logs everything down to debug; otherwise info and above.
     */
    public static void setLocalMode(boolean localMode) {
        level = localMode ? LogLevel.DEBUG : LogLevel.INFO;
    }

    /**
     * Declaration order sets the thresholds; DEFAULT is lowest, so it suppresses all four methods.
     */
    public enum LogLevel {
        DEFAULT,
        ERROR,
        WARNING,
        INFO,
        DEBUG,
    }

}
