/*
 * Handles taps on a group's bottom-navigation entry. It reads the bean's jump type and URL, logs
 * an analytics event with NimManager's current room id and name, and opens either the topic screen
 * or the wiki web page in the fragment's activity.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.web.WikiWebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.core.logic.web.WikiWebHelper
import qsch.qtech.sq.analytics.EventTracker

/**
 * 群导航按钮点击监听器：
 * - 处理不同类型的点击事件（话题、Wiki）
 * - 进行埋点统计并跳转到相应页面
 */
class ChatRoomGroupClickListener(private val bean: ImGroupBottomNavigatorBean, private val fragment: ChatRoomFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        // Reports the click to the GrowingIO agent before any early return.
        VdsAgent.onClick(this, view)
        // A null jumpUrl ends the handler with no tracking and no navigation.
        val jumpUrl: String = bean.jumpUrl ?: return
        val jumpType: Int? = bean.jumpType
        
        // Type 1 opens the topic page and type 3 opens the wiki page. A null type or any other
        // type does nothing after the agent call.
        if (jumpType == null || jumpType != 1) { // 1：话题页，3：网页
            if (jumpType != null && jumpType == 3) {
                EventTracker.trackWikiClick(
                    NimManager.getInstance().roomId,
                    NimManager.getInstance().roomName
                )
                // Opens the wiki with the default type, an empty string and the fragment's
                // tracking data.
                WikiWebActivity.jump(
                    fragment.requireActivity(),
                    false,
                    jumpUrl,
                    WikiWebHelper.TYPE_DEFAULT,
                    "", fragment.getTrackData()
                )
            }
        } else {
            EventTracker.trackTopicClick(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                bean.jumpUrl
            )
            GameTopicActivity.start(fragment.requireActivity(), jumpUrl, null)
        }
    }
}
