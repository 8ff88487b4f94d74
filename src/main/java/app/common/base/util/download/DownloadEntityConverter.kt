package app.common.base.util.download

import app.core.base.user.dao.DownloadDao2
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean

/**
 * Builds download records from the game card of a chat room.
 */
object DownloadEntityConverter {
    @JvmStatic
    fun fromGameCard(data: GetImGameCardBean.Data): DownloadEntity {
        val entity = DownloadEntity()
        entity.gameId = data.gameId
        entity.url = data.downloadUrl
        entity.icon = data.gameIcon
        entity.status = 0
        entity.gameName = data.gameName
        return entity
    }

    /** 记录下载来源并保存 */
    @JvmStatic
    fun setSourceType(entity: DownloadEntity, sourceType: Int) {
        DownloadDao2.insert(entity, sourceType)
    }
}
