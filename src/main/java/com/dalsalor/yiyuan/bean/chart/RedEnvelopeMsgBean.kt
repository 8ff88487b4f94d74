package com.dalsalor.yiyuan.bean.chart

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * A red packet as a chat message carries it (the data of RedPacketAttachment) and as the global
 * red-packet broadcast attachment; redEnvelopeBean is the packet's detail once fetched.
 */
data class RedEnvelopeMsgBean(
    var tids: List<String> = emptyList()
) : MsgAttachment {
    var id: Int = 0
    var pollingId: String = ""
    var tid: String? = null
    var sessionType: Int = 0
    var redPackType: Int = 0
    var reward_state: Int = 0
    var author_icon: String? = null
    var senderPlatformId: String? = null
    var redPackStateType: Int = 0
    var redPackName: String? = null
    var redPackContent: String? = null
    var redPackCondition: String? = null
    var awardType: Int = 0
    var redEnvelopeBean: RedEnvelopeBean? = null
}
