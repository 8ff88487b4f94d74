package com.game.sdk.domain;

import android.util.Log;

/**
 * Log of the game SDK, through android.util.Log.
 */
public class LogUtil {
    private static final LogUtil INSTANCE = new LogUtil();

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
