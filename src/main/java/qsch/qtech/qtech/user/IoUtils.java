package qsch.qtech.qtech.user;

import java.io.Closeable;

/**
 * Closes streams and responses without throwing.
 */
public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
