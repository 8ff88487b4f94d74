package com.dalsalor.yiyuan.bean.chart

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class RedEnvelopeBean(
    var id: Int = 0,
    var pollingId: String = "",
    var imGoodGameVo: ImGoodGameVo = ImGoodGameVo(),
    var type: Int = 0,
    var receiveStatus: Int = 0,
    var status: Int = 0,
    var awardType: Int = 0,
    var nowNum: Int = 0,
    var awardData: String = "",
    var openFormSource: Int = 0,
    var expanded: Boolean = false,
    var name: String = "",
    var remindStatus: Int = 0,
    var icon: String = "",
    var sendDec: String = "",
    var orderRedEnvelopeDay: String = "",
    var orderRedEnvelopeHour: String = "",
    var orderRedEnvelopeMin: String = "",
    var pollingCondition: String = ""
) : ApiResponse2() {
    // receiveStatus 0: not opened yet
    fun showOpenRedPacketDialog(): Boolean = receiveStatus == 0
    data class ImGoodGameVo(
        var status: Int = 0,
        var reserveStatus: Int = 0,
        var reserve: Int = 0,
        var gameId: Int = 0,
        var gameName: String = "",
        var gameOs: String = ""
    )
}
