// Stand-in for the cloud engine's clock (com.cylara.acsdk.core.Clock): a monotonic millisecond clock.
package com.cylara.acsdk.core;

import android.os.SystemClock;

public final class Clock {
    private Clock() {
    }

    /** Milliseconds since boot, never going back. */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }
}
