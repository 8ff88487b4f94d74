package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.details.GameInfoResult

/** A game card shared into a chat; link carries the shared game's id. */
class GameInfoAttachment(
    var title: String = "",
    var img: String = "",
    var link: String = "",
    var from_type: Int = 0,
    var senderPlatformId: String? = null,
    var gameInfo: GameInfoResult.DataBean = GameInfoResult.DataBean()
) : CustomAttachment(CustomAttachParser.GAME_INFO) {
    var data: String = ""
}
