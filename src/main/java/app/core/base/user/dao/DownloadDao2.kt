package app.core.base.user.dao

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import qsch.qtech.qtech.for_.download.DownloadTaskManager

/**
 * Builds download records from the various game beans and stores them in the task manager.
 * The Int passed with a record is the download source (event id) used by download tracking.
 */
object DownloadDao2 {

    @JvmStatic
    fun createEntity(gameId: Int, game: GameInfoResult.DataBean): DownloadEntity = DownloadEntity().apply {
        this.gameId = gameId
        gameName = game.gameName
        gameNamePrefix = game.gameNamePrefix
        gameNameSuffix = game.gameNameSuffix
        icon = game.gameIcon
        url = game.downloadUrl
        packageName = game.packageName
        packageType = game.packageType
        md5 = game.md5code
        status = 0
    }

    @JvmStatic
    fun buildEntity(gameId: Int, game: GameInfoResult.DataBean): DownloadEntity = createEntity(gameId, game)

    @JvmStatic
    fun createDownEntityData(data: RedEnvelopeBean): DownloadEntity =
        createEntity(data.imGoodGameVo.gameId, data.imGoodGameVo)

    @JvmStatic
    fun buildTopGameEntity(gameId: Int, game: GameTopicBean.DataBeanX.ContentListBean.DataBean): DownloadEntity =
        DownloadEntity().apply {
            this.gameId = gameId
            gameName = game.gameName
            gameNamePrefix = game.gameNamePrefix
            gameNameSuffix = game.gameNameSuffix
            icon = game.gameIcon
            status = 0
        }

    @JvmStatic
    fun createFromGame(game: SingleSpreadGameBean): DownloadEntity = DownloadEntity().apply {
        gameId = game.gameId
        gameName = game.gameName
        icon = game.gameIcon
        url = game.downloadUrl
        packageName = game.packageName
        md5 = game.md5code
        status = 0
    }

    @JvmStatic
    fun createEntity(bean: DownloadDefaultBean): DownloadEntity = DownloadEntity().apply {
        gameId = bean.gameId
        gameName = bean.gameName
        url = bean.downloadUrl
        packageName = bean.packageName
        status = 0
    }

    /** Sets the download source of the record. */
    @JvmStatic
    fun updateEntity(entity: DownloadEntity, eventId: Int): DownloadEntity {
        entity.eventId = eventId
        return entity
    }

    @JvmStatic
    fun updateStatus(entity: DownloadEntity, eventId: Int): DownloadEntity = updateEntity(entity, eventId)

    @JvmStatic
    fun saveEntity(entity: DownloadEntity) {
        DownloadTaskManager.peekInstance()?.addTask(entity)
    }

    @JvmStatic
    fun insert(entity: DownloadEntity, eventId: Int) {
        updateEntity(entity, eventId)
        saveEntity(entity)
    }

    @JvmStatic
    fun saveEntity(entity: DownloadEntity, gameId: Int, gameName: String?, eventName: String?, eventId: Int) {
        entity.gameId = gameId
        entity.gameName = gameName
        entity.eventName = eventName
        insert(entity, eventId)
    }

    /** Marks the record as started from a subject (topic) page. */
    @JvmStatic
    fun trackDownload(entity: DownloadEntity, subjectId: Int, subjectName: String?, pageName: String?, subjectType: String?) {
        entity.pagerName = pageName
        entity.eventId = subjectId
        entity.eventName = subjectName
        entity.subType = subjectType?.toIntOrNull() ?: 0
    }
}
