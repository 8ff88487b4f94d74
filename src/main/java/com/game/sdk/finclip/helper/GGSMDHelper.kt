package com.game.sdk.finclip.helper

import com.game.sdk.manager.FinAppProcessDataManager
import com.growingio.android.sdk.collection.AbstractGrowingIO

/**
 * GrowingIO events of the mini game SDK, sent with the game being played.
 */
object GGSMDHelper {

    /** Reports the event for the running mini game with this exec type (e.g. "失败"). */
    fun reportWithGame(event: String, execType: String?) {
        val game = FinAppProcessDataManager.getMiniGameInfo()
        reportData(event, DataReportBean(game.gameId, game.gameName, execType, ""))
    }

    fun reportData(event: String, bean: DataReportBean) {
        val details = LinkedHashMap<String, Any>()
        details["game_id"] = bean.gameId
        details["game_name"] = bean.gameName ?: ""
        if (!bean.execType.isNullOrEmpty()) details["exec_type"] = bean.execType!!
        if (!bean.extra.isNullOrEmpty()) details["extra"] = bean.extra!!
        AbstractGrowingIO.record("custom:$event", details)
    }
}
