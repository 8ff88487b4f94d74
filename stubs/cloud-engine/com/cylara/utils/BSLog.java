// Stand-in for the cloud engine's logger (com.cylara.utils.BSLog): no native engine here, so the SDK's
// log lines go to android.util.Log, or to the sink given to setup().
package com.cylara.utils;

import android.util.Log;

import app.common.util.Logs;

public final class BSLog implements ILog {
    private static volatile ILog sink;
    private static volatile int level = Log.VERBOSE;

    private BSLog() {
    }

    /** Installs this logger as the SDK's logger (Logs). */
    public static void init() {
        if (Logs.getLogger() == null) {
            Logs.setLogger(new BSLog());
        }
    }

    /** The engine prepares its native log capture here; there is none in this stand-in. */
    public static void prepare() {
        init();
    }

    public static void setup(ILog fileSink) {
        sink = fileSink;
        init();
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    private static void write(int priority, String tag, String message) {
        if (priority < level) {
            return;
        }
        Log.println(priority, tag, String.valueOf(message));
        ILog s = sink;
        if (s != null) {
            switch (priority) {
                case Log.DEBUG: s.debug(tag, message); break;
                case Log.INFO: s.info(tag, message); break;
                case Log.WARN: s.warn(tag, message); break;
                default: s.error(tag, message); break;
            }
        }
    }

    @Override
    public void debug(String tag, String message) {
        write(Log.DEBUG, tag, message);
    }

    @Override
    public void info(String tag, String message) {
        write(Log.INFO, tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        write(Log.WARN, tag, message);
    }

    @Override
    public void error(String tag, String message) {
        write(Log.ERROR, tag, message);
    }
}
