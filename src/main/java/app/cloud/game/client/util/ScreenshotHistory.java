/*
 * Keeps static, shared per-key timestamps to detect screenshots that repeat within half of
 * intervalMs. setInterval sets the window, and clear forgets every key.
 */
package app.cloud.game.client.util;

import android.text.TextUtils;

import com.sq.sdk.zennorio.Log;

import java.util.HashMap;
import java.util.Map;

public class ScreenshotHistory {
    public static Map<String, Long> lastTimes = new HashMap<>();
    public static long intervalMs;

    /*
        Returns true when the key was recorded less than half an interval ago;
        an unknown key is recorded instead.
     */
    public static boolean isDoubleRepeat(String uiPath) {
        if (lastTimes.size() > 0 && lastTimes.containsKey(uiPath)) {
            long lastTime = lastTimes.get(uiPath);
            long ms = (System.currentTimeMillis() - lastTime);

            Log.info("ScreenshotHistory", "isDoubleRepeat ms " + ms + ", intervalMs " + intervalMs);

            // With setInterval(4), intervalMs is 4000, so a key seen 1500 ms ago is a repeat (1500
            // < 2000) but one seen 2500 ms ago is not; only the repeat case refreshes the stored
            // time.
            if (ms < (intervalMs / 2)) {
                Log.info("ScreenshotHistory", "isDoubleRepeat < return true ");
                lastTimes.put(uiPath, System.currentTimeMillis());
                return true;
            }

            return false;
        } else {
            record(uiPath);
        }

        return false;
    }

    public static void record(String key) {
        // Null or empty keys are never stored, and an existing key keeps its first time.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (lastTimes.containsKey(key)) {
            return;
        }

        lastTimes.put(key, System.currentTimeMillis());
    }

    public static void clear() {
        lastTimes.clear();
    }

    public static void setInterval(int seconds) {
        // The product is computed in int, so it stays correct only up to 2147483 seconds.
        ScreenshotHistory.intervalMs = seconds * 1000;
    }
}
