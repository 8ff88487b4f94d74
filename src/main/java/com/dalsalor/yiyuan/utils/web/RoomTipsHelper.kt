package com.dalsalor.yiyuan.utils.web

import com.dalsalor.yiyuan.bean.chart.RoomTipsParams
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import org.json.JSONArray
import org.json.JSONObject

/**
 * 网页查询群聊提示：[RoomTipsParams.roomInfo] 是群 id 的 JSON 数组（元素为 id，或带 tid/roomId 的对象），
 * 按顺序给每个群一条 {roomId, unreadCount, content, time}，取自最近会话；没有会话的群未读为 0。
 */
object RoomTipsHelper {

    @JvmStatic
    fun requestRoomTips(params: RoomTipsParams, callback: (List<JSONObject>) -> Unit) {
        val roomIds = parseRoomIds(params.roomInfo)
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(result: List<RecentContact>?) {
                    callback(buildTips(roomIds, result.orEmpty()))
                }

                override fun onFailed(code: Int) {
                    callback(buildTips(roomIds, emptyList()))
                }

                override fun onException(exception: Throwable?) {
                    callback(buildTips(roomIds, emptyList()))
                }
            })
    }

    private fun parseRoomIds(roomInfo: String): List<String> {
        val ids = ArrayList<String>()
        try {
            val array = JSONArray(roomInfo)
            for (i in 0 until array.length()) {
                val item = array.get(i)
                val id = if (item is JSONObject) item.optString("tid", item.optString("roomId")) else item.toString()
                if (id.isNotEmpty()) ids.add(id)
            }
        } catch (e: Exception) {
            roomInfo.split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { ids.add(it) }
        }
        return ids
    }

    private fun buildTips(roomIds: List<String>, contacts: List<RecentContact>): List<JSONObject> {
        val byId = contacts.associateBy { it.contactId }
        return roomIds.map { id ->
            val contact = byId[id]
            JSONObject().apply {
                put("roomId", id)
                put("unreadCount", contact?.unreadCount ?: 0)
                put("content", contact?.content ?: "")
                put("time", contact?.time ?: 0L)
            }
        }
    }
}
