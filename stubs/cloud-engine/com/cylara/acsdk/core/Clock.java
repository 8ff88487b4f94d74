// Stand-in for the cloud engine's clock (com.cylara.acsdk.core.Clock): a monotonic millisecond clock.
package com.cylara.acsdk.core;

import android.os.SystemClock;

public final class Clock {
    /** Added to a sample time to give the time on an outgoing stream. */
    public long offset;

    public Clock() {
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    /** A sample time (ms) shifted by the offset, as the 32-bit stream timestamp. */
    public int toStreamTime(long time) {
        return (int) (time + offset);
    }

    /** Milliseconds since boot, never going back. */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }
}
