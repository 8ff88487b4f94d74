/*
 * Looks up stored download records through the DownloadTaskManager instance for the app context.
 * The lookup is by URL or by numeric id, and either returns null when nothing matches.
 */
package app.core.common.helper

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import qsch.qtech.qtech.for_.download.DownloadTaskManager

/**
 * 统一封装下载记录查询
 */
object DownloadQueryHelper {
    @JvmStatic
    fun findDownloadByUrl(url: String): DownloadEntity? {
        return DownloadTaskManager.getInstance(BTApp.getContext())
            .findByUrl(url)
    }

    /**
     * The id is passed to findByGameId.
     */
    fun findDownloadById(id: Int): DownloadEntity? {
        return DownloadTaskManager.getInstance(BTApp.getContext())
            .findByGameId(id)
    }
}
