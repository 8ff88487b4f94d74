/*
 * Base class for download actions. dispatch runs every registered listener, then each interceptor
 * in order, then the subclass's process, and finally shows a notification for game entities left
 * in an active status. The handlers shown register their listeners and interceptors in their
 * constructors. context and currentEntity are mutable fields, and each dispatch call overwrites
 * currentEntity.
 */
package sdk.core.common.module.download.handler;

import android.content.Context;
import android.os.Environment;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.FileUtils;
import sdk.core.common.module.download.notification.NotificationHelper;

public abstract class DownloadHandler {

    public Context context;

    public List<TaskChangeListener> listeners = new ArrayList<>();

    public List<Interceptor2> interceptors = new ArrayList<>();

    /**
     * Resolved at runtime, so log lines carry the concrete subclass name.
     */
    public String tag = getClass().getSimpleName();

    /**
     * Overwritten at the start of every dispatch, before any listener runs.
     */
    public DownloadEntity currentEntity;

    public DownloadHandler(Context context) {
        setContext(context);

    }

    /**
     * True for statuses 1, 7, 14 and 6, which NotificationHelper labels as running speed, paused,
     * network interrupted and waiting; any other status returns false.
     */
    public final boolean isActiveStatus(DownloadEntity downloadEntity) {
        if (downloadEntity.getStatus() == 1) {
            return true;
        }

        if (downloadEntity.getStatus() == 7) {
            return true;
        }

        if (downloadEntity.getStatus() == 14) {
            return true;
        }

        if (downloadEntity.getStatus() == 6) {
            return true;
        }
        return false;
    }

    public void addInterceptor(Interceptor2 interceptor) {
        interceptors.add(interceptor);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public void addListener(TaskChangeListener listener) {
        listeners.add(listener);
    }


    /**
     * 任务执行分发
     *
     * @param downloadEntity 依赖的实体
     */
    public void dispatch(DownloadEntity downloadEntity) {
        currentEntity = downloadEntity;
        // TT 渠道的
        if (downloadEntity.getPlatformId() == 14) {
            Logger2.log("TT", "TT删除渠道文件夹");
            String sdStatus = Environment.getExternalStorageState();
            if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(Environment.getExternalStorageDirectory(), "TTGameSDK");
                if (file.exists()) {
                    FileUtils.deleteFile(file);
                    Logger2.log("TT", "开始删除TT文件夹");
                } else {
                    Logger2.log("TT", "文件不存在 ");
                }
            }
        }

        // All listeners run before any interceptor, so a listener still sees entities that an
        // interceptor later stops.
        for (TaskChangeListener it : listeners) {
            it.onTaskChanged(downloadEntity);
        }
        for (Interceptor2 it : interceptors) {
            boolean isIntercept = it.intercept(downloadEntity);
            // False from an interceptor ends dispatch: later interceptors, process and the
            // notification are all skipped.
            if (!isIntercept) {
                Logger2.log(tag, "拦截器生效不再向下执行  " + it.toString());
                return;
            }
        }
        // The result is not used; the notification check below reads whatever status process left.
        process(downloadEntity);

        if (downloadEntity.getIsGame() == 1 && isActiveStatus(downloadEntity)) {
            NotificationHelper.getInstance(context).showNotification(downloadEntity);
        }
    }

    /**
     * 任务处理
     *
     * @param downloadEntity 依赖的实体
     */
    public abstract boolean process(DownloadEntity downloadEntity);
}
