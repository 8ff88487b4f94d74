/*
 * Loads the notice record saved as a JSON string and exposes its "notice" object as a mutable map
 * of flags, held by a lazily created singleton.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dalsalor.yiyuan.app.BTApp
import qsch.qtech.qtech.user.KeyValueStore

class NoticeHelper {

    private val recordJson: JSONObject =
        KeyValueStore.getString2(BTApp.getContext(), "key_new_notice_record", "").let {
            if (!TextUtils.isEmpty(it)) {
                JSON.parseObject(it)
            } else {
                JSONObject()
            }
        }
    private val noticeRecord: MutableMap<String, Boolean>

    init {
        @Suppress("UNCHECKED_CAST")
        noticeRecord = if (recordJson.containsKey("notice")) {
            recordJson["notice"] as MutableMap<String, Boolean>
        } else {
            hashMapOf()
        }
        // Putting the map back into recordJson keeps both pointing at the same object, so changes
        // to noticeRecord also show up in recordJson, including when the map was newly created.
        recordJson["notice"] = noticeRecord
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NoticeHelper()
        }
    }
}
