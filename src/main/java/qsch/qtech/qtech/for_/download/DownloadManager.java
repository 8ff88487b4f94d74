/*
 * Queues, runs and tracks file downloads keyed by their request URL, then passes finished files to
 * package installation. enqueue records the URL in runningUrls and puts the request on
 * waitingQueue. startNext at once wraps it in a DownloadTask2 and runs it on a two-thread pool.
 * The task reports back through a Callback, whose methods update the shared maps and sets, save
 * DownloadEntity records through DownloadTaskManager, send in-app broadcasts and start the next
 * waiting request. A finished file goes through installDownloadedFile, which checks it, fills in
 * its package name and starts install or uninstall; a URL must leave runningUrls before enqueue
 * will accept it again.
 */
package qsch.qtech.qtech.for_.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.download.LengthModel;
import com.dalsalor.yiyuan.main.helper.InstallHelper;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.TaskUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.AppUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import qsch.qtech.qtech.user.FileUtils;
import cloud.talrolor.common.user.report.ErrorReporter;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StringUtils2;
import sdk.core.common.module.download.callback.FileDownloadListener;
import sdk.core.common.module.download.report.DownloadReporter;
import sdk.core.common.module.download.notification.NotificationHelper;
import base.common.module.main.download.tracker.DownloadTrackReporter;
import app.core.common.module.download.task.handler.DownloadAction;
import app.core.common.module.event.DownloadErrorEvent;
import app.core.common.helper.DownloadQueryHelper;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.ToastUtils2;

public class DownloadManager {
    /**
     * Shared instance that getInstance creates on its first call; the context given to any later
     * call is ignored.
     */
    public static DownloadManager instance;
    /**
     * Fixed pool of maxConcurrent threads with a bounded queue of 1024; AbortPolicy makes
     * executeOnExecutor throw RejectedExecutionException once both threads are busy and the queue
     * is full.
     */
    public ThreadPoolExecutor executor;
    //下载线程池的最大并发数
    public static int maxConcurrent = 2;
    public String logTag = "YPDownLoadManager";
    /**
     * Only the application context is kept, so the long-lived manager holds no reference to an
     * Activity.
     */
    public Context context;
    /**
     * Reassigned to DownloadTaskManager's instance by onProgress and installFile, so a listener
     * set through setInstaller lasts only until one of those runs.
     */
    public FileDownloadListener installer;
    /**
     * Running DownloadTask2 objects by URL; startNext adds entries, and the finish, failure, pause
     * and cancel paths remove them.
     */
    public Map<String, DownloadTask2> asyncTasks = new HashMap<>();
    public static String downloadDir = Constants2.appDownloadDir;

    //管理任务
    public Map<String, DownloadTask> taskMap = new HashMap<>();
    //存在的url
    public Set<String> runningUrls = new HashSet<>();
    /**
     * Largest content length reported by onProgress for each URL, plus the count of short-file
     * retries onFinish has made.
     */
    public Map<String, LengthModel> lengthModels = new HashMap<>();
    //正在执行的任务数
    public int activeCount = 0;
    //等待队列
    public Queue<DownloadTask> waitingQueue = new LinkedBlockingQueue<>();
    /**
     * URLs handed to cancelTask; processCancelQueue drains them.
     */
    public Queue<String> cancelQueue = new LinkedBlockingQueue<>();
    /**
     * Posts delayed retries on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used by reportInstallFailure; each running task gets its own Callback from startNext, but
     * every Callback works on this manager's state.
     */
    public Callback callback = new Callback();
    /**
     * Accumulated download time per URL, loaded from and written back to the stored
     * DownloadEntity.
     */
    public Map<String, Integer> downTotalTimes = new HashMap<>();
    /**
     * Holds a start time in milliseconds, or an elapsed time after recordDownloadTime is called
     * with false.
     */
    public Map<String, Long> startTimes = new HashMap<>();
    /**
     * Filled by onBackground with every URL in taskMap at that moment.
     */
    public Set<String> completedUrls = new HashSet<>();
    /**
     * Filled by onForeground with every URL in taskMap at that moment.
     */
    public Set<String> installedUrls = new HashSet<>();
    /**
     * Returns the live map itself, so changes by the caller affect the manager's state.
     */
    public Map<String, DownloadTask2> getAsyncTasks() {
        return asyncTasks;
    }
    public DownloadManager(Context context) {
        this.executor = new ThreadPoolExecutor(
                maxConcurrent,
                maxConcurrent,
                0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(1024),
                new ThreadPoolExecutor.AbortPolicy()
        );
        this.context = context.getApplicationContext();
        registerListeners();
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * Subscribes once, from the constructor, to app foreground and background changes; each change
     * tags every URL in taskMap and sends a tracking event for its stored record.
     */
    public final void registerListeners() {
        // 注册应用状态监听
        AppManager.setListener(new AppManager.AppStateListener() {
            @Override
            public void onForeground() {
                for (String string : taskMap.keySet()) {
                    if (StringUtils2.isNotEmpty(string)) {
                        installedUrls.add(string);
                        DownloadEntity downloadEntity = DownloadQueryHelper.findDownloadByUrl(string);
                        if (downloadEntity != null) {
                            // Flags (true, false) mark the foreground event; onBackground sends
                            // (true, true).
                            EventTracker.trackEntity(downloadEntity, true, false);

                        }
                    }
                }
            }

            @Override
            public void onBackground() {
                for (String string : taskMap.keySet()) {
                    if (StringUtils2.isNotEmpty(string)) {
                        completedUrls.add(string);

                        DownloadEntity downloadEntity = DownloadQueryHelper.findDownloadByUrl(string);
                        if (downloadEntity != null) {
                            EventTracker.trackEntity(downloadEntity, true, true);
                        }
                    }
                }

            }
        });
    }

    /**
     * Receives outcomes from a running DownloadTask2; being an inner class, it reads and changes
     * the manager's own maps, so each terminal method removes the URL from taskMap, asyncTasks and
     * runningUrls before any re-enqueue.
     */
    public class Callback {

        /**
         * Keeps the largest total seen for the URL, forwards progress to the installer, and
         * broadcasts it when the URL still has a managed request.
         */
        public void onProgress(String url, long offset, long total) {
            Logger2.log(logTag, url + " offset " + offset);
            //更新长度
            LengthModel lengthModel = lengthModels.get(url);
            if (lengthModel != null) {
                // Totals only grow: reports of 500 and then 1200 store 1200, and a later 800
                // leaves 1200.
                if (lengthModel.getLength() < total) {
                    lengthModel.setLength(total);
                }
            } else {
                lengthModel = new LengthModel();
                lengthModel.setUrl(url);
                lengthModel.setLength(total);
                lengthModels.put(url, lengthModel);
            }

            DownloadTask request = taskMap.get(url);
            installer = DownloadTaskManager.getInstance(context);
            // Progress reaches the installer even for a URL with no request in taskMap; only the
            // broadcast below is skipped.
            if (installer != null) {
                installer.onProgress(url, 1, offset, total);
            }

            if (request == null) {
                Logger2.log(logTag, "异常的下载任务");
                return;
            }
            //发送广播
            Intent dIntent = new Intent("com.dalsalor.buff.download.Boast.Action");
            // setPackage limits delivery to receivers inside this app.
            dIntent.setPackage(context.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 1);
            bundle.putString("url", url);
            bundle.putInt("platformid", request.getGameId());
            bundle.putInt("pfgameid", request.getVersionCode());
            bundle.putString("key", request.getKey());
            bundle.putLong("offset", offset);
            bundle.putLong("total", total);
            bundle.putInt("actionType", 2);
            dIntent.putExtras(bundle);
            context.sendBroadcast(dIntent);
        }

        /**
         * Closes the URL's bookkeeping, then either re-enqueues a short file, installs it, or
         * hands it to installFile when no request is known; the next waiting request is started in
         * every case.
         */
        public void onFinish(String url, File file, boolean md5Right, long realSize) {
            Logger2.log(logTag, "finish");
            // The stored record is found by the downloaded file's path, not by URL.
            DownloadEntity localTask = DownloadTaskManager.getInstance(context).findByPath(file.getAbsolutePath());

            if (localTask != null) {
                DownloadAction downloadAction = new DownloadAction(url, DownloadAction.ACTION_START);

                DownloadReporter.getInstance(context).report(localTask, downloadAction);

                NotificationHelper.getInstance(context).cancelNotification(localTask);
            }
            DownloadTask request = taskMap.get(url);
            Logger2.log("request", request);
            if (request != null) {
                activeCount--;
                taskMap.remove(url);
                asyncTasks.remove(url);
                // Removing the URL from runningUrls is needed before the re-enqueue below, because
                // enqueue ignores URLs still in that set.
                runningUrls.remove(url);

                LengthModel lengthModel = lengthModels.get(url);
                if (lengthModel != null) {
                    Logger2.log("LengthModel", lengthModel.getLength());
                    Logger2.log("file", file.length());
                    // With a header length of 1000 and a file of 900 bytes, tryTimes goes 0 to 1
                    // and the request is queued again; once tryTimes reaches 3, the next short
                    // finish installs the file as it is.
                    if (lengthModel.getLength() > file.length()) {
                        //下载结束时文件仍小于header标识的长度，最多重新请求3次，之后尝试安装文件
                        if (lengthModel.getTryTimes() < 3) {
                            lengthModel.setTryTimes(lengthModel.getTryTimes() + 1);
                            DownloadManager.this.enqueue(request);
                        } else {
                            DownloadManager.this.installDownloadedFile(file.getAbsolutePath(), md5Right, realSize);
                        }
                    } else {
                        DownloadManager.this.installDownloadedFile(file.getAbsolutePath(), md5Right, realSize);
                    }
                } else {
                    DownloadManager.this.installDownloadedFile(file.getAbsolutePath(), md5Right, realSize);
                }
            } else {
                Logger2.log(logTag, "finish request ==null");
                // No request is held for this URL, so the file goes straight to the installer
                // listener without the checks in installDownloadedFile.
                DownloadManager.this.installFile(url, file);
            }
            DownloadManager.this.startNext();
        }

        /**
         * On an I/O failure, drops the URL's state, including its length record so a retry starts
         * a fresh tally, then either schedules a retry or reports the final error with the stack
         * trace.
         */
        public void onIOException(String url, Exception e) {
            Logger2.log(logTag, "onIOException " + url);
            final DownloadTask request = taskMap.get(url);
            if (request != null) {
                taskMap.remove(url);
                asyncTasks.remove(url);
                runningUrls.remove(url);
                lengthModels.remove(url);
                // consumeRetry decides whether another attempt is allowed; when it refuses, the
                // failure is reported instead.
                if (request.consumeRetry()) {
                    //延迟后重新加入队列
                    Logger2.log(logTag, request.getDownloadUrl() + "重试次数:" + request.getRetryCount() + " delay " + request.getRetryDelay());
                    // The delay is in seconds: a retry delay of 5 posts the runnable after 5000
                    // ms, and activeCount stays counted until it runs.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activeCount--;
                            // runningUrls lost the URL above, so enqueue accepts it again.
                            DownloadManager.this.enqueue(request);
                            DownloadManager.this.startNext();
                        }
                    }, request.getRetryDelay() * 1000L);
                } else {
                    //通知错误信息
                    activeCount--;
                    Logger2.log(logTag, request.getUrl() + "重试3次失败");
                    DownloadAction downloadAction = new DownloadAction(url, DownloadAction.ACTION_RETRY);
                    downloadAction.setLabel(ExceptionUtils.getStackTrace(e));
                    DownloadEntity localTask = DownloadTaskManager.getInstance(context).findByUrl(url);
                    if (localTask != null) {
                        DownloadReporter.getInstance(context).report(localTask, downloadAction);
                    }
                }
            } else {
                Logger2.log("onIOException", "request ==null");

            }
        }

        /**
         * Handles a download target the task rejects: frees the URL, marks the stored record with
         * status 5, reports the failure and broadcasts type 5.
         */
        public void onTargetWrong(String url) {
            Logger2.info(logTag, "onTargetWrong " + url);
            DownloadTask request = taskMap.get(url);
            if (request != null) {
                activeCount--;
                taskMap.remove(url);
                asyncTasks.remove(url);
                runningUrls.remove(url);
                String message = "文件有误，无法下载, 请稍后再试";
                DownloadAction downloadAction = new DownloadAction(url, DownloadAction.ACTION_RETRY);
                downloadAction.setLabel(message);
                DownloadEntity localTask = DownloadTaskManager.getInstance(context).findByUrl(url);
                if (localTask == null) {
                    // The URL is already released here, so a missing record only skips saving,
                    // reporting and the broadcast.
                    return;
                }
                localTask.setStatus(5);
                DownloadTaskManager.getInstance(context).saveTask(localTask);
                // reportInstallFailure calls back into onInstallFail; taskMap no longer has the
                // URL, so that call takes its no-request branch.
                reportInstallFailure(localTask, false, null, "文件有误-无法下载,请稍后再试", "文件有误,无法下载-7,资源链接为空", 0);
                DownloadManager.this.reportStatus(localTask, url);
                //发送广播
                Intent dIntent = new Intent("com.dalsalor.buff.download.Boast.Action");
                dIntent.setPackage(context.getPackageName());
                Bundle bundle = new Bundle();
                bundle.putInt("Str_DownLoad_Types", 5);
                bundle.putString("url", url);
                bundle.putInt("platformid", request.getGameId());
                bundle.putInt("pfgameid", request.getVersionCode());
                bundle.putString("key", request.getKey());
                bundle.putLong("offset", 0);
                bundle.putLong("total", 0);
                bundle.putInt("actionType", 1);
                dIntent.putExtras(bundle);
                context.sendBroadcast(dIntent);
            } else {

                Logger2.log("onIOException", "request ==null");
            }
        }

        /**
         * Handles a full storage: reports the failure, shows a toast, saves status 7, then lets
         * onCanceled release the URL and start the next request.
         */
        public void onStorageNotEnough(String url) {
            Logger2.info(logTag, "onStorageNotEnough " + url);
            DownloadAction downloadAction = new DownloadAction(url, DownloadAction.ACTION_OPEN);
            String message = "手机内存不足,游戏下载失败";
            downloadAction.setLabel(message);
            DownloadEntity localTask = DownloadTaskManager.getInstance(context).findByUrl(url);
            // Without a stored record, nothing is reported and onCanceled is not reached, so the
            // URL keeps its entries.
            if (localTask == null) {
                return;
            }
            reportInstallFailure(localTask, false, null, "手机存储空间不足，下载失败", "文件有误,无法下载-8,存储空间不足", 0);
            // The toast is posted through TaskUtils.post2 instead of being shown from the calling
            // thread.
            TaskUtils.INSTANCE.post2(() -> {
                ToastUtils2.showToastWithContext(BTApp.getInstances(), message);
            });
            localTask.setStatus(7);
            DownloadTaskManager.getInstance(context).saveTask(localTask);
            DownloadManager.this.reportStatus(localTask, url);
            onCanceled(url);
        }

        /**
         * Releases the URL, reports a cancel action with the message, saves status 5 and
         * broadcasts type 5; when no request is held, it only saves status 5 on the stored record.
         */
        public void onInstallFail(String url, String message) {
            Logger2.info(logTag, "onInstallFail==> " + url);
            final DownloadTask request = taskMap.get(url);
            if (request != null) {
                activeCount--;
                taskMap.remove(url);

                asyncTasks.remove(url);
                runningUrls.remove(url);
                lengthModels.remove(url);
                DownloadAction downloadAction = new DownloadAction(url, DownloadAction.ACTION_CANCEL);
                downloadAction.setLabel(message);

                DownloadEntity localTask = DownloadTaskManager.getInstance(context).findByUrl(url);
                // The report goes out before the null return below, so a found record is always
                // reported before it is saved.
                if (localTask != null) {
                    DownloadReporter.getInstance(context).report(localTask, downloadAction);
                }
                if (localTask == null) {
                    return;
                }
                localTask.setStatus(5);

                DownloadTaskManager.getInstance(context).saveTask(localTask);
                DownloadManager.this.reportStatus(localTask, url);

                //发送广播
                Intent dIntent = new Intent("com.dalsalor.buff.download.Boast.Action");
                dIntent.setPackage(context.getPackageName());
                Bundle bundle = new Bundle();
                bundle.putInt("Str_DownLoad_Types", 5);
                bundle.putString("url", url);
                bundle.putInt("platformid", request.getGameId());
                bundle.putInt("pfgameid", request.getVersionCode());
                bundle.putString("key", request.getKey());
                bundle.putLong("offset", 0);
                bundle.putLong("total", 0);
                bundle.putInt("actionType", 1);
                dIntent.putExtras(bundle);
                context.sendBroadcast(dIntent);
            } else {

                Logger2.log("onIOException", "request ==null");
                // onFinish has already dropped the request: the record still has to show the failure
                DownloadEntity localTask = DownloadTaskManager.getInstance(context).findByUrl(url);
                if (localTask != null) {
                    localTask.setStatus(5);
                    DownloadTaskManager.getInstance(context).saveTask(localTask);
                }
            }
        }

        /**
         * Removes the URL from taskMap and runningUrls if a request is held, starts the next
         * waiting request, then broadcasts type 7 with Game_Id 0.
         */
        public void onCanceled(String url) {
            Logger2.log(logTag, "canceled:" + url);
            DownloadTask taskObj = taskMap.get(url);
            if (taskObj != null) {
                taskMap.remove(url);
                runningUrls.remove(url);
            }
            DownloadManager.this.startNext();
            //发送广播
            Intent pauseIntent = new Intent("com.dalsalor.buff.download.Boast.Action");
            pauseIntent.setPackage(context.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 7);
            bundle.putString("url", url);
            bundle.putInt("Game_Id", 0);
            pauseIntent.putExtras(bundle);
            context.sendBroadcast(pauseIntent);
        }

        /**
         * Caches the stored download time for the URL so later updates add to it; the lookup runs
         * through TaskUtils.submitToSingle.
         */
        public void onLoadDownTotalTime(final String url) {
            TaskUtils.INSTANCE.submitToSingle(() -> {
                DownloadEntity localTask = DownloadQueryHelper.findDownloadByUrl(url);
                if (localTask != null) {
                    downTotalTimes.put(url, localTask.getDownTotalTime());
                }
            });
        }


        /**
         * Adds updateTime to the cached total and saves it: a cached 30 plus an update of 5 stores
         * 35, while with nothing cached the record gets 5.
         */
        public void onDownTotalTimeUpdate(final String url, final int updateTime) {
            TaskUtils.INSTANCE.submitToSingle(() -> {
                int totalTime = updateTime;
                DownloadEntity localTask = DownloadQueryHelper.findDownloadByUrl(url);
                if (localTask != null) {
                    if (downTotalTimes.containsKey(url)) {
                        totalTime = downTotalTimes.get(url) + totalTime;
                    }

                    localTask.setDownTotalTime(totalTime);
                    downTotalTimes.put(url, totalTime);
                    DownloadTaskManager.getInstance(context).saveTask(localTask);
                }
            });
        }


    }


    /**
     * Overridden by onProgress and installFile, which both assign DownloadTaskManager's instance.
     */
    public void setInstaller(FileDownloadListener installer) {
        this.installer = installer;
    }

    /**
     * Takes one request from waitingQueue and starts it without checking activeCount; how many run
     * together is bounded only by the executor's two threads and its queue.
     */
    public final void startNext() {
        if (!waitingQueue.isEmpty()) {
            DownloadTask request = waitingQueue.poll();

            DownloadTask2 task = new DownloadTask2(request.getUrl(), new Callback(), request.getPackageName());
            activeCount++;
            DownloadTask2 mynewtask = asyncTasks.get(request.getUrl());
            // A task already held for the same URL is cancelled first, so only the new one stays
            // in asyncTasks.
            if(mynewtask!=null&&!mynewtask.isCancelled()) {
                mynewtask.cancel(true);
            }
            asyncTasks.put(request.getUrl(), task);
            DownloadTask temp = taskMap.get(request.getUrl());
            // The polled request replaces any earlier request under this URL, so callbacks see the
            // latest one.
            taskMap.put(request.getUrl(), request);
            Logger2.log(logTag, request.getUrl() + "-" + request);
            Logger2.log(logTag, request.getDownloadUrl());
            // The task receives the download URL, while every map here is keyed by getUrl.
            task.executeOnExecutor(executor, request.getDownloadUrl());
            Logger2.info(logTag, "" + request.getUrl());
        }
        Logger2.info(logTag, "size=" + taskMap.keySet().size());
    }

    /**
     * Returns the request URL when it is accepted or already present, and null when the URL is
     * empty or does not start with http; https URLs pass this test.
     */
    public String enqueue(DownloadTask request) {
        if (StringUtils2.isEmpty(request.getUrl()) || !request.getUrl().startsWith("http")) {
            Logger2.log("xxx", "下载地址异常");
            return null;
        }
        Logger2.log(logTag, "enqueue:" + request.getUrl());
        Logger2.log(logTag, "runtask: " + executor.getActiveCount());
        synchronized (this) {
            // A URL still in runningUrls is treated as queued or running, so a duplicate is not
            // added a second time.
            if (runningUrls.contains(request.getUrl())) {
                return request.getUrl();
            }
            runningUrls.add(request.getUrl());
            waitingQueue.add(request);
            startNext();
            Logger2.log(logTag, "enqueue:" + waitingQueue.size());
            return request.getUrl();
        }
    }

    //依次取出取消队列中的地址
    public final void processCancelQueue() {
        if (!cancelQueue.isEmpty()) {
            String url = cancelQueue.poll();
            DownloadTask request = taskMap.get(url);
            processCancelQueue();
        }
    }

    //取消某个任务
    public void cancelTask(String url) {
        if (StringUtils2.isEmpty(url)) {
            Logger2.log(logTag, "取消的下载地址为空");
            return;
        }
        Logger2.log(logTag, "Call Cancel Listener:" + url);
        cancelQueue.add(url);
        synchronized (this) {
            processCancelQueue();
        }
    }

    /**
     * Cancels the URL's running task, or else removes matching requests from waitingQueue; taskMap
     * loses the URL in both cases.
     */
    public void removeTask(String url) {
        Logger2.log(logTag, "call cancel:" + url);
        DownloadTask2 task = asyncTasks.get(url);
        activeCount--;
        taskMap.remove(url);
        if (task != null) {
            task.cancel(true);
            runningUrls.remove(url);
        } else {
            // LinkedBlockingQueue iterators are weakly consistent, so removing while iterating
            // does not throw ConcurrentModificationException.
            for (DownloadTask downLoadRequest : waitingQueue) {
                Logger2.log(logTag, "call cancel =>" + downLoadRequest.getUrl());
                if (downLoadRequest.getUrl().equals(url)) {
                    waitingQueue.remove(downLoadRequest);
                    runningUrls.remove(downLoadRequest.getUrl());
                    Logger2.log(logTag, "remove =>" + downLoadRequest.getUrl());
                }
            }
        }
    }

    //暂停某个任务：已下载的部分保留，恢复时从断点继续
    public void pauseByUrl(String url) {
        // The request is flagged as paused before its task is cancelled.
        DownloadTask request = taskMap.get(url);
        if (request != null) {
            request.setPaused(true);
        }
        // A running task is removed and cancelled, while taskMap and runningUrls keep the URL;
        // only a waiting request is also taken out of runningUrls.
        DownloadTask2 task = asyncTasks.remove(url);
        if (task != null) {
            task.cancel(true);
        } else {
            for (DownloadTask waiting : waitingQueue) {
                if (waiting.getUrl().equals(url)) {
                    waitingQueue.remove(waiting);
                    runningUrls.remove(url);
                }
            }
        }
    }

    /**
     * Marks every managed request paused, cancels every running task, then empties the task maps
     * and runningUrls.
     */
    public void cancelAll() {
        for (String url : taskMap.keySet()) {
            DownloadTask request = taskMap.get(url);
            if (request != null) {
                request.setPaused(true);
            }
        }

        for (String url : asyncTasks.keySet()) {
            DownloadTask2 task = asyncTasks.get(url);
            if (task != null) {
                task.cancel(true);
                // waitingQueue is cleared only when at least one running task is found.
                waitingQueue.clear();
            }

        }

        asyncTasks.clear();
        taskMap.clear();
        runningUrls.clear();
    }

    /**
     * Counts executor threads busy right now, not the activeCount field.
     */
    public int getActiveCount() {
        return executor.getActiveCount();
    }

    public void sendPendingBroadcast(DownloadTask request) {
        Intent pendingIntent = new Intent("com.dalsalor.buff.download.Boast.Action");
        pendingIntent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("Str_DownLoad_Types", 6);
        bundle.putString("url", request.getUrl());
        bundle.putInt("platformid", request.getGameId());
        bundle.putInt("pfgameid", request.getVersionCode());
        bundle.putString("key", request.getKey());
        bundle.putLong("offset", 0);
        bundle.putLong("total", 0);
        bundle.putInt("actionType", 5);
        pendingIntent.putExtras(bundle);
        context.sendBroadcast(pendingIntent);
    }

    /**
     * True when both pool threads are busy, e.g. 2 active threads with maxConcurrent 2.
     */
    public boolean isAtCapacity() {
        return getActiveCount() >= maxConcurrent;
    }

    public boolean isRunningUrl(String url) {
        return runningUrls.contains(url);
    }

    public boolean isInstalledUrl(String url) {
        return installedUrls.contains(url);
    }

    public boolean isCompleted(String url) {
        return completedUrls.contains(url);
    }

    /**
     * Removes the URL from both the completed and installed sets; a URL in neither set is left as
     * it is.
     */
    public void clearCompletion(String url) {
        if (isCompleted(url)) {
            completedUrls.remove(url);
        }
        if (isInstalledUrl(url)) {
            installedUrls.remove(url);
        }
    }

    /**
     * Returns 0 until onLoadDownTotalTime or onDownTotalTimeUpdate has cached a value for the URL.
     */
    public int getDownTotalTime(String url) {
        if (downTotalTimes.containsKey(url)) {
            return downTotalTimes.get(url);
        }
        return 0;
    }

    /**
     * Returns 0 for an unknown URL; otherwise the value may be a start stamp or an elapsed time,
     * depending on recordDownloadTime calls.
     */
    public Long getStartTime(String url) {
        if (this.startTimes.containsKey(url)) {
            return this.startTimes.get(url);
        }
        return 0L;
    }

    /**
     * With true, stores the current time; with false, replaces a stored start with the elapsed
     * time, so a start at 10000 ms and a call at 25000 ms stores 15000.
     */
    public void recordDownloadTime(DownloadEntity downloadEntity, boolean isStartDownload) {
        if (downloadEntity != null) {
            String url = downloadEntity.getUrl();
            if (isStartDownload) {
                this.startTimes.put(url, System.currentTimeMillis());
            } else if (this.startTimes.containsKey(url) && this.startTimes.get(url) != null) {
                long duration = System.currentTimeMillis() - this.startTimes.get(url).longValue();
                this.startTimes.put(url, duration);
            }
        }
    }

    /**
     * Returns null for an empty URL or a URL with no length reported yet.
     */
    public LengthModel getLengthModel(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return lengthModels.get(url);
    }

    /**
     * Hands the file to DownloadTaskManager's instance through onFileReady.
     */
    public final void installFile(String url, File file) {
        installer = DownloadTaskManager.getInstance(context);
        if (installer != null) {
            installer.onFileReady(url, file);
        }
    }

    /**
     * Checks a finished file and moves it toward installation, stopping with a reported failure
     * when the archive is incomplete, unreadable or too small; any exception is printed and
     * reported instead of thrown.
     */
    public void installDownloadedFile(String path, boolean hasBeenVerified, long realSize) {
        try {
            Logger2.info(logTag, " install==path " + path);
            File downloadedFile = new File(path);
            long downloadedFileSize = downloadedFile.length();

            DownloadEntity downFileBean = findEntity(path);
            // Without a stored record, nothing is reported or installed.
            if (downFileBean == null) {

                return;
            }

            EventTracker.markInstalling(downFileBean);

            DownloadAction downloadAction = new DownloadAction(downFileBean.getUrl(), DownloadAction.ACTION_INSTALL);
            DownloadReporter.getInstance(context).report(downFileBean, downloadAction);
            DownloadTrackReporter.getReporter().reportDownloadFinish(downFileBean);

            Logger2.info(logTag, " install==url " + downFileBean.getUrl());
            //安装失败分析
            if (downloadedFileSize <= realSize) {
                boolean flag = hasBeenVerified;
                if (!flag && getArchivePackageInfo(downFileBean.getPath()) == null) {

                    reportInstallFailure(downFileBean, hasBeenVerified, downloadedFile, "文件有误，请重新下载-4", "文件有误，请重新下载-4,文件下载不全或文件有误", realSize);
                    return;
                }
            }
            //packageName为空时从安装包中读取
            if (StringUtils2.isEmpty(downFileBean.getPackageName())) {
                // getPackageArchiveInfo returns null when the file cannot be parsed as a package,
                // which leads to failure code 5.
                PackageInfo packageInfo = getArchivePackageInfo(downFileBean.getPath());
                if (packageInfo != null) {
                    downFileBean.setPackageName(packageInfo.packageName);
                    DownloadTaskManager.getInstance(context).saveTask(downFileBean);
                } else {
                    reportInstallFailure(downFileBean, hasBeenVerified, downloadedFile, "文件有误,请重新下载-5", "文件有误，请重新下载-5,读取不到包信息且后台包名字段为空", realSize);
                    return;
                }
            }
            // Marks the record finished and broadcasts type 2 before the install or uninstall
            // decision.
            markDownloaded(downFileBean, downloadedFile);

            // When the package is already on the device, the uninstall screen is opened and this
            // file is not installed in this call.
            if (isPackageInstalled(context, downFileBean.getPackageName())) {

                uninstallPackage(context, downFileBean.getPackageName());

                return;
            }
            // The file must exist and exceed 10240 bytes to be installed; otherwise failure code 6
            // is reported.
            if (downloadedFile.exists() && FileUtils.getFileSize(downloadedFile) > 1024 * 10) {
                // 安装
                EventTracker.markInstalled(downFileBean);
                InstallHelper.getInstance().install(downloadedFile);

                //记录下载时间
                recordDownloadTime(downFileBean, true);
            } else {
                reportInstallFailure(downFileBean, hasBeenVerified, downloadedFile, "文件有误，请重新下载-6", "文件有误，请重新下载-6，文件不存在或发起安装的文件实际大小小于10KB", realSize);
            }


        } catch (Exception e) {
            e.printStackTrace();

            ErrorReporter.INSTANCE.reportException(e);
        }

    }

    /**
     * Opens the system uninstall screen for the package through ACTION_DELETE with a package URI.
     */
    public void uninstallPackage(Context context, String packageName) {
        // 创建一个指向卸载指定包名的Intent
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        // NEW_TASK is required when starting an Activity from a non-Activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 启动卸载Intent
        context.startActivity(intent);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * yields false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // 获取已安装应用程序的包信息
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(packageName, 0);
            Logger2.init();
            Logger2.info("isApkInstalled:", "true");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // 如果找不到应用程序包名，则表示应用程序没有安装
            Logger2.info("isApkInstalled:", "没有安装 " + packageName);
            return false;
        }
    }

    /**
     * Looks up the record by file path in DownloadTaskManager first, then falls back to the
     * download database's user task table; returns null when neither has it.
     */
    public final DownloadEntity findEntity(String path) {
        DownloadEntity downFileBean = DownloadTaskManager.getInstance(context).findByPath(path);
        if (downFileBean == null) {
            Logger2.log(logTag, "downloadTask为空了 " + GsonUtils.Companion.toJsonString(DownloadTaskManager.getInstance(context).getTasks()));
            downFileBean = DownloadDataBase.getInstance(context).getDownloadTaskDao().getUserTaskByPath(path);
        }
        return downFileBean;
    }

    /**
     * Passes the file to the installer listener, sets showInstalled and status 2 on the record in
     * memory without saving it here, and broadcasts type 2.
     */
    public final void markDownloaded(DownloadEntity downLoadBean, File downFile) {
        installFile(downLoadBean.getUrl(), downFile);

        downLoadBean.setShowInstalled(true);
        downLoadBean.setStatus(2);

        Intent doneIntent = new Intent("com.dalsalor.buff.download.Boast.Action");
        doneIntent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("Str_DownLoad_Types", 2);
        bundle.putString("url", downLoadBean.getUrl());
        bundle.putInt("Game_Id", 0);
        doneIntent.putExtras(bundle);
        context.sendBroadcast(doneIntent);
    }

    /**
     * Reports a start action and cancels the record's notification; a null record does nothing.
     */
    public final void reportStatus(DownloadEntity downloadEntity, String url) {
        if (downloadEntity != null) {
            DownloadAction downloadAction = new DownloadAction(url, DownloadAction.ACTION_START);
            DownloadReporter.getInstance(context).report(downloadEntity, downloadAction);

            NotificationHelper.getInstance(context).cancelNotification(downloadEntity);
        }
    }

    /**
     * Routes a failure through callback.onInstallFail with the short message, shows that message
     * as a toast, and posts a download error event that appends the verification flag, file state,
     * device info and both sizes to the long message.
     */
    public final void reportInstallFailure(DownloadEntity localTask, boolean hasBeenVerified, File downloadedFile, String string, String string2, long realSize) {
        //安装失败，上报拼接后的错误信息
        boolean exists;
        boolean isNormalFile;
        long fileSize;
        // A null file counts as missing, not normal, with size 0.
        if (downloadedFile == null || !downloadedFile.exists()) {
            exists = false;
        } else {
            exists = true;
        }
        //大于10KB视为正常文件
        if (downloadedFile == null || FileUtils.getFileSize(downloadedFile) <= 1024 * 10) {
            isNormalFile = false;
        } else {
            isNormalFile = true;
        }
        if (downloadedFile == null) {
            fileSize = 0L;
        } else {
            fileSize = downloadedFile.length();
        }
        // This runs onInstallFail on the shared callback field, so the URL's request is released
        // here if taskMap still holds it.
        callback.onInstallFail(localTask.getUrl(), string);
        TaskUtils.INSTANCE.post2(() -> {
            ToastUtils2.showToastWithContext(context, string);
        });
        DownloadErrorEvent.postDownloadError(localTask.getGameId(), localTask.getGameName(), string2 + "md5校验结果：" + hasBeenVerified + "，文件是否存在：" + exists + "，是否为正常文件：" + isNormalFile + "，机型内容：" + AppUtils.getDeviceInfo() + "，文件总大小：" + fileSize + "，文件实际大小：" + realSize, localTask.getUrl());

    }

    /**
     * Parses the file on disk as a package archive with activity info; returns null for an
     * unreadable file.
     */
    public final PackageInfo getArchivePackageInfo(String filePath) {
        PackageManager manager = context.getPackageManager();
        return manager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
    }
}
