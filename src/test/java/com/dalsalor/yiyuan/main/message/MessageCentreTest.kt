package com.dalsalor.yiyuan.main.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.JobScreens
import com.dalsalor.yiyuan.main.JobScreens.Companion.tap
import com.dalsalor.yiyuan.main.JobScreens.Companion.texts
import com.dalsalor.yiyuan.main.JobScreens.Companion.viewWithText
import com.dalsalor.yiyuan.main.message.activity.MessageActivity
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity
import com.dalsalor.yiyuan.main.message.activity.MessageDetailActivity
import com.dalsalor.yiyuan.main.message.activity.MessageInteractiveActivity
import com.dalsalor.yiyuan.main.message.activity.MessageOfficialActivity
import com.dalsalor.yiyuan.main.message.activity.MessageSettingActivity
import com.dalsalor.yiyuan.main.message.activity.NewFanActivity
import com.dalsalor.yiyuan.main.message.fragment.DianzanHuifuFragment
import android.widget.CompoundButton
import android.widget.TextView
import com.welvezo.youxiaofugdtyz01.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.appapi.LocalServerRule
import stub.appapi.OnScreen

/**
 * The message centre from the mine tab: the message types with their unread counts from the local
 * server, a type's messages, and opening a message marks it read there and on the server; a message's
 * swipe menu deletes it, and the clear button marks every type read.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCentreTest {

    @get:Rule
    val local = LocalServerRule()
    private val screens = JobScreens()

    @After
    fun close() = screens.close()

    /** The drawn row of [list] that shows [title]. */
    private fun row(list: RecyclerView, title: String): View? =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)).itemView }
            .firstOrNull { texts(it).contains(title) }

    private fun unread(row: View?): String? =
        row?.findViewById<android.widget.TextView>(R.id.tv_red_point)?.takeIf { it.isShown }?.text?.toString()

    /** The message centre opened from the mine tab, once its types are drawn. */
    private fun centre(): MessageCenterActivity {
        screens.login()
        val main = screens.mineTab()
        main.findViewById<View>(R.id.btn_msg).performClick()
        val centre = screens.next(main, MessageCenterActivity::class.java)
        screens.waitFor { row(centre.findViewById(R.id.rv), "互动消息") != null }
        return centre
    }

    @Test
    fun typesShowUnreadCountsAndOpeningAMessageMarksItRead() {
        val centre = centre()
        val types = centre.findViewById<RecyclerView>(R.id.rv)
        assertEquals("2", unread(row(types, "官方消息")))
        assertEquals("1", unread(row(types, "互动消息")))
        assertEquals(null, unread(row(types, "小助手")))

        tap(viewWithText(row(types, "官方消息"), "官方消息")!!)
        val official = screens.next(centre, MessageOfficialActivity::class.java)
        val messages = official.findViewById<RecyclerView>(R.id.recyclerView)
        screens.waitFor { row(messages, "新版本更新说明") != null }
        assertTrue(texts(official).containsAll(listOf("服务器维护公告", "欢迎加入")))
        assertTrue(row(messages, "新版本更新说明")!!.findViewById<View>(R.id.tv_red_point).isShown)
        assertFalse(row(messages, "欢迎加入")!!.findViewById<View>(R.id.tv_red_point).isShown)

        tap(viewWithText(row(messages, "新版本更新说明"), "新版本更新说明")!!)
        screens.idle()
        assertFalse(row(messages, "新版本更新说明")!!.findViewById<View>(R.id.tv_red_point).isShown)
        screens.waitFor { shadowOf(official).peekNextStartedActivity() != null }
        val detail = screens.next(official, MessageDetailActivity::class.java)
        screens.waitFor { texts(detail).contains("社区支持发布投票啦。") }
        assertTrue(texts(detail).toString(), texts(detail).contains("社区支持发布投票啦。"))

        // back in the centre, the server counts one unread official message
        screens.resume(centre)
        screens.waitFor { unread(row(types, "官方消息")) == "1" }
        assertEquals("1", unread(row(types, "官方消息")))
    }

    @Test
    fun swipeDeletesAMessageAndClearingMarksEveryTypeRead() {
        val centre = centre()
        val types = centre.findViewById<RecyclerView>(R.id.rv)
        tap(viewWithText(row(types, "官方消息"), "官方消息")!!)
        val official = screens.next(centre, MessageOfficialActivity::class.java)
        val messages = official.findViewById<RecyclerView>(R.id.recyclerView)
        screens.waitFor { row(messages, "服务器维护公告") != null }

        // the row's swipe menu deletes the message: it leaves the list and the server's list
        tap(viewWithText(row(messages, "服务器维护公告"), "删除")!!)
        screens.waitFor { row(messages, "服务器维护公告") == null }
        assertTrue(texts(official).toString(), texts(official).containsAll(listOf("新版本更新说明", "欢迎加入")))
        assertFalse(texts(official).contains("服务器维护公告"))
        val listed = local.server.answer("messageType/getSpecificMessageTypeList", mapOf<String, Any>("type" to 0)).toString()
        assertFalse(listed, listed.contains("服务器维护公告"))

        // back in the centre, the clear button (once confirmed) takes every unread count away
        screens.resume(centre)
        screens.waitFor { unread(row(types, "互动消息")) == "1" }
        centre.findViewById<View>(R.id.iv_clear).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(texts(confirm.window!!.decorView).contains("是否清空所有红点，并标为已读？"))
        confirm.findViewById<View>(R.id.okButton).performClick()
        screens.waitFor { unread(row(types, "互动消息")) == null && unread(row(types, "官方消息")) == null }
        assertEquals(null, unread(row(types, "官方消息")))
        assertEquals(null, unread(row(types, "互动消息")))
    }

    @Test
    fun refreshingTheInteractiveListAfterItsOnlyMessageWasDeletedElsewhereDropsTheRow() {
        val centre = centre()
        tap(viewWithText(row(centre.findViewById(R.id.rv), "互动消息"), "互动消息")!!)
        val interactive = screens.next(centre, MessageInteractiveActivity::class.java)
        val messages = interactive.findViewById<RecyclerView>(R.id.recyclerView)
        screens.waitFor { row(messages, "阿杰 回复了你") != null }
        assertTrue(texts(interactive).toString(), row(messages, "阿杰 回复了你") != null)

        // the user deletes the message on another device; a pull-to-refresh then gets an empty first page
        local.server.answer("message/remove", mapOf<String, Any>("id" to "6201"))
        interactive.onRefresh()
        screens.waitFor { row(messages, "阿杰 回复了你") == null }
        assertEquals(null, row(messages, "阿杰 回复了你"))
        assertFalse(texts(interactive).toString(), texts(interactive).contains("有用，谢谢"))
    }

    @Test
    fun aFailedNextPageOfRepliesIsAskedForAgainOnTheNextLoadMore() {
        screens.login()
        val screen = screens.open(MessageActivity::class.java, null)
        val replies = { screen.supportFragmentManager.fragments.firstOrNull { it is DianzanHuifuFragment } as DianzanHuifuFragment? }
        screens.waitFor { replies()?.viewModel?.data?.value != null }
        val list = replies()!!
        assertEquals(1, list.viewModel.currentPage())

        // the list's end asks for the next page with the server gone: that page fails, and so do the
        // load-mores after it
        local.server.stop()
        list.viewModel.loadMore(list, list.messageType)
        screens.waitFor { false }
        // with the server back, the next load-more asks for page 2 again, not a page after it
        local.server.start(System.getProperty("appapi.port").toInt())
        screens.waitFor { list.viewModel.currentPage() == 2 }
        assertEquals(2, list.viewModel.currentPage())
    }

    @Test
    fun settingTurnedOnStaysOnWhenTheSettingsOpenAgain() {
        val centre = centre()
        val open = {
            centre.findViewById<View>(R.id.tv_setting).performClick()
            screens.next(centre, MessageSettingActivity::class.java).also { settings ->
                screens.waitFor { row(settings.findViewById(R.id.recyclerView), "新增粉丝") != null }
            }
        }
        val switch = { settings: MessageSettingActivity, name: String ->
            row(settings.findViewById(R.id.recyclerView), name)!!.findViewById<CompoundButton>(R.id.sb) }
        val settings = open()
        assertTrue(texts(settings).toString(), texts(settings).containsAll(listOf("回复我的", "赞了我的", "新增粉丝")))
        assertTrue(switch(settings, "回复我的").isChecked)
        assertFalse(switch(settings, "新增粉丝").isChecked)

        switch(settings, "新增粉丝").performClick()
        screens.waitFor { local.server.answer("getMessageCommands", HashMap()).toString().contains("name=新增粉丝, icon=http://127.0.0.1/img/set_fans.png, open=1") }
        screens.finish(settings)
        val again = open()
        screens.waitFor { switch(again, "新增粉丝").isChecked }
        assertTrue(switch(again, "新增粉丝").isChecked)
        assertTrue(switch(again, "回复我的").isChecked)
    }

    @Test
    fun newFansListTheFollowersAndFollowingOneBackChangesItsRow() {
        val centre = centre()
        tap(viewWithText(row(centre.findViewById(R.id.rv), "互动消息"), "互动消息")!!)
        val interactive = screens.next(centre, MessageInteractiveActivity::class.java)
        val badge = interactive.findViewById<TextView>(R.id.vRedCount)
        screens.waitFor { badge.isShown }
        assertEquals("2", badge.text.toString())

        tap(interactive.findViewById(R.id.btnReadAll))
        val fans = screens.next(interactive, NewFanActivity::class.java)
        val list = fans.findViewById<RecyclerView>(R.id.recyclerView)
        val follow = { name: String -> row(list, name)?.findViewById<TextView>(R.id.followButton)?.text?.toString() }
        screens.waitFor { row(list, "小鱼") != null && row(list, "阿杰") != null }
        assertEquals("关注", follow("小鱼"))
        assertEquals("关注", follow("阿杰"))

        tap(row(list, "小鱼")!!.findViewById(R.id.followButton))
        screens.waitFor { follow("小鱼") == "已关注" }
        assertEquals("已关注", follow("小鱼"))
        assertEquals("关注", follow("阿杰"))
    }

    @Test
    fun newFansOfAUserWithoutFollowersShowTheEmptyWord() {
        local.server.answer("user/applogin/username/new", mapOf<String, Any>("username" to "haifeng", "password" to "wave3003"))
        val centre = centre()
        tap(viewWithText(row(centre.findViewById(R.id.rv), "互动消息"), "互动消息")!!)
        val interactive = screens.next(centre, MessageInteractiveActivity::class.java)
        tap(interactive.findViewById(R.id.btnReadAll))
        val fans = screens.next(interactive, NewFanActivity::class.java)
        screens.waitFor { texts(fans).contains("暂无新增粉丝") }
        assertTrue(texts(fans).toString(), texts(fans).contains("暂无新增粉丝"))
        assertEquals(emptyList<String>(), OnScreen.toasts())
    }

    @Test
    fun mineTabsMessageBadgeCountsTheUnreadMessagesUntilAllAreRead() {
        screens.login()
        val main = screens.mineTab()
        val badge = main.findViewById<TextView>(R.id.tv_msg_count)
        screens.waitFor { badge.isShown }
        assertEquals("3", badge.text.toString())

        main.findViewById<View>(R.id.btn_msg).performClick()
        val centre = screens.next(main, MessageCenterActivity::class.java)
        centre.findViewById<View>(R.id.iv_clear).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okButton).performClick()
        screens.waitFor { local.server.answer("messageType/getRedPoint", HashMap()).toString().contains("msgCount=0") }
        screens.finish(centre)
        screens.resume(main)
        screens.waitFor { !badge.isShown }
        assertFalse(badge.isShown)

        // another user's message keeps its state: 小鱼's system notice (6605) is still unread
        local.server.answer("user/applogin/username/new", mapOf<String, Any>("username" to "xiaoyu", "password" to "fish2024"))
        val notices = local.server.answer("message/listv2", HashMap()).toString()
        assertTrue(notices, notices.contains("systemMsgNum=1"))
    }
}
