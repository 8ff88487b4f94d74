/*
 * Handler whose process does nothing and returns true, so dispatch only runs listeners,
 * interceptors and the notification check.
 */
package sdk.core.common.module.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 无操作的处理器 用于中转事件
 */
public class PassThroughHandler extends DownloadHandler {


    public PassThroughHandler(Context context) {
        super(context);
    }

    @Override
    public boolean process(DownloadEntity downloadEntity) {
        return true;
    }
}
