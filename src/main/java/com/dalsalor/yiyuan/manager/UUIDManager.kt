package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.app.BTApp
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.sq.analytics.Constants2

/**
 * The device's guest id that the server hands out on the first start; it is kept in the
 * key-value store and sent with every request.
 */
class UUIDManager private constructor() {
    companion object {
        private val lazyInstance = lazy { UUIDManager() }

        @JvmStatic
        fun getInstance() = lazyInstance.value
    }

    private var cached: String? = null

    var uuid: String
        get() {
            val value = cached ?: KeyValueStore.getString2(BTApp.getContext(), Constants2.guestIdKey, "") ?: ""
            cached = value
            return value
        }
        set(value) {
            cached = value
            KeyValueStore.saveString(BTApp.getContext(), Constants2.guestIdKey, value)
        }

    fun hasUuid(): Boolean = uuid.isNotEmpty()
}
