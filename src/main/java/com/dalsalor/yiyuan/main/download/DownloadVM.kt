/*
 * Publishes the download task list from DownloadTaskManager into this view model's data, reading
 * it directly when peekInstance already returns an instance.
 */
package com.dalsalor.yiyuan.main.download

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.base.vm.BaseVM
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import kotlin.concurrent.thread

class DownloadVM : BaseVM<List<DownloadEntity>>(){

    fun check(activity: DownloadActivity){
        if (DownloadTaskManager.peekInstance() != null){
            setData(DownloadTaskManager.getInstance(activity).tasks)
        }
        if (DownloadTaskManager.peekInstance() == null){
            // With no instance yet, getInstance is called on a new background thread instead of
            // the caller's thread.
            thread {
                setData(DownloadTaskManager.getInstance(activity).tasks)
            }
        }
    }
}
