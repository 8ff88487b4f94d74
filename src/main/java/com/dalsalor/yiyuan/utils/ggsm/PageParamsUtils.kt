package com.dalsalor.yiyuan.utils.ggsm

import android.app.Activity
import androidx.fragment.app.Fragment
import com.growingio.android.sdk.collection.AbstractGrowingIO
import java.util.WeakHashMap

/**
 * Page variables for the analytics SDK: a screen that shows a game or a chat room records its id
 * and name, and a fragment created in that screen reports the same values as its page.
 */
class PageParamsUtils private constructor() {

    companion object {
        @JvmStatic
        val instance: PageParamsUtils by lazy { PageParamsUtils() }
    }

    private val pageParams = WeakHashMap<Activity, Map<String, Any>>()

    fun attach(fragment: Fragment) {
        val activity = fragment.activity ?: return
        val params = pageParams[activity] ?: return
        record(fragment.javaClass.simpleName, params)
    }

    fun setGameParams(activity: Activity, gameId: Int, gameName: String?) {
        setParams(activity, mapOf("gameId" to gameId, "gameName" to (gameName ?: "")))
    }

    fun setRoomParams(activity: Activity, roomId: String?, roomName: String?) {
        setParams(activity, mapOf("roomId" to (roomId ?: ""), "roomName" to (roomName ?: "")))
    }

    private fun setParams(activity: Activity, params: Map<String, Any>) {
        pageParams[activity] = params
        record(activity.javaClass.simpleName, params)
    }

    private fun record(page: String, params: Map<String, Any>) {
        AbstractGrowingIO.record("pvar", params + ("page" to page))
    }
}
