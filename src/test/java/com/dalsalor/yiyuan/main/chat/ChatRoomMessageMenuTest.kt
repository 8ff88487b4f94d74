package com.dalsalor.yiyuan.main.chat

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.dialog.nim.NimMuteTimeDialog
import com.dalsalor.yiyuan.dialog.nim.NimReportDialog
import com.dalsalor.yiyuan.main.JobScreens.Companion.tap
import com.dalsalor.yiyuan.main.JobScreens.Companion.viewWithText
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import org.robolectric.Robolectric
import com.dalsalor.yiyuan.main.chat.activity.NimGroupMemberActivity
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.EmojiImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimCore
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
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
import qsch.qtech.qtech.user.ReplyEmojiPopup
import stub.appapi.LocalServerRule

/**
 * The chat room's message menu and avatars, from GameTypeManager.openGamersCircle: a member long-presses
 * another member's message (copy, an emoji reply, report), recalls their own and sees another member's recall,
 * taps and long-presses an avatar; a manager
 * of another room shuts a member up, taps a member's emoji image row (no older history loads) and collects it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRoomMessageMenuTest {
    @get:Rule
    val local = LocalServerRule()

    private val screens = CircleScreens()

    @After
    fun close() = screens.close()

    @Test
    fun memberCopiesReportsRecallsAndTapsAvatars() {
        val circle = screens.openCircle(1001)
        val room = screens.room(circle)
        val night = MessageBuilder.createTextMessage("t1001", SessionTypeEnum.Team, "今晚开黑")
        NimCore.sendFrom("yx9002", night)
        val fish = MessageBuilder.createTextMessage("t1001", SessionTypeEnum.Team, "舰队集合了")
        NimCore.sendFrom("yx9001", fish)

        // A long press on 小鱼's message shows the menu (no shut up for a member); copy puts its text on the clipboard.
        val menu = longPress(room, "舰队集合了")
        assertTrue(menu.findViewById<View>(R.id.copy_layout).isShown)
        assertFalse(menu.findViewById<View>(R.id.shut_up_layout).isShown)
        tap(viewWithText(menu, "复制")!!)
        assertEquals("舰队集合了", circle.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        // An emoji picked in the menu's emoji row shows under the message, with who replied (the server's list).
        val picker = longPress(room, "舰队集合了").findViewById<RecyclerView>(R.id.rv_reply_common_emoji)
        screens.waitFor { picker.adapter!!.itemCount > 1 && picker.findViewHolderForAdapterPosition(0) != null }
        picker.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_reply_common_emoji).performClick()
        val replies = { screens.texts(holder(room, "舰队集合了").getEmojiContainer()!!) }
        screens.waitFor { replies().contains("玩家9000") }
        assertTrue(replies().toString(), replies().contains("玩家9000") && (replies().contains("[微笑]") || replies().contains("[点赞]")))
        // after the replies, the list's collapse and add-an-emoji entries
        assertEquals(listOf("收起", "+表情"), replies().takeLast(2))

        // Report with the second type: the server's report route gets that message.
        longPress(room, "舰队集合了").findViewById<View>(R.id.report_layout).performClick()
        val report = ShadowDialog.getLatestDialog() as NimReportDialog
        screens.waitFor { viewWithText(report.window!!.decorView, "涉黄信息") != null }
        tap(viewWithText(report.window!!.decorView, "涉黄信息")!!)
        report.findViewById<View>(R.id.confirm).performClick()
        screens.waitFor { kept("stub/chat/reports").contains("msgid=${fish.serverId}") }
        assertTrue(kept("stub/chat/reports"), kept("stub/chat/reports").let {
            it.contains("accid=yx9001") && it.contains("type=2") && it.contains("content=舰队集合了") && it.contains("msgid=${fish.serverId}")
        })

        // One's own message, recalled and confirmed: the server's recall route gets it; the IM takes it out of
        // the room and the tip stands in its place.
        room.binding.inputBarBinding.etContent.setText("发错了")
        room.binding.inputBarBinding.tvLocked.performClick()
        longPress(room, "发错了").findViewById<View>(R.id.revoke_layout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        val mine = (room.binding.messageListView.adapter as MessageAdapter).items.last { it.content == "发错了" }
        screens.waitFor { kept("stub/chat/recalls").contains("deleteMsgid=${mine.serverId}") }
        assertTrue(kept("stub/chat/recalls"), kept("stub/chat/recalls").contains("deleteMsgid=${mine.serverId}"))
        screens.waitFor { shows(room, "玩家9000撤回了一条消息") }
        assertTrue(shows(room, "玩家9000撤回了一条消息") && !shows(room, "发错了"))

        // 阿杰 recalls his message on his own client (the app's server recalls it): it leaves this room too.
        local.server.answer("yunXinImApp/messageRecall", hashMapOf<String, Any>("tid" to "t1001", "deleteMsgid" to night.serverId,
            "accid" to "yx9002", "recallType" to 0, "managerId" to "yx9002"))
        screens.waitFor { shows(room, "阿杰撤回了一条消息") }
        assertTrue(shows(room, "阿杰撤回了一条消息") && !shows(room, "今晚开黑"))

        // 小鱼's avatar: a tap opens her personal centre, a long press puts @小鱼 into the input.
        val avatar = (holder(room, "舰队集合了").binding as NimItemUserinfoLeftBinding).headImage
        avatar.performClick()
        screens.waitFor { shadowOf(circle).peekNextStartedActivity() != null }
        val opened = shadowOf(circle).nextStartedActivity
        assertEquals(PersonalCenterActivity::class.java.name, opened.component!!.className)
        assertEquals("o9001", opened.getStringExtra(PersonalCenterActivity.OPEN_ID))
        room.binding.inputBarBinding.etContent.setText("")
        avatar.performLongClick()
        screens.waitFor { room.binding.inputBarBinding.etContent.text.contains("@小鱼") }
        assertEquals("@小鱼 ", room.binding.inputBarBinding.etContent.text.toString())
    }

    @Test
    fun managerShutsUpAMember() {
        // 玩家9000 manages 萌宠农场's room.
        val room = screens.room(screens.openCircle(1003))
        NimCore.sendFrom("yx9001", MessageBuilder.createTextMessage("t1003", SessionTypeEnum.Team, "偷菜啦"))
        longPress(room, "偷菜啦").findViewById<View>(R.id.shut_up_layout).performClick()
        screens.waitFor { (ShadowDialog.getLatestDialog() as? NimMuteTimeDialog)?.let { viewWithText(it.window!!.decorView, "10分钟") } != null }
        val times = ShadowDialog.getLatestDialog() as NimMuteTimeDialog
        tap(viewWithText(times.window!!.decorView, "10分钟")!!)
        times.findViewById<View>(R.id.ok).performClick()
        screens.waitFor { kept("stub/chat/mutes").contains("accid=yx9001") }
        assertTrue(kept("stub/chat/mutes"), kept("stub/chat/mutes").let { it.contains("accid=yx9001") && it.contains("time=600") })
    }

    @Test
    fun managerTapsAndCollectsAnEmojiImage() {
        val room = screens.room(screens.openCircle(1003))
        val list = room.binding.messageListView
        val adapter = list.adapter as MessageAdapter
        val emoji = MessageBuilder.createCustomMessage("t1003", SessionTypeEnum.Team, "", EmojiImgAttachment(CollectEmojiBean(emojiId = 7,
            url = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")))
        NimCore.sendFrom("yx9001", emoji)
        val row = { list.findViewHolderForAdapterPosition(adapter.items.indexOf(emoji) + adapter.HEADER_COUNT) as? EmojiImgViewHolder<*> }
        screens.waitFor { list.scrollToPosition(adapter.itemCount - 1); row() != null }

        // A tap on the row loads no older history (the fetch-more row at the top does).
        val older = MessageBuilder.createTextMessage("t1003", SessionTypeEnum.Team, "更早的消息").apply { fromAccount = "yx9001" }
        NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(older, false, 1)
        row()!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(adapter.items.contains(older))

        // Its menu's 添加到表情 collects the emoji: the server's collect answers success for it.
        row()!!.contentBinding!!.imageView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(viewWithText(ReplyEmojiPopup.getInstance().emojiView!!.contentView, "添加到表情")!!)
        screens.waitFor { room.chatRoomViewModel.emojiCollectResult.value != null }
        assertTrue(room.chatRoomViewModel.emojiCollectResult.value!!.let { it.isSuccess && it.data == "7" })
    }

    private fun kept(path: String) = local.server.answer(path, HashMap()).toString()

    /** The row holder of the message with [text], scrolled into view. */
    private fun holder(room: ChatRoomFragment, text: String): MessageBaseViewHolder<*> {
        val list: RecyclerView = room.binding.messageListView
        screens.waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); viewWithText(list, text) != null }
        var row = viewWithText(list, text) as View
        while (row.parent != list) row = row.parent as View
        return list.getChildViewHolder(row) as MessageBaseViewHolder<*>
    }

    @Test
    fun managersAtOpensTheMembersWithTheAtAllTimesLeftToday() {
        val circle = screens.openCircle(1003)
        screens.room(circle).binding.inputBarBinding.etContent.setText("@")
        screens.waitFor { shadowOf(circle).peekNextStartedActivity() != null }
        val members = screens.open(Robolectric.buildActivity(NimGroupMemberActivity::class.java, shadowOf(circle).nextStartedActivity))
        screens.waitFor { screens.texts(members.window.decorView).contains("剩余3次") }
        assertTrue(screens.texts(members.window.decorView).toString(), screens.texts(members.window.decorView).containsAll(listOf("@全体成员", "剩余3次")))
    }

    /** Whether the room's list holds a row with [text]; it is scrolled into view and read there. */
    private fun shows(room: ChatRoomFragment, text: String): Boolean {
        val list = room.binding.messageListView
        val adapter = list.adapter as MessageAdapter
        val at = adapter.items.indexOfFirst { it.content == text }
        if (at >= 0) list.scrollToPosition(at + adapter.HEADER_COUNT)
        return at >= 0 && viewWithText(list, text) != null
    }

    /** A long press on the bubble of the message with [text]; gives the menu it shows. */
    private fun longPress(room: ChatRoomFragment, text: String): View {
        holder(room, text).getMainContainer()!!.performLongClick()
        // the menu's rows take the message's actions on the next pass of the main looper
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ReplyEmojiPopup.getInstance().emojiView!!
        assertTrue(menu.isShowing)
        return menu.contentView
    }
}
