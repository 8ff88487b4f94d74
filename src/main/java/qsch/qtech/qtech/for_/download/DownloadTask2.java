/*
 * Downloads one file in the background, resuming from whatever is already on disk, and reports to
 * a DownloadManager.Callback. doInBackground calls downloadFile in a loop. downloadFile asks for
 * the bytes after the file's current length, writes them, and publishes progress at most every 500
 * ms; onProgressUpdate forwards that progress on the UI thread. When an expected md5 is given,
 * each finished attempt is hashed, and a mismatch on a file shorter than totalSize starts another
 * attempt. totalSize, retryCount and md5Matched are fields written by the background loop and read
 * later by onPostExecute.
 */
package qsch.qtech.qtech.for_.download;

import android.os.AsyncTask;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.utils.TaskUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import qsch.qtech.qtech.user.FileUtils;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StringUtils2;
import cloud.talrolor.common.user.report.ErrorReporter;
import qsch.qtech.sq.analytics.EventTracker;

public class DownloadTask2 extends AsyncTask<String, Long, File> {

    // 当前的监听器
    public DownloadManager.Callback listener;

    // 下载地址
    public String url;

    // 最后一次发布进度的时间
    public long lastPublishTime = 0;

    // 文件的大小
    public long totalSize = 0;

    // 重试次数
    public int retryCount = 0;

    // md5 是否匹配
    public boolean md5Matched = false;

    // md5 校验
    public String expectedMd5;

    /**
     * An empty md5 turns off verification and retries.
     */
    public DownloadTask2(String url, DownloadManager.Callback listener,String md5) {
        this.url = url;
        this.listener = listener;
        this.expectedMd5 = md5;
    }

    @Override
    public void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            if (isCancelled()) {
                listener.onCanceled(url);
            } else {
                // values[0] is the figure computed by averageSpeed and values[1] is totalSize.
                listener.onProgress(url, values[0], values[1]);
            }
        }

    }

    @Override
    public void onPreExecute() {
        Logger2.log("DownloadAsyncTask","download begin ");
        super.onPreExecute();
        if (listener != null) {
            if (isCancelled()) {
                listener.onCanceled(url);
            }
        }

    }

    @Override
    public File doInBackground(String... strings) {

        // Retry trace: attempts with retryCount 0, 1 and 2 can each end short and increment it,
        // and the fourth attempt returns at the retryCount >= 3 check, so there are at most four
        // attempts unless decreaseRetry gives some back.
        while (true) {
            long downloadStartTime = System.currentTimeMillis();
            listener.onLoadDownTotalTime(url);
            // 操作下载过程
            File file = downloadFile(strings);
            // 下载所用时间
            listener.onDownTotalTimeUpdate(url, (int)((System.currentTimeMillis() - downloadStartTime) / 1000));
            // 无需 MD5 校验、下载失败、已取消或重试次数已达上限时直接返回
            if (StringUtils2.isEmpty(expectedMd5) || file == null || isCancelled() || retryCount >= 3) {
                return file;
            }
            String md5File = FileUtils.getMd5(file.getAbsolutePath());
            // 判断 md5 文件是否相同
            md5Matched = expectedMd5.equalsIgnoreCase(md5File);
            // 文件下载完成
            if (md5Matched) {
                return file;
            // 重试策略
            } else {
                // 文件未下载完整时重试
                if (FileUtils.getFileSize(file) < totalSize){
                    increaseRetry();
                }else {
                    // A full-size file with the wrong hash is returned with md5Matched false, and
                    // the caller decides what to do.
                    return file;
                }
            }
        }
    }

    @Override
    public void onPostExecute(File file) {
        Logger2.info("DownloadAsyncTask","download success " + file);
        if (listener != null) {
            // A null file means downloadFile already reported the failure, cancellation or storage
            // problem, so onFinish is skipped.
            if (file != null) {
                listener.onFinish(url, file, md5Matched,totalSize);
            }
        }
    }

    /**
     * 增加重试次数
     */
    public final void increaseRetry() {
        retryCount++;
    }

    /**
     * 减少重试次数
     */
    public final void decreaseRetry() {
        // Never drops below zero.
        if (retryCount > 0) retryCount--;
    }


    /**
     * 下载文件
     */
    public final File downloadFile(String... strings) {
        InputStream is = null;
        OutputStream fos = null;
        Response response = null;
        List<Protocol> protocols = new ArrayList<>(2);
        protocols.add(Protocol.HTTP_1_1);
        // OkHttp rejects a protocol list that lacks HTTP_1_1.
        protocols.add(Protocol.HTTP_2);
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .protocols(protocols)
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(new RetryInterceptor(5)) //拦截器
                .build();

        // 最近几次记录的已下载大小
        List<Long> historyFileSize = new ArrayList<>();
        try {
            File fileParent = new File(DownloadManager.downloadDir);
            if (!fileParent.exists()) {
                fileParent.mkdirs();
            }
            // The file name comes from the first argument passed to execute.
            File file = new File(DownloadManager.downloadDir + File.separator + strings[0]);
            if (!file.exists()) {
                file.createNewFile();
            }
            // The existing length becomes the range start; for example, 4096 bytes on disk sends
            // "bytes=4096-".
            long downloadLength = file.length();//记录文件当前的下载文件大小
            // 从已下载的位置继续请求
            Request build = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadLength + "-")//RANGE参数是关键，指明下载范围
                    .url(url)
                    .build();
            response = okHttpClient.newCall(build).execute();
            // For a 206 reply this is only the remaining bytes; OkHttp gives -1 when the length is
            // unknown.
            long contentLength = response.body().contentLength();
            if ( !FileUtils.hasEnoughSpace(DownloadManager.downloadDir,contentLength)) {
                listener.onStorageNotEnough(url);
                return null;
            }
            // For example, 4096 bytes already on disk plus 10000 remaining gives 14096.
            totalSize = contentLength + downloadLength;
            // 文件总大小过小时视为目标错误
            if (totalSize < 1024L) {
                listener.onTargetWrong(url);
                return null;
            }
            // 只有 200 或 206 时才写入文件
            if (response.code() == 200 || response.code() == 206) {
                is = response.body().byteStream();
                byte[] b = new byte[1024];
                // 服务器忽略范围请求时从头写入
                if (response.code() == 200) {
                    downloadLength = 0;
                    totalSize = contentLength;
                }
                fos = new FileOutputStream(file, response.code() == 206);
                int len;
                long downloadStartTime = System.currentTimeMillis();
                boolean slowReport = false;

                while ((len = is.read(b)) != -1) {
                    // Cancellation is checked after a read but before the write, so the last chunk
                    // read is dropped and the partial file stays for a later resume.
                    if(isCancelled()){
                        break;
                    }

                    fos.write(b, 0, len);
                    downloadLength = downloadLength + len;

                    long current = System.currentTimeMillis();
                    // 发送进度更新的消息
                    if (current - lastPublishTime > 500) {
                        // Only the six most recent cumulative sizes are kept; for example, samples
                        // 1000, 2000 and 3000 give an average of 2000.
                        if (historyFileSize.size() >= 6) {
                            historyFileSize.remove(0);
                        }
                        historyFileSize.add(downloadLength);
                        publishProgress(averageSpeed(historyFileSize), totalSize);
                        lastPublishTime = System.currentTimeMillis();
                        // 下载超过一分钟
                        if (!slowReport && current - downloadStartTime > 60 * 1000) {
                            slowReport = true;
                            decreaseRetry();
                        }
                    }
                }
                // 发布最终进度
                historyFileSize.add(downloadLength);
                publishProgress(averageSpeed(historyFileSize), totalSize);
                fos.flush();
            }
            // A cancelled download returns null even if bytes were written, so doInBackground
            // stops and onFinish is not called.
            if (isCancelled()) {
                Logger2.info("DownloadAsyncTask", "cancelTask");
                listener.onCanceled(url);
                return null;
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            if (!isCancelled()) {
                // Failures are reported as IO errors unless the task was cancelled, in which case
                // cancellation is reported instead.
                listener.onIOException(url, e);
            } else {
                listener.onCanceled(url);
            }
            reportError(e);
            return null;
        } finally {
            // The streams and the response are closed in the finally block whether the download
            // succeeds, fails or is cancelled.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (response != null) {
                    response.close();
                }
            } catch (Exception closeError) {
                closeError.printStackTrace();
                ErrorReporter.INSTANCE.reportException(closeError);
            }
        }
    }

    /**
     * 计算记录的已下载大小的平均值
     */
    public final long averageSpeed(List<Long> historyFileSize) {
        long total = 0;
        for (Long size : historyFileSize) {
            total = total + size;
        }
        // The list must not be empty; every caller adds a sample just before calling.
        return total / historyFileSize.size();
    }

    /**
     * 上报下载错误
     */
    public final void reportError(Exception e) {
        if (e == null) {
            return;
        }
        final String msg = e.getMessage();
        // Exceptions without a message are neither reported nor tracked.
        if (StringUtils2.isEmpty(msg)) {
            return;
        }
        ErrorReporter.INSTANCE.reportException(e);

        // The entity is looked up by url inside post2, and the download-error event is sent only
        // if a task row exists for this url.
        TaskUtils.INSTANCE.post2(() -> {
            DownloadEntity entity = DownloadTaskManager.getInstance(BTApp.getContext()).findByUrl(url);
            if (entity != null) {
                EventTracker.reportDownloadError(entity.getGameId() + "", entity.getGameName(), msg);
            }
        });
    }
}
