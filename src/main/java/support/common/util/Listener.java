package support.common.util;

import java.io.Closeable;

/**
 * Stream helpers of the SDK.
 */
public final class Listener {
    private Listener() {
    }

    /** Closes without throwing; null is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
