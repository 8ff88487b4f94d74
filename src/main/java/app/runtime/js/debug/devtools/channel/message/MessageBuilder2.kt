/*
 * Serializes values to JSON strings for the channel. connectToChannelJson wraps an action,
 * channelId and type of "sdk" object in a JsonMessage before toJson serializes it.
 */
package app.runtime.js.debug.devtools.channel.message

import app.runtime.js.debug.devtools.channel.model.JsonMessage
import org.json.JSONObject
import qsch.tsch.sq.sq.stech.ech.sq

object MessageBuilder2 {

    fun toJson(value: Any?): String {
        return sq().qtech(value, JSONObject::class.java).toString();
    }

    fun connectToChannelJson(channelId: String): String {
        return toJson(JsonMessage(JSONObject()
            .put("action", "connectToChannel")
            .put("channelId", channelId)
            .put("type", "sdk")))
    }
}
