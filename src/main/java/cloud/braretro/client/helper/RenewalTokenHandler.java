/*
 * Renews the token on a repeating timer. schedule picks a random delay between the minute bounds
 * and posts a message; the handler renews through PlayerService and then schedules the next
 * renewal. The loop keeps running until cancel clears the handler.
 */
package cloud.braretro.client.helper;

import android.os.Handler;
import android.os.Message;

import java.security.SecureRandom;

import app.common.util.Logs;

public class RenewalTokenHandler {

    static public int minIntervalMinutes = 45;
    static public int maxIntervalMinutes = 60;

    /**
     * Both bounds are inclusive: with 45 and 60, nextInt(16) gives 0 to 15, so the result is 45 to
     * 60. If max is below min the bound is not positive and nextInt throws.
     */
    public static int randomInterval() {
        SecureRandom secureRandom = new SecureRandom();
        int randomNumber = secureRandom.nextInt((maxIntervalMinutes - minIntervalMinutes) + 1) + minIntervalMinutes;
        return randomNumber;
    }

    public static int getMinInterval() {
        return minIntervalMinutes;
    }

    public static int getMaxInterval() {
        return maxIntervalMinutes;
    }

    static public void cancel() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Non-positive arguments keep the current bounds. The delay is in milliseconds, so 45 minutes
     * becomes 2,700,000.
     */
    static public void schedule(int minInterval, int maxInterval) {
        if (minIntervalMinutes != minInterval && minInterval > 0) {
            minIntervalMinutes = minInterval;
        }
        if (maxIntervalMinutes != maxInterval && maxInterval > 0) {
            maxIntervalMinutes = maxInterval;
        }

        Logs.info("RenewalTokenHandler", String.format("***** start  min is %s  max is %s  ******", minIntervalMinutes, maxIntervalMinutes));
        int nextInterval = randomInterval();
        Logs.info("RenewalTokenHandler", String.format("***** start  nextInterval  %s ******", nextInterval));
        // Drops any pending renewal so that only one timer is queued.
        handler.removeMessages(0xff00);
        handler.sendEmptyMessageDelayed(0xff00, nextInterval * 60 * 1000);
    }

    /**
     * Created during class initialization with the no-argument constructor, so it uses the looper
     * of the thread that first loads this class.
     */
    public static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0xff00){
                PlayerService.getInstance().renewTokenDefault();
                int minLimit = getMinInterval();
                int maxLimit = getMaxInterval();
                // Rescheduling after each renewal is what keeps the cycle going.
                schedule(minLimit, maxLimit);
            }
        }
    };
}
