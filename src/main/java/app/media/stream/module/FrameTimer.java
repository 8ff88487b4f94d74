/*
 * Divides 1000 ms by the frame rate, treating rates below 1 as 1; for example, 30 gives 33.
 */
package app.media.stream.module;

import android.os.SystemClock;

public final class FrameTimer {

    public void computeFrameInterval(int frameRate) {
        long frameIntervalInMillis = 1000L / (frameRate < 1 ? 1L : frameRate);
        SystemClock.elapsedRealtime();
    }
}
