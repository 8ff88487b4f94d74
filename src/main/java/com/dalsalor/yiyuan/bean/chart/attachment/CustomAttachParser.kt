package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/** Turns a custom message's JSON {"type", "data"} into the attachment for its type. */
class CustomAttachParser {

    fun parse(attach: String?): MsgAttachment? {
        if (attach.isNullOrEmpty()) return null
        return try {
            val json = CustomAttachment.GSON.fromJson(attach, JsonObject::class.java) ?: return null
            val type = json.get("type")?.asInt ?: return null
            val data = json.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val gson = CustomAttachment.GSON
            val attachment: CustomAttachment = when (type) {
                LINK -> gson.fromJson(data, LinkAttachment::class.java)
                WIKI -> gson.fromJson(data, WikiAttachment::class.java)
                LINK_MSG -> gson.fromJson(data, LinkMsgAttachment::class.java)
                TOPIC -> gson.fromJson(data, TopicAttachment::class.java)
                COMMUNITY -> gson.fromJson(data, CommunityAttachment::class.java)
                RICH_TEXT -> gson.fromJson(data, RichTextAttachment::class.java)
                RED_PACKET, RED_PACKET_COIN -> RedPacketAttachment(type, gson.fromJson(data, RedEnvelopeMsgBean::class.java))
                RED_ENVELOPE_MSG, RED_ENVELOPE_COIN_MSG -> gson.fromJson(data, RedEnvelopeMsgAttachment::class.java)
                GAME_INFO -> gson.fromJson(data, GameInfoAttachment::class.java)
                EMOJI_IMG -> EmojiImgAttachment(gson.fromJson(data, CollectEmojiBean::class.java))
                WIKI_INDIVIDUAL -> WikiIndividualAttachment(gson.fromJson(data, WikiIndividualAttachment.WikiData::class.java))
                TRAN_TOPIC_NOTICE -> TranTopicNoticeAttachment(gson.fromJson(data, TranTopicNoticeAttachment.NoticeData::class.java))
                else -> return null
            }
            attachment.type = type
            attachment
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        // Types 10..15, 10001 and 70001..70003 follow from the view types ReceiverUtil.createViewHolder builds
        // (1003 + type incoming, 10004 + type outgoing).
        const val LINK = 10
        const val WIKI = 11
        const val LINK_MSG = 12
        const val TOPIC = 13
        const val COMMUNITY = 14
        const val RICH_TEXT = 15
        // The code gives no values for the red-packet types: they are numbered in the order declared here,
        // following the types above (so no view type collides).
        const val RED_PACKET = 16
        const val RED_PACKET_COIN = 17
        const val RED_ENVELOPE_MSG = 18
        const val RED_ENVELOPE_COIN_MSG = 19
        const val GAME_INFO = 10001
        const val EMOJI_IMG = 70001
        const val WIKI_INDIVIDUAL = 70002
        const val TRAN_TOPIC_NOTICE = 70003
    }
}
