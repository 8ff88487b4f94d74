/*
 * Builds and updates one ongoing system notification per game for download progress.
 * showNotification creates a silent minimum-importance channel on API 26 and later, and fills in
 * the game name, a status line from buildStatusText and a percentage bar. It posts the
 * notification under the game id so later calls replace it, and cancelNotification removes it by
 * the same id. For a running download the status line combines formatSpeed and
 * formatRemainingTime, both fed the entity's progress value.
 */
package sdk.core.common.module.download.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.DownloadActivity;
import com.welvezo.youxiaofugdtyz01.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NotificationHelper {

    /**
     * Holds the application context, so the shared instance does not keep the caller's context.
     */
    public Context appContext;

    public static NotificationHelper instance;

    public NotificationHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Created on the first call with that caller's context; contexts passed later are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * Doubles the input, then picks the unit by the thresholds 1024, 1,024,000 and 1,024,000,000,
     * rounding half up to one decimal. Example: 600 becomes 1200, and 1200/1024 = 1.17 gives
     * 1.2KB/s, while 300 gives 600.0B/s. Zero or negative input returns 0 KB/s.
     */
    public String formatSpeed(long speed) {
        if (speed <= 0) {
            return "0 KB/s";
        }
        long speed2 = speed * 2;
        BigDecimal speedCompose = BigDecimal.valueOf(speed2).setScale(1, RoundingMode.HALF_UP);
        if (speed2 < 1024) {
            return speedCompose.toString() + "B/s";
        }
        if (speed2 >= 1024 && speed2 < 1024 * 1000) {
            return speedCompose.divide(BigDecimal.valueOf(1024), 1, RoundingMode.HALF_UP).toString() + "KB/s";
        }
        if (speed2 >= 1024 * 1000 && speed2 < 1024 * 1000 * 1000) {
            // Example: 1,000,000 doubles to 2,000,000, and 2,000,000/1,024,000 = 1.95 rounds to
            // 2.0MB/s.
            return speedCompose.divide(BigDecimal.valueOf(1024 * 1000), 1, RoundingMode.HALF_UP).toString() + "MB/s";
        }
        return speedCompose.divide(BigDecimal.valueOf(1024 * 1000 * 1000), 1, RoundingMode.HALF_UP).toString() + "GB/s";

    }

    /**
     * Status 1 shows speed and remaining time; 7, 5, 6 and 14 map to fixed labels; any other
     * status gives an empty line.
     */
    public final String buildStatusText(DownloadEntity downloadEntity) {

        if (downloadEntity.getStatus() == 1) {
            return formatSpeed(downloadEntity.getProgress()) + "(" + formatRemainingTime(downloadEntity.getProgress(), downloadEntity.getTotal()) + ")";
        }

        if (downloadEntity.getStatus() == 7) {
            return "暂停";
        }
        if (downloadEntity.getStatus() == 5) {
            return "失败";
        }
        if (downloadEntity.getStatus() == 6) {
            return "等待中";
        }
        if (downloadEntity.getStatus() == 14) {
            return "网络中断";
        }
        return "";
    }


    public void showNotification(DownloadEntity downloadEntity) {

        Notification.Builder builder;
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(appContext.NOTIFICATION_SERVICE);

        //创建通知渠道
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel id is the same on every call, so all notifications share one channel
            // with lights, vibration and sound turned off.
            String CHANNEL_ONE_ID = "buff_down";
            String CHANNEL_ONE_NAME = "Channel1";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);

            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);

            builder = new Notification.Builder(appContext, CHANNEL_ONE_ID);
        } else {
            builder = new Notification.Builder(appContext);
        }

        Intent intent = new Intent(appContext, DownloadActivity.class);
        intent.putExtra("notify_click", 1);

        // Every notification uses request code 1766 and the same intent, so any tap opens
        // DownloadActivity with notify_click set to 1.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 1766, intent, 0);
        builder.setContentIntent(pendingIntent);

        //设置状态栏通知标题
        builder.setContentTitle(downloadEntity.getGameName());
        //通知产生的时间，会在通知信息里显示
        builder.setWhen(System.currentTimeMillis());
        //设置通知内容
        String status = buildStatusText(downloadEntity);
        builder.setContentText(status);
        builder.setDefaults(8);
        //设置通知小ICON
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // The percent uses integer division, so offset 25 of total 200 gives 12; a total of 0 or
        // less shows an empty bar instead of dividing by zero.
        if (downloadEntity.getTotal() > 0) {
            builder.setProgress(100, (int) (downloadEntity.getOffset() * 100 / downloadEntity.getTotal()), false);
        } else {
            builder.setProgress(100, 0, false);
        }

        Notification notification = builder.build();
        // FLAG_NO_CLEAR stops the user from dismissing it; cancelNotification removes it.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // The game id is the notification id, so one game's updates replace each other and
        // cancelNotification finds it again.
        int notifyId = downloadEntity.getGameId();
        notificationManager.notify(notifyId, notification);
    }

    public void cancelNotification(DownloadEntity downloadEntity) {
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(appContext.NOTIFICATION_SERVICE);
        int notifyId = downloadEntity.getGameId();
        notificationManager.cancel(notifyId);
    }

    /**
     * Works out to totalKb / (2 * finishKb) seconds, truncated. Finish 1,024,000 with total
     * 102,400,000 gives 50, shown as 剩50秒, and total 307,200,000 gives 150, shown as 剩2分30秒.
     * finishKb 0 with a positive total casts infinity to Integer.MAX_VALUE and shows 大于1小时.
     * Exactly 3600 seconds still takes the minutes branch.
     */
    public final String formatRemainingTime(long finishKb, long totalKb) {
        double speed = finishKb / 1024000.0;
        double usetime = 0.5;
        double calcSpeed = speed / usetime;
        double remainingSize = totalKb / 1024000.0;
        int remainingTime = (int) (remainingSize / calcSpeed);

        if (remainingTime > 60 * 60) {// 大于一个小时显示大于1小时
            return "大于1小时";
        } else if (remainingTime > 60) {
            return "剩" + remainingTime / 60 + "分" + remainingTime % 60 + "秒";
        } else {
            return "剩" + remainingTime + "秒";
        }
    }

}
