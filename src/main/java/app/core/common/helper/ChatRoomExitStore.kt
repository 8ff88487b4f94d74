/*
 * Keeps the time each chat room was exited as one JSON map in the key-value store. recordExitTime
 * reads the whole map, changes one entry and writes all of it back.
 */
package app.core.common.helper

import com.dalsalor.yiyuan.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import qsch.qtech.qtech.user.KeyValueStore

internal object ChatRoomExitStore {

    /**
     * 各聊天室的退出时间，单位为秒
     */
    fun getExitTimesInSeconds(): Map<String, Long> {
        val exitTimes = readExitTimes()
        // Stored values are milliseconds, and the division truncates, so 5999 becomes 5.
        return exitTimes.mapValues { (_, milliseconds) ->
            milliseconds / 1000
        }
    }

    fun recordExitTime(tid: String) {
        val exitTimes = readExitTimes().toMutableMap()
        // If the tid is already present, its old time is overwritten.
        exitTimes[tid] = System.currentTimeMillis()
        KeyValueStore.saveString2("key_chat_room_exit_time", GsonUtils.toJsonString(exitTimes))
    }

    fun readExitTimes(): Map<String, Long> {
        val json = KeyValueStore.getString("key_chat_room_exit_time")
        // A null result from fromJson becomes an empty map, so callers never get null.
        return GsonUtils.fromJson<Map<String, Long>>(
            json,
            object : TypeToken<Map<String, Long>>() {}
        ) ?: emptyMap()
    }
}
