package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult

/**
 * A red packet of the room; it also sits in the activity bar above the chat.
 */
data class RedEnvelopeBean(
    var id: Int = 0,
    var pollingId: String = "",
    var imGoodGameVo: GameInfoResult.DataBean = GameInfoResult.DataBean(),
    var type: Int = 0,
    var receiveStatus: Int = 0,
    var status: Int = 0,
    var awardType: Int = 0,
    var nowNum: Int = 0,
    var awardData: RecEnvelopeResultBean? = null,
    var openFormSource: Int = 0,
    var name: String = "",
    var remindStatus: Int = 0,
    var icon: String = "",
    var sendDec: String = "",
    var orderRedEnvelopeDay: String = "",
    var orderRedEnvelopeHour: String = "",
    var orderRedEnvelopeMin: String = "",
    var pollingCondition: Int = 0
) : ExpandableActivityBean() {
    // receiveStatus 0: not opened yet
    fun showOpenRedPacketDialog(): Boolean = receiveStatus == 0

    override fun copyBean(): ExpandableActivityBean = copy()
}
