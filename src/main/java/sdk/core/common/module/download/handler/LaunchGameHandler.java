/*
 * Launches the installed app named by the entity's package name. When that app is no longer
 * installed, it shows a toast and resets the entity's status to 0 instead.
 */
package sdk.core.common.module.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.AppUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.sq.analytics.ToastUtils2;

/**
 * 启动游戏
 */

public class LaunchGameHandler extends DownloadHandler {


    public LaunchGameHandler(Context context) {
        super(context);
    }

    @Override
    public boolean process(DownloadEntity downloadEntity) {
        // An empty package name logs and returns false without touching the status.
        if (StringUtils2.isEmpty(downloadEntity.getPackageName())) {
            Logger2.log(tag, "启动异常");
            return false;
        } else {
            Logger2.info(tag, "启动 " + downloadEntity.getPackageName());
            if (AppUtils.isAppInstalled(context, downloadEntity.getPackageName())) {
                AppUtils.launchAppSilently(downloadEntity.getPackageName());
            } else {
                ToastUtils2.showToastWithContext(context,"游戏已卸载，请重新下载");
                // Status 0 is not an active status, so dispatch shows no notification afterwards.
                downloadEntity.setStatus(0);
            }
        }

        return true;
    }
}
