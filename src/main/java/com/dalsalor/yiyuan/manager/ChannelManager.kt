package com.dalsalor.yiyuan.manager

import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import com.dalsalor.yiyuan.app.BTApp
import org.json.JSONObject

class ChannelManager private constructor() {
    companion object {
        private val lazyInstance = lazy { ChannelManager() }

        fun getInstance() = lazyInstance.value
    }

    var pcGuestId: String = ""
        private set

    /**
     * pcGuestId is not parsed again when this is set.
     */
    var channel: String = ""

    // Falls back to the default spread channel when no channel was saved
    fun getChannelJson(): String {
        if (channel.isEmpty()) {
            return "{\"spreadChannel\":\"XF-doudibao_1122\"}"
        }
        return channel
    }

    private fun parseGuestId(channel: String) {
        if (StringUtils2.isEmpty(channel)) return

        try {
            val json = JSONObject(channel)
            if (json.has("guestid")) {
                pcGuestId = json.optString("guestid")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Must stay below the pcGuestId and channel declarations: initializers run in order, and above
     * them their defaults would overwrite what loadChannel sets.
     */
    init {
        loadChannel()
    }

    private fun loadChannel() {
        channel = SessionUtils.getChannel(BTApp.getContext())
        parseGuestId(channel)
    }
}
