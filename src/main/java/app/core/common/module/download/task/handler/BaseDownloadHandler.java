/*
 * Abstract base for download task handlers; subclasses supply the TaskChangeListener callback and
 * are built with a Context.
 */
package app.core.common.module.download.task.handler;

import android.content.Context;

import sdk.core.common.module.download.handler.TaskChangeListener;

/**
 * 下载任务处理基类
 */
public abstract class BaseDownloadHandler implements TaskChangeListener {


    public BaseDownloadHandler(Context context) {
    }
}
