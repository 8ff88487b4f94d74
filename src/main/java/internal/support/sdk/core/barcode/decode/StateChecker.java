package internal.support.sdk.core.barcode.decode;

import android.os.Looper;

/**
 * Guards calls that touch the camera views: they must run on the main thread.
 */
public class StateChecker {

    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
