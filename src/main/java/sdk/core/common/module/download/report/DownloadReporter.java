/*
 * Sends one download state change to the server and retries failures in the background. report
 * builds parameters from the entity's game id and key, the action's count, the device model, the
 * OS release and the session token, then posts them on an IO thread. On success it posts a
 * to_download_activity refresh for create and pause. On failure it either enqueues a delayed
 * RepeatReportWork with the same fields or, past the retry limit, sends a ReportException to
 * ErrorReporter.
 */
package sdk.core.common.module.download.report;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.main.download.report.RepeatReportWork;
import com.dalsalor.yiyuan.main.download.report.ReportException;
import com.dalsalor.yiyuan.manager.NewUserGiftManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import app.core.common.module.download.task.handler.DownloadAction;
import app.core.logic.web.ApiResponse2;
import cloud.talrolor.common.user.report.ErrorReporter;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;


public class DownloadReporter {

    public String tag = DownloadReporter.class.getSimpleName();

    public DownloadReporter(Context context) {
        context.getApplicationContext();
    }

    public static DownloadReporter instance;

    /**
     * Lazily created shared instance; only the first caller's context reaches the constructor.
     */
    public static DownloadReporter getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadReporter(context);
        }
        return instance;
    }

    /**
     * Starts at retry count 1, so a first failure always goes to WorkManager rather than to the
     * error reporter.
     */
    public void report(DownloadEntity downloadEntity, DownloadAction downloadAction) {
        report(downloadEntity, downloadAction, 1);
    }

    public void report(final DownloadEntity downloadEntity, final DownloadAction downloadAction, final int retryTimes) {
        // A null entity or action is dropped silently; nothing is sent or scheduled.
        if (downloadEntity == null) {
            return;
        }
        if (downloadAction == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pfgameId", downloadEntity.getGameId());
        // The action's count is the downloadStatus value sent and also selects the optional fields
        // below.
        params.put("downloadStatus", downloadAction.getCount());
        params.put("phoneInfo", Build.MODEL);
        params.put("token", SessionUtils.getToken());
        params.put("phoneVersion", Build.VERSION.RELEASE);
        params.put("downkey", downloadEntity.getKey());

        if (downloadAction.getCount() == DownloadAction.ACTION_CREATE) {
            params.put("isFirstRequest", downloadAction.getLevel());
        }

        if (downloadAction.getCount() == DownloadAction.ACTION_CANCEL || downloadAction.getCount() == DownloadAction.ACTION_RETRY) {
            params.put("failReason", downloadAction.getLabel());
        }
        Logger2.info(tag, "更新状态 " + downloadAction.getCount() + " key " + downloadEntity.getKey());
        // Putting token again replaces the earlier entry, so the value sent is the one read here.
        params.put("token", SessionUtils.getToken());

        // Both subscribe and observe use the IO scheduler, so the callbacks below run off the main
        // thread.
        BTApp.getInstances().getHttpServer().postReport(BasePresenter.buildPostBody(params))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiResponse2>() {
                    @Override
                    public void accept(@NonNull ApiResponse2 response) throws Exception {
                        // Only create and pause successes post the to_download_activity refresh;
                        // other actions go straight on to joinGame.
                        if (downloadAction.getCount() == DownloadAction.ACTION_CREATE) {
                            EventBus.getDefault().post("", "to_download_activity");
                        }
                        if (downloadAction.getCount() == DownloadAction.ACTION_PAUSE) {
                            EventBus.getDefault().post("", "to_download_activity");
                        }
                        NewUserGiftManager.getInstance().joinGame(downloadEntity.getGameId());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A retryTimes of 5 or more ends retrying, so a failing call with 5 is
                        // reported while one with 4 is rescheduled. The reported message joins the
                        // error text, key and action count, and keeps the original stack trace.
                        // Unlike the HTTP call, the scheduled work data always carries
                        // isFirstRequest and failReason, has no token, and stores retryTimes as
                        // times.
                        if (retryTimes > 4) {
                            String errMessage = String.format("%s %s %d", throwable.getMessage(), downloadEntity.getKey(), downloadAction.getCount());
                            ReportException e = new ReportException(errMessage);
                            e.setStackTrace(throwable.getStackTrace());
                            ErrorReporter.INSTANCE.reportException(e);
                        } else {
                            // 未超过重试次数时交给 WorkManager 延迟重报
                            Data inputData = new Data.Builder()
                                    .putString("downkey", downloadEntity.getKey())
                                    .putInt("downloadStatus", downloadAction.getCount())
                                    .putInt("pfgameId", downloadEntity.getGameId())
                                    .putString("phoneInfo", Build.MODEL)
                                    .putString("phoneVersion", Build.VERSION.RELEASE)
                                    .putInt("isFirstRequest", downloadAction.getLevel())
                                    .putString("failReason", downloadAction.getLabel())
                                    .putInt("times", retryTimes)
                                    .build();


                            // The retry runs only once a network is connected and no sooner than 5
                            // seconds after enqueueing.
                            Constraints constraints = new Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build();

                            OneTimeWorkRequest workRequest =
                                    new OneTimeWorkRequest.Builder(RepeatReportWork.class)
                                            .setInitialDelay(5, TimeUnit.SECONDS)
                                            .setInputData(inputData)
                                            .setConstraints(constraints)
                                            .build();

                            // Each failure enqueues its own independent request, so several failed
                            // reports each schedule a separate retry.
                            WorkManager workManager = WorkManager.getInstance();

                            workManager.enqueue(workRequest);


                        }

                        // joinGame runs after failures as well, whether the report was rescheduled
                        // or given up.
                        NewUserGiftManager.getInstance().joinGame(downloadEntity.getGameId());

                    }
                });
    }
}
