/*
 * Runs as a WorkManager job that sends one more download report for a stored task. It reads the
 * task key and the report fields from its input Data and looks the task up through
 * DownloadTaskManager. It then packs status, package time, first-request flag and fail reason into
 * a DownloadAction and passes them to DownloadReporter with the attempt count raised by one. It
 * returns success whether or not the task was found, so WorkManager never retries it.
 */
package com.dalsalor.yiyuan.main.download.report;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalsalor.common.db.entity.DownloadEntity;

import qsch.qtech.qtech.user.Logger2;
import sdk.core.common.module.download.report.DownloadReporter;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import app.core.common.module.download.task.handler.DownloadAction;

public class RepeatReportWork extends Worker {
    public Context context;
    public String tag = RepeatReportWork.class.getSimpleName();

    public RepeatReportWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        Data inputData = getInputData();
        String key = inputData.getString("key");
        Logger2.log(tag,"开始上报 "+key);
        DownloadEntity entity = DownloadTaskManager.getInstance(context).findByKey(key);
        // When no stored task has this key, nothing is reported.
        if(entity != null) {
            // Input fields map onto DownloadAction as follows: failReason to label, status to
            // count, isFirstRequest to level, and package time to size. When a field is missing,
            // status defaults to -1, package time to 1, the flag to 0 and times to 1.
            int status = inputData.getInt("status", -1);
            long packageTime = inputData.getLong("apppackageTime", 1);
            int isFirstRequest = inputData.getInt("isFirstRequest", 0);
            String failReason = inputData.getString("failReason");
            int times = inputData.getInt("times", 1);
            DownloadAction downloadReportParams = new DownloadAction();
            downloadReportParams.setLabel(failReason);
            downloadReportParams.setCount(status);
            downloadReportParams.setLevel(isFirstRequest);
            downloadReportParams.setSize(packageTime);
            DownloadReporter.getInstance(context).report(entity,
                    downloadReportParams,
                    times+1);
        }
        return Result.success();
    }
}
