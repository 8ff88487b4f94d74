package qsch.qtech.qtech.user;

import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * File checks used by the downloads: existence, size, md5 and free space.
 */
public class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.delete());
    }

    /** Deletes the folder at path with everything below it. */
    public static boolean deleteDir(String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) deleteDir(child.getAbsolutePath());
                else deleteFile(child);
            }
        }
        return deleteFile(dir);
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0L;
    }

    /** Lower-case hex md5 of the file at path, or null when it cannot be read. */
    public static String getMd5(String path) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /** The bytes free on the volume holding dir, or 0 when it cannot be read. */
    public static long getAvailableSize(String dir) {
        try {
            return new StatFs(new File(dir).getAbsolutePath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return new File(dir).getUsableSpace();
        }
    }

    /** Whether the volume holding dir (created if missing) has at least need bytes free. */
    public static boolean hasEnoughSpace(String dir, long need) {
        File file = new File(dir);
        if (!file.exists()) file.mkdirs();
        try {
            StatFs statFs = new StatFs(file.getAbsolutePath());
            return statFs.getAvailableBytes() >= need;
        } catch (IllegalArgumentException e) {
            return file.getUsableSpace() >= need;
        }
    }
}
