/*
 * Collects launch timings in one shared static JSON object. traceClickStart, or the first
 * traceCostInPartKey call, sets the start timestamp, and each traceCostInPartKey call stores the
 * milliseconds elapsed since then under its key. endTraceCostTime marks the outcome, reports the
 * object for the current session as a first-keyframe or launch-failure event, and then clears it.
 * The Bundle carries the caller's click timestamp, the retry flag and an optional launch delay.
 * Every exception is printed and swallowed, so tracing never throws to callers.
 */
package com.zallevan.client.launch;

import android.os.Bundle;

import org.json.JSONObject;

import app.common.util.Logs;
import cloud.player.core.report.EventReporter;
import cloud.player.core.session.SessionManager;

public final class LaunchCost {

    public static final String KEY_ORIGINAL_TIME = "original_time";
    public static final String KEY_CALL_ACTIVITY_BEGIN = "UI_call_activity_begin";
    public static final String KEY_CALL_ACTIVITY_END = "UI_call_activity_end";
    public static final String KEY_CLICK = "click";
    public static final String KEY_HTTP_CHECK_LICENSE = "http_check_license";
    public static final String KEY_HTTP_AUTOSTREAM_BEGIN = "http_autostream_begin";
    public static final String KEY_HTTP_AUTOSTREAM_END = "http_autostream_end";
    public static final String KEY_CALL_ACS_PLAYER_LAUNCH_BY_AUTOSTREAM = "call_acs_player_launch_autostream";
    public static final String KEY_CALL_ACS_PLAYER_LAUNCH_BY_CACHE = "call_acs_player_launch_by_cache";
    public static final String KEY_LAUNCH = "launch";
    public static final String KEY_START = "start";
    public static final String KEY_LAUNCH_DELAYED = "launchDelayed";

    public static final String KEY_RECV_KEY_FRAME = "recv_first_key_frame";

    /**
     * This is null between traces. endTraceCostTime resets it, so the next launch builds a fresh
     * object.
     */
    public static JSONObject traceData;

    public static String endTraceCostTime(Bundle intent, boolean isSuccess) {
        try {
            if (null != traceData) {
                traceData.put("isSuccess", isSuccess);
                String json = traceData.toString();
                Logs.info("LaunchCost", "launch endCostTime " + json);
                if (isSuccess) {
                    EventReporter.getInstance().report(SessionManager.getInstance().getSessionId(), "ReceivedFirstIFrame", traceData);
                } else {
                    EventReporter.getInstance().report(SessionManager.getInstance().getSessionId(), "launchFailed", traceData);
                }
                // Zeroing the click time makes a later traceClickStart with this Bundle fall back
                // to the current time.
                intent.putLong("traceCostTime", 0L);
                traceData = null;
                return json;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty string when no trace was active or when reporting threw.
        return "";
    }

    public static void traceClickStart(Bundle intent) {
        try {
            Logs.debug("LaunchCost", "traceClickStart ");
            long clickTime = intent.getLong("traceCostTime");
            if (null == traceData) {
                traceData = new JSONObject();
            }
            //没有点击时间时以当前时间为起点
            if (0 == clickTime) {
                traceData.put(KEY_ORIGINAL_TIME, System.currentTimeMillis());
                traceData.put(KEY_CLICK, 0);
            } else {
                traceData.put(KEY_ORIGINAL_TIME, clickTime);
                // Example: a click at 1000 ms with now at 1250 ms stores original_time 1000 and
                // click 250.
                traceData.put(KEY_CLICK, System.currentTimeMillis() - clickTime);
            }
            traceData.put("retry", intent.getBoolean("retry", false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录各个关键点相对起始时间的耗时
     */
    public static void traceCostInPartKey(Bundle intent, String key) {
        try {
            if (null == traceData) {
                traceData = new JSONObject();
                traceData.put(KEY_ORIGINAL_TIME, System.currentTimeMillis());
                traceData.put("retry", intent.getBoolean("retry", false));
            }

            // The delay is copied once and then removed from the Bundle, so later calls do not
            // write it again.
            if (intent.getLong(KEY_LAUNCH_DELAYED) > 0) {
                traceData.put(KEY_LAUNCH_DELAYED, intent.getLong(KEY_LAUNCH_DELAYED));
                intent.remove(KEY_LAUNCH_DELAYED);
            }

            //src为起始时间戳
            long src = traceData.optLong(KEY_ORIGINAL_TIME);
            // Example: original_time 1000 with now at 3400 stores 2400 under the given key.
            long cost = (System.currentTimeMillis() - src);
            Logs.warn("LaunchCost", key + ", " + cost);
            traceData.put(key, cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
