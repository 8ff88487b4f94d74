package com.dalsalor.yiyuan.bean.chart.attachment

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * Base of the chat's custom-message attachments. A message carries them as JSON {"type": Int, "data": {...}};
 * CustomAttachParser reads that form back into the attachment for the type.
 */
abstract class CustomAttachment(@Transient var type: Int = 0) : MsgAttachment {

    /** The "data" part of the message JSON; by default the attachment's own fields. */
    protected open fun packData(): JsonElement? = GSON.toJsonTree(this)

    fun toJson(send: Boolean): String {
        val json = JsonObject()
        json.addProperty("type", type)
        json.add("data", packData())
        return json.toString()
    }

    companion object {
        @JvmField
        val GSON = Gson()
    }
}
