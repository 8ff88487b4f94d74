package cloud.braretro.client.helper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.common.util.Logs;

/**
 * Counts down the play time a session may last ("expireTime" in seconds in the session bundle;
 * none or 0 means no limit). During the last minute the time left is sent every second, and at
 * zero the session is reported as expired.
 */
public final class ExpiredTimer {

    public static class Holder {
        public static final ExpiredTimer INSTANCE = new ExpiredTimer();
    }

    public static ExpiredTimer getInstance() {
        return Holder.INSTANCE;
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public long endTime;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - System.currentTimeMillis();
            if (left <= 0) {
                Logs.info("ExpiredTimer", "expired");
                PlayerService.getInstance().notifyExpired();
                return;
            }
            if (left <= 60 * 1000L) {
                PlayerService.getInstance().requestRetryTime(left);
                handler.postDelayed(this, 1000L);
            } else {
                handler.postDelayed(this, left - 60 * 1000L);
            }
        }
    };

    public void start(Bundle bundle) {
        release();
        long seconds = bundle == null ? 0 : bundle.getLong("expireTime", bundle.getInt("expireTime", 0));
        if (seconds <= 0) {
            return;
        }
        endTime = System.currentTimeMillis() + seconds * 1000L;
        handler.post(tick);
    }

    public void release() {
        handler.removeCallbacks(tick);
    }
}
