/*
 * Downloads one emoji resource file over HTTP on a background thread, resumes from any bytes
 * already on disk, and reports progress, timing and outcome to an EmojiDownloadListener.
 * doInBackground calls downloadFile in a loop, and each pass sends a Range request from the
 * current file length. The loop ends when a pass returns null, the task is cancelled, the retry
 * budget is used up or the file reaches the expected size. downloadFile sets totalSize and the
 * static lastFilePath, and onPostExecute packs both into an EmojiResourceBean for
 * onDownloadSuccess. Cancellation is reported to the listener through onDownloadStart.
 */
package qsch.qtech.qtech.for_.download;

import android.os.AsyncTask;

import com.dalsalor.yiyuan.bean.download.EmojiResourceBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import app.core.common.callback.EmojiDownloadListener;
import qsch.qtech.qtech.user.EmojiResourceManager;
import qsch.qtech.qtech.user.FileUtils;
import cloud.talrolor.common.user.report.ErrorReporter;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StringUtils2;

public class DownloadAsyncTask extends AsyncTask<String, Long, File> {

    public EmojiDownloadListener listener;
    public String url;
    public String fileName;
    public String extra;

    /**
     * Starts at 0, so the first chunk read always triggers a progress publish; after that, a
     * publish waits until more than 500 ms have passed.
     */
    public long lastPublishTime = 0; // 上次回调的时间戳
    /**
     * Static, so it holds the directory set by whichever task most recently entered downloadFile;
     * onPostExecute reads it when it builds the result bean.
     */
    public static String lastFilePath = ""; // 下载目录的路径

    /**
     * Bytes kept on disk plus the response body length, set on each pass; doInBackground compares
     * the file size against it to decide whether the file is complete.
     */
    public long totalSize = 0L;

    /**
     * Counts extra passes in doInBackground and stops the loop at 3; a pass that keeps
     * transferring past 60 seconds gives one back through decreaseRetry.
     */
    public int retryCount = 0;


    public DownloadAsyncTask(String url, String fileName, String extra, EmojiDownloadListener listener) {
        this.url = url;
        this.listener = listener;
        this.fileName = fileName;
        this.extra = extra;

    }

    /**
     * Forwards an exception to ErrorReporter only when it is non-null and has a non-empty message;
     * any other exception is dropped silently.
     */
    public final void reportError(Exception e) {
        if (e == null) {
            return;
        }
        if (StringUtils2.isEmpty(e.getMessage())) {
            return;
        }
        ErrorReporter.INSTANCE.reportException(e);
    }

    @Override
    public void onPreExecute() {
        Logger2.log("DownloadAsyncTask", "download begin ");
        super.onPreExecute();
        if (listener != null) {
            // The listener gets onDownloadStart here only when the task was already cancelled
            // before it started.
            if (isCancelled()) {
                listener.onDownloadStart(url);
            }
        }

    }

    @Override
    public void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            // Once the task is cancelled, a pending progress update becomes onDownloadStart
            // instead of a byte report.
            if (isCancelled()) {
                listener.onDownloadStart(url);
            } else {
                // values[0] is the averageSpeed result and values[1] is totalSize, in the order
                // downloadFile passes them to publishProgress.
                listener.onDownloadBytes(url, values[0], values[1]);
            }
        }
    }

    /**
     * Resumes from whatever is already on disk. The Range offset is the current file length, and
     * on a partial response the body is written in append mode so the new bytes follow the
     * existing ones. A full response replaces the file.
     */
    public final File downloadFile(String... params) {
        // OkHttp requires HTTP/1.1 in any protocol list it is given, so it is listed alongside
        // HTTP/2.
        List<Protocol> protocols = new ArrayList<>(2);
        protocols.add(Protocol.HTTP_1_1);
        protocols.add(Protocol.HTTP_2);
        OkHttpClient client = new OkHttpClient.Builder()
                .protocols(protocols)
                .followRedirects(true) // 重定向开关
                .followSslRedirects(true) // 允许 HTTP 与 HTTPS 之间的重定向
                .addInterceptor(new RetryInterceptor(5))
                .build();

        InputStream is = null;
        OutputStream os = null;
        File downloadFile = null;
        Response response = null;
        long current = 0;
        List<Long> speeds = new ArrayList<>();
        try {
            File dir = new File(EmojiResourceManager.getInstance().getResourceDir());
            lastFilePath = dir.getAbsolutePath();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // An existing file with the same name is kept, because its length becomes the resume
            // offset.
            downloadFile = new File(EmojiResourceManager.getInstance().getResourceDir() + File.separator + fileName);
            if (!downloadFile.exists()) {
                downloadFile.createNewFile();
            }

            //断点续传请求，添加header-》RANGE
            current = downloadFile.length();
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + current + "-")
                    .url(url)
                    .build();
            response = client.newCall(request).execute();
            // A 200 means the server ignored the range and is sending the whole file, so the
            // offset is reset and the file is overwritten instead of appended to.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                current = 0;
            }

            // OkHttp reports -1 when the length is unknown; with nothing on disk, that gives a
            // totalSize below 1024 and stops the pass below.
            long netTotal = response.body().contentLength();
            if (!FileUtils.hasEnoughSpace(DownloadManager.downloadDir, netTotal)) {
                listener.onTargetWrong(url);
                return null;
            }
            // Example: 4096 bytes on disk and a 206 with a 6000-byte body give 10096, while a 200
            // with the same body gives 6000.
            totalSize = current + netTotal;
            // Any total under 1024 bytes ends the pass with onDownloadPause and a null result, and
            // the null result also stops doInBackground.
            if (totalSize < 1024) {
                listener.onDownloadPause(url);
                return null;
            }

            byte[] bytes = new byte[1024];
            int len;

            // Any other status code writes nothing but still returns the file, so doInBackground
            // sees a size below totalSize and retries if the budget allows.
            if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_PARTIAL) {
                is = response.body().byteStream();
                os = new FileOutputStream(downloadFile, current > 0);//设置可追加模式

                long beginTime = System.currentTimeMillis();
                boolean hasDowngLongspeed = false;
                // 边读边写，每隔500毫秒回调一次进度
                while ((len = is.read(bytes)) != -1) {
                    // Cancellation is noticed only between 1024-byte reads, and the partial file
                    // stays on disk for a later resume.
                    if (isCancelled()) {//添加任务取消的代码
                        break;
                    }
                    os.write(bytes, 0, len);
                    current += len;
                    if (System.currentTimeMillis() - lastPublishTime > 500) {

                        // Keeps at most six samples, each the cumulative byte count at the time of
                        // a publish.
                        if (speeds.size() >= 6) {
                            speeds.remove(0);
                        }
                        speeds.add(current);

                        publishProgress(averageSpeed(speeds), totalSize);
                        lastPublishTime = System.currentTimeMillis();

                        // Runs at most once per pass: a transfer still running after 60 seconds
                        // lowers retryCount, so a long pass does not count against the retry
                        // limit.
                        if (!hasDowngLongspeed && (System.currentTimeMillis() - beginTime > 60000)) {
                            decreaseRetry();
                            hasDowngLongspeed = true;
                        }
                    }
                }
                // 回调最后的进度
                speeds.add(current);
                publishProgress(averageSpeed(speeds), totalSize);
                os.flush();
            }
            // Reached after a read loop broken by cancellation, and also when cancellation arrives
            // after the loop finishes normally.
            if (isCancelled()) {
                Logger2.info("DownloadAsyncTask", "cancelTask");
                listener.onDownloadStart(url);
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();

            // A failure that happens while cancelled is reported as onDownloadStart, the same as
            // the other cancellation paths.
            if (!isCancelled()) {
                listener.onDownloadFailed(this.url, e);
            } else {
                listener.onDownloadStart(url);
            }
            reportError(e);
            return null;
        } finally {
            // Closes input, output and response in that order; each one is still null if the pass
            // failed before creating it.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
                if (response != null) {
                    response.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.INSTANCE.reportException(e);
            }
        }
        return downloadFile;
    }


    /**
     * Returns the integer mean of the samples, which are cumulative byte counts: 1000, 3000 and
     * 5000 give 3000. Every caller adds a sample first, so the list is never empty here.
     */
    public final long averageSpeed(List<Long> speeds) {
        long speed = 0;
        for (long s : speeds) {
            speed = speed + s;
        }
        return speed / speeds.size();
    }

    @Override
    public void onPostExecute(File result) {
        Logger2.info("DownloadAsyncTask", "download success " + result);
        if (listener != null) {
            // A null result comes from failure, pause or an unknown or tiny size, each already
            // reported from downloadFile, so nothing more is sent.
            if (result != null) {
                EmojiResourceBean resource = new EmojiResourceBean(url, lastFilePath, fileName, extra, result, totalSize);
                listener.onDownloadSuccess(resource);
            }
        }
    }

    @Override
    public File doInBackground(String... params) {
        while (true) {
            long startTime = System.currentTimeMillis();
            // Each pass sends onDownloadCancel to the listener before downloadFile runs.
            listener.onDownloadCancel(url);
            File result = downloadFile(params);
            long endTime = System.currentTimeMillis();
            // Whole seconds, truncated: a 2.9-second pass reports 2.
            long duration = (endTime - startTime) / 1000;
            listener.onDownloadTime(url, (int) duration);
            // Trace of passes that leave the file short: retryCount goes 0, 1, 2, 3 across four
            // passes, and the fourth pass stops on retryCount >= 3.
            if (result == null || isCancelled() || retryCount >= 3 || FileUtils.getFileSize(result) >= totalSize) {
                return result;
            }
            increaseRetry(); // 增加重试次数
        }
    }

    public final void increaseRetry() {
        retryCount++;
    }

    public final void decreaseRetry() {
        // Keeps the count from going below zero.
        if (retryCount > 0) {
            retryCount--;
        }
    }

}
