package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean
import com.google.gson.JsonElement

/** A red packet sent into a chat (types RED_PACKET / RED_PACKET_COIN); data is the packet. */
class RedPacketAttachment(
    type: Int = CustomAttachParser.RED_PACKET,
    var data: RedEnvelopeMsgBean? = null
) : CustomAttachment(type) {
    override fun packData(): JsonElement? = GSON.toJsonTree(data)
}
