/*
 * Holds one download's URL, save path, game id, version code and package name, plus retry state.
 * retryCount starts at 1 for the first attempt. consumeRetry raises it up to maxRetryCount, but
 * only while the task is not paused. getRetryDelay turns that count into a doubling wait. The file
 * name comes from the hex MD5 of the URL, so the same URL always maps to the same name.
 */
package qsch.qtech.qtech.for_.download;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import cloud.talrolor.common.user.report.ErrorReporter;

/**
 * 下载任务数据
 */
public class DownloadTask {
    public String url;
    public int gameId;
    public String savePath;
    public int versionCode;
    public String packageName;
    /**
     * Counts attempts, including the first, so it starts at 1 and is raised only by consumeRetry.
     */
    public int retryCount = 1;

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Once set, consumeRetry refuses every further retry whatever the count.
     */
    public boolean paused = false;

    public int maxRetryCount = 5;

    public DownloadTask(String url, String savePath, int gameId, int versionCode, String packageName) {
        this.url = url;
        this.savePath = savePath;
        this.gameId = gameId;
        this.versionCode = versionCode;
        this.packageName = packageName;
    }

    /**
     * Starting from 1, four calls succeed and move the count to 2, 3, 4 and 5; the fifth call
     * returns false because 5 is not below maxRetryCount.
     */
    public boolean consumeRetry() {
        if (paused) {
            return false;
        } else if (retryCount < maxRetryCount) {
            retryCount++;
            return true;
        }
        return false;
    }

    public String getUrl() {
        return url;
    }

    public int getGameId() {
        return gameId;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * 根据retryCount决定下次重试的延时
     */
    public long getRetryDelay() {
        // Counts 2 to 5 give 5, 10, 20 and 40, doubling each step; count 1, or any count outside 2
        // to 5, gives 0.
        if (retryCount == 2) {
            return 5;
        } else if (retryCount == 3) {
            return 10;
        } else if (retryCount == 4) {
            return 20;
        } else if (retryCount == 5) {
            return 40;
        } else
            return 0;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return md5(url) + ".apk";
    }

    public static String md5(String url) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // The URL must be non-null, since getBytes is called on it directly.
            byte[] m = messageDigest.digest(url.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder(m.length * 2);
            for (byte b : m) {
                // Masks the signed byte to 0–255 and pads values below 16, e.g. 0x0a becomes "0a",
                // so the 16 digest bytes give 32 hex characters.
                int bi = b & 0xff;
                if (bi < 16)
                    builder.append("0");
                builder.append(Integer.toHexString(bi));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            ErrorReporter.INSTANCE.reportException(e);
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ErrorReporter.INSTANCE.reportException(e);
            return null;
        }
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The key is the save path itself, and setKey replaces that path.
     */
    public String getKey() {
        return savePath;
    }

    public void setKey(String path) {
        this.savePath = path;
    }

    public void setVersionCode(int version){
        this.versionCode = version;
    }

    // 空实现，不保存文件地址
    public void setFileUrl(String fileUrl) {
    }
}
