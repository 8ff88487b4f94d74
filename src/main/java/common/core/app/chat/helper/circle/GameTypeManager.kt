/*
 * Keeps a map from tid to an integer type, stored as JSON under the key "key_open_select_item" in
 * KeyValueStore. The stored JSON is read once, when the object is first initialised. After that,
 * getTypeByTid reads from memory and saveType updates memory and then rewrites the whole JSON.
 * fetchTid turns a gameId into a tid through a network call, and suspends until the call answers.
 */
package common.core.app.chat.helper.circle

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import qsch.qtech.qtech.user.KeyValueStore
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object GameTypeManager {

    /**
     * An empty stored string gives a fresh JSONObject, so the first run starts with no saved
     * types.
     */
    private val jsonData = run {
        var retStr = KeyValueStore.getString2(BTApp.getContext(), "key_open_select_item", "")
        var jsonData = if (!TextUtils.isEmpty(retStr)) {
            JSON.parseObject(retStr)
        } else {
            JSONObject()
        }

        jsonData
    }

    /**
     * The map read from "type" is put back under "type", so jsonData and typeMap hold the same map
     * object. An empty map is created when the key is missing.
     */
    private val typeMap = run {
        var gameTypes: MutableMap<String, Int> = if (jsonData.containsKey("type")) {
            jsonData["type"] as MutableMap<String, Int>
        } else {
            HashMap()
        }
        jsonData["type"] = gameTypes
        gameTypes
    }

    fun openGamersCircle(context: Context, jumpEnterBean: JumpEnterBean) {
        GamersCircleActivity.start(context, jumpEnterBean)
    }

    fun getTypeByTid(tid: String): Int {
        // A tid that was never saved gets type 1.
        return typeMap[tid] ?: 1
    }

    @SuppressLint("CheckResult")
    suspend fun fetchTid(gameId: Int): String {
        return suspendCancellableCoroutine { continuation ->
            if (gameId != 0) {
                val map = HashMap<String, Any>()
                map["gameId"] = gameId
                val httpServer = BTApp.getInstances().httpServer
                BasePresenter.addGetParams(map)
                httpServer.swapGameIdToTid(map).subscribe(
                    { response ->
                        if (response.isSuccess) {
                            continuation.resume(response.data.tid)
                        } else {
                            continuation.resume("")
                        }
                    },
                    { continuation.resume("") }
                )
            } else {
                continuation.resume("")
            }
        }
    }

    fun saveType(tid: String?, type: Int) {
        // A null tid is ignored and nothing is written.
        if (tid == null) {
            return
        }

        // For example, saveType("t1", 2) makes getTypeByTid("t1") return 2 now, and after a
        // restart as well, because the JSON is saved.
        typeMap[tid] = type
        jsonData["type"] = typeMap
        KeyValueStore.saveString(BTApp.getContext(), "key_open_select_item", jsonData.toString())
    }

}
