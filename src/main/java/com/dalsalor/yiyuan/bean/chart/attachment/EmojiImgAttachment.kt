package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.google.gson.JsonElement

/** A collected emoji image sent as a chat message; data is the emoji. */
class EmojiImgAttachment(
    var data: CollectEmojiBean? = null
) : CustomAttachment(CustomAttachParser.EMOJI_IMG) {
    override fun packData(): JsonElement? = GSON.toJsonTree(data)
}
