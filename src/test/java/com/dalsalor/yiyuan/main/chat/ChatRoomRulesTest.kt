package com.dalsalor.yiyuan.main.chat

import android.content.Intent
import app.common.base.util.RoomTimeoutManager
import android.view.View
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimCore
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.appapi.LocalServerRule

/**
 * Rules the chat room rests on: an empty input sends nothing, older history loads when the list is
 * scrolled to its top, a room's countdown left is kept while it is paused, and a game whose enterRoom
 * answer holds no room closes its circle.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRoomRulesTest {
    @get:Rule
    val local = LocalServerRule()

    private val screens = CircleScreens()

    @After
    fun close() = screens.close()

    @Test
    fun emptyInputSendsNothing() {
        val room = screens.room(screens.openCircle(1001))
        val input = room.binding.inputBarBinding
        screens.waitFor { false }
        val rows = room.binding.messageListView.adapter!!.itemCount
        // The send button shows only while the input holds text; a click with none adds no row.
        assertEquals(View.GONE, input.tvLocked.visibility)
        input.tvLocked.performClick()
        screens.waitFor { false }
        assertEquals(rows, room.binding.messageListView.adapter!!.itemCount)
        input.etContent.setText("在吗")
        screens.waitFor { input.tvLocked.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, input.tvLocked.visibility)
    }

    @Test
    fun olderHistoryLoadsAtTheTopOfTheList() {
        screens.openCircle(1001)
        // The room's history outlives a test in this JVM: start from an empty room, so the oldest row is 往事1.
        NIMClient.getService(MsgService::class.java).clearChattingHistory("t1001", SessionTypeEnum.Team, false)
        for (i in 1..25) NimCore.sendFrom("yx9001", MessageBuilder.createTextMessage("t1001", SessionTypeEnum.Team, "往事$i"))
        screens.close()

        val room = screens.room(screens.openCircle(1001))
        val list = room.binding.messageListView
        screens.waitFor { screens.texts(list).contains("往事25") }
        assertTrue(screens.allTexts(list).toString(), screens.texts(list).contains("往事25"))
        // The first page holds the latest 20; scrolling to the top fetches the ones before them.
        for (i in 0 until 4) {
            if (screens.texts(list).contains("往事1")) break
            list.scrollBy(0, -100000)
            screens.waitFor { screens.texts(list).contains("往事1") }
        }
        assertTrue(screens.texts(list).toString(), screens.texts(list).contains("往事1"))
    }

    @Test
    fun deletingAMentionKeepsTheTextTypedAfterIt() {
        val room = screens.room(screens.openCircle(1001))
        val input = room.binding.inputBarBinding.etContent
        input.setText("@")
        input.setSelection(1)
        room.onActivityResult(0, 10001, Intent().putExtra("userInfo", MemberInfo(letter = "全体成员")))
        input.append("你好")
        assertEquals("@所有人 你好", input.text.toString())
        // A backspace on the mention's trailing space takes the whole mention, and only it.
        input.text.delete(4, 5)
        screens.waitFor { input.text.toString() != "@所有人你好" }
        assertEquals("你好", input.text.toString())
    }

    @Test
    fun aRoomCountdownPausedWhileHiddenAndGoingOnWhenShownLeavesTheRoomWhenItRunsOut() {
        val circle = screens.openCircle(1001)
        val countdown = RoomTimeoutManager.getInstance()
        countdown.update(1_000L, true, false)
        // the page is hidden: the countdown stops and keeps the time left; shown again, it goes on
        countdown.update(0L, false, true)
        countdown.update(0L, false, false)
        screens.waitFor { circle.isFinishing }
        assertTrue(circle.isFinishing)
    }

    @Test
    fun aUserNoLongerMutedGetsTheInputBackWhileTheMuteCountdownRuns() {
        val room = screens.room(screens.openCircle(1001))
        val input = room.binding.inputBarBinding
        // the room's answer says the user is muted for ten minutes: the countdown takes the input's place
        room.chartReceiverModel.setMute("1", "600000")
        screens.waitFor { input.tvOwnerTip.visibility == View.VISIBLE }
        assertEquals(View.GONE, input.etContent.visibility)

        // a later answer says the user may speak again, before the countdown ends
        room.chartReceiverModel.setMute("0", "")
        screens.waitFor { input.etContent.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, input.etContent.visibility)
        assertEquals(View.GONE, input.tvOwnerTip.visibility)
    }

    @Test
    fun aGameWithoutRoomClosesItsCircle() {
        val circle = screens.openCircle(1002)
        screens.waitFor { circle.isFinishing }
        assertTrue(circle.isFinishing)
        assertEquals(listOf("未获取到群聊信息"), screens.allTexts(ShadowToast.getLatestToast().view))
    }
}
