/*
 * Checks a downloaded APK before installation and cleans up when the APK can't be used. intercept
 * runs verifyInstallFile; on failure it sets the entity status to 0, removes the task by key,
 * shows a toast, and then calls sendInstallBroadcast. That method reports the entity with
 * ACTION_CANCEL, cancels its notification and broadcasts the entity's identifiers inside this app.
 * verifyInstallFile checks three things in order: a non-empty path, an existing file and a package
 * that can be parsed. It posts a DownloadErrorEvent with a -1, -2 or -3 message at the first check
 * that fails.
 */
package app.core.common.module.download.task.install;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.bean.download.LengthModel;

import java.io.File;

import qsch.qtech.qtech.for_.download.DownloadManager;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import sdk.core.common.module.download.notification.NotificationHelper;
import sdk.core.common.module.download.report.DownloadReporter;
import app.core.common.module.download.task.handler.DownloadAction;
import app.core.common.module.event.DownloadErrorEvent;
import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.AppUtils;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.sq.analytics.ToastUtils2;

/**
 * 安装拦截处理
 */
public class InstallInterceptor extends BaseInstallHandler {

    public InstallInterceptor(Context context) {
        super(context);
    }

    /**
     * Returns true to let installation go ahead, and false after cleanup. The toast says -1
     * whichever check failed; the specific code appears only in the posted error event.
     */
    @Override
    public boolean intercept(DownloadEntity entity) {
        if (!verifyInstallFile(entity)) {
            entity.setStatus(0);
            // Uses the caller's entity key. verifyInstallFile reassigns only its own parameter, so
            // this is still the object passed in.
            DownloadTaskManager.getInstance(context).removeTaskByKey(entity.getKey());
            ToastUtils2.showToastWithContext(context.getApplicationContext(), "文件有误,请重新下载-1");
            // Runs after the task is removed, so the report and broadcast describe a task the
            // manager has already dropped.
            sendInstallBroadcast(entity);
            return false;
        }
        return true;
    }

    public final void sendInstallBroadcast(DownloadEntity entity) {
        reportDownload(entity, entity.getUrl());
        // setPackage limits delivery to receivers in this app's own package.
        Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("Str_DownLoad_Types", 5);
        bundle.putString("url", entity.getUrl());
        bundle.putInt("platformid", entity.getPlatformId());
        bundle.putInt("pfgameid", entity.getGameId());
        bundle.putString("key", entity.getKey());
        // Offset and total are sent as 0, not as progress values.
        bundle.putLong("offset",0);
        bundle.putLong("total",0);
        bundle.putInt("actionType", 1);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    /**
     * 安装前校验路径、文件是否存在以及安装包是否可解析
     *
     * @param entity 文件实体
     * @return 是否可以安装
     */
    public final boolean verifyInstallFile(DownloadEntity entity) {
        // The device info string is appended to the -2 and -3 messages but not to the -1 message.
        String suffix = AppUtils.getDeviceInfo();
        if (StringUtils2.isEmpty(entity.getPath())) {
            Logger2.log(simpleName, "路径为空不能安装");
            DownloadErrorEvent.postDownloadError(entity.getGameId(), entity.getGameName(), "文件有误,请重新下载-1,路径为空不能安装", entity.getUrl());
            return false;
        }
        String realPath = entity.getPath();
        File apk = new File(realPath);
        if (!apk.exists()) {
            Logger2.log(simpleName, "文件不存在不能安装 " + realPath);
            DownloadErrorEvent.postDownloadError(entity.getGameId(), entity.getGameName(), "文件有误,请重新下载-2,文件不存在不能安装" + realPath + suffix, entity.getUrl());
            return false;
        }
        // Reloads the manager's stored record for this path, so the parse check and the -3 message
        // use that record rather than the caller's object.
        entity = DownloadTaskManager.getInstance(context).findByPath(entity.getPath());
        PackageManager packageManager = AppManager.getApplication().getPackageManager();
        // getPackageArchiveInfo returns null when the file can't be parsed as a package, and that
        // null is the corruption check.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(entity.getPath(), PackageManager.GET_ACTIVITIES);
        if (packageInfo == null) {
            String path = entity.getPath();
            Logger2.log(simpleName, "安装包损坏 " + path);
            String message = "文件有误,请重新下载-3,安装包损坏" + path + suffix;
            // lengthModel may be null, and each field that depends on it then reads 获取失败. For
            // example, a 1024-byte local file with no model adds
            // ";本地文件大小:1024;;文件实际大小:获取失败;;安装失败重新下载次数:获取失败;" to the message.
            LengthModel lengthModel = DownloadManager.getInstance(context).getLengthModel(entity.getUrl());
            long localLength = apk.length();
            StringBuffer sb = new StringBuffer();
            sb.append(String.format(";本地文件大小:%d;", localLength));
            sb.append(String.format(";文件实际大小:%s;", lengthModel == null ? "获取失败" : String.valueOf(lengthModel.getLength())));
            sb.append(String.format(";安装失败重新下载次数:%s;", lengthModel != null ? String.valueOf(lengthModel.getTryTimes()) : "获取失败"));
            message = message + sb.toString();
            DownloadErrorEvent.postDownloadError(entity.getGameId(), entity.getGameName(), message, entity.getUrl());
            return false;
        }
        return true;
    }

    public final void reportDownload(DownloadEntity currentTask, String VastUrl) {
        // A null task is ignored, so nothing is reported and no notification is cancelled.
        if (currentTask == null) return;

        // The URL becomes the label and ACTION_CANCEL (8) goes into the count field; level stays
        // 0.
        DownloadAction action = new DownloadAction(VastUrl, DownloadAction.ACTION_CANCEL);

        //上报当前行为状态
        DownloadReporter.getInstance(context).report(currentTask, action);
        // The notification is cancelled only after the report has been sent.
        NotificationHelper.getInstance(context).cancelNotification(currentTask);
    }
}
