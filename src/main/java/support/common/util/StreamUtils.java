package support.common.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers of the SDK.
 */
public final class StreamUtils {
    private StreamUtils() {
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

    /** Copies the file into destDir under its own name; false when it is missing or the copy fails. */
    public static boolean copyToDir(File file, File destDir) {
        if (file == null || !file.isFile()) {
            return false;
        }
        destDir.mkdirs();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return copy(in, new File(destDir, file.getName()));
        } catch (Exception e) {
            return false;
        } finally {
            closeQuietly(in);
        }
    }

    /** Copies the APK asset into destDir under its file name; false when it is missing or the copy fails. */
    public static boolean copyAsset(Context context, String assetName, String destDir) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetName);
            File dir = new File(destDir);
            dir.mkdirs();
            return copy(in, new File(dir, new File(assetName).getName()));
        } catch (Exception e) {
            return false;
        } finally {
            closeQuietly(in);
        }
    }

    private static boolean copy(InputStream in, File dest) throws java.io.IOException {
        OutputStream out = new FileOutputStream(dest);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } finally {
            closeQuietly(out);
        }
    }
}
