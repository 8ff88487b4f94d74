package com.dalsalor.yiyuan.main.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.chat.activity.GroupNickSettingActivity
import com.dalsalor.yiyuan.main.chat.activity.NimGroupMemberActivity
import com.dalsalor.yiyuan.main.chat.activity.NimGroupSettingActivity
import com.dalsalor.yiyuan.main.chat.activity.NimNoticeActivity
import com.dalsalor.yiyuan.main.chat.activity.RedEnvelopeDetailsActivity
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketResultDialog
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelItemAdapter
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.dialog.nim.NimShareStatusDialog
import com.dalsalor.yiyuan.dialog.nim.ShareToGroupDialog
import com.dalsalor.yiyuan.dialog.label.MemberTitleCardDialog
import com.dalsalor.yiyuan.dialog.share.CommonShareDialog
import com.dalsalor.yiyuan.main.JobScreens.Companion.tap
import com.dalsalor.yiyuan.main.JobScreens.Companion.viewWithText
import com.dalsalor.yiyuan.main.community.dialog.CommunityDetailDialog
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimCore
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.welvezo.youxiaofugdtyz01.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stub.appapi.OnScreen
import com.dalsalor.yiyuan.bean.userinfo.UserData
import qsch.qtech.qtech.user.SessionUtils
import stub.appapi.LocalServerRule

/**
 * The two jobs of a game's circle, each from GameTypeManager.openGamersCircle on chat.json's data:
 * the chat room (IM login with enterRoom's account, text and emoji sent, another member's message, its questions) and the circle around it (activity bar, red packet, notice,
 * settings and members, the posts tab).
 */
@RunWith(RobolectricTestRunner::class)
class GamersCircleChatTest {
    @get:Rule
    val local = LocalServerRule()

    private val screens = CircleScreens()

    @After
    fun closeScreens() = screens.close()

    @Test
    fun chatRoomSendsAndShowsMessages() {
        val circle = screens.openCircle(1001)
        val room = screens.room(circle)
        val input = room.binding.inputBarBinding

        input.etContent.setText("舰长们好")
        input.tvLocked.performClick()
        screens.waitFor { rows(room).contains("舰长们好") }
        assertTrue(rows(room).toString(), rows(room).contains("舰长们好"))

        input.ivEmoji.performClick()
        screens.waitFor { (emojiGrid(room.binding.root)?.childCount ?: 0) > 0 }
        emojiGrid(room.binding.root)!!.getChildAt(0).findViewById<View>(R.id.ivEmoji).performClick()
        assertEquals("[微笑]", input.etContent.text.toString())
        input.tvLocked.performClick()
        screens.waitFor { rows(room).contains("[微笑]") }
        assertTrue(rows(room).toString(), rows(room).contains("[微笑]"))

        NimCore.sendFrom("yx9001", MessageBuilder.createTextMessage("t1001", SessionTypeEnum.Team, "欢迎新舰长"))
        screens.waitFor { rows(room).contains("欢迎新舰长") }
        val list = room.binding.messageListView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        screens.waitFor { rows(room).contains("欢迎新舰长") }
        assertTrue(rows(room).toString(), rows(room).contains("欢迎新舰长"))
        // The row names its sender by the nickname the server registered with the IM.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { screens.texts(it).contains("欢迎新舰长") }
        assertTrue(screens.texts(row).toString(), screens.texts(row).contains("小鱼"))
    }

    @Test
    fun circleBarRedPacketNoticeMembersAndPosts() {
        val circle = screens.openCircle(1001)
        val room = screens.room(circle)
        screens.waitFor { screens.texts(circle.window.decorView).containsAll(listOf("舰长集结令", "12人已参加")) }
        val shown = screens.texts(circle.window.decorView)
        assertTrue(shown.toString(), shown.contains("舰长集结令") && shown.contains("12人已参加"))
        // The title bar names the circle.
        assertEquals("星海远征舰长营", circle.mBinding.includeTitle.subtitleText.text.toString())

        // The entry notice the server's enterRoom gives.
        screens.waitFor { dialogTexts().contains("周六晚八点舰队集结") }
        assertTrue(dialogTexts().toString() + room.childFragmentManager.fragments + ShadowDialog.getShownDialogs().map { it.javaClass.simpleName + it.isShowing },
            dialogTexts().contains("周六晚八点舰队集结"))

        // The red packet the bar shows opens with the amount receiveImHb gives.
        val packet = room.binding.root.findViewById<View>(R.id.ivActiveRedPacket)
        assertTrue(packet.isShown)
        packet.performClick()
        screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnOpen) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOpen).performClick()
        screens.waitFor { dialogTexts().contains("88") }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("88"))
        // Its details list who else took how much.
        ShadowDialog.getShownDialogs().filterIsInstance<OpenRedPacketResultDialog>().first().findViewById<View>(R.id.openButton).performClick()
        val details = screens.open(Robolectric.buildActivity(RedEnvelopeDetailsActivity::class.java, shadowOf(circle).nextStartedActivity))
        screens.waitFor { screens.texts(details.window.decorView).containsAll(listOf("舰长红包", "小鱼", "老船长")) }
        assertTrue(screens.texts(details.window.decorView).toString(), screens.texts(details.window.decorView).containsAll(listOf("舰长红包", "小鱼", "老船长")))
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        // Settings: the room's detail and its members; the member list names them by nickname under their titles:
        // owner and manager, then the online members (getImRoomOnlineUsers), then the others.
        circle.mBinding.includeTitle.moreGroup.performClick()
        val settings = screens.open(Robolectric.buildActivity(NimGroupSettingActivity::class.java, shadowOf(circle).nextStartedActivity))
        screens.waitFor { screens.texts(settings.window.decorView).contains("舰长们的集结地") }
        assertTrue(screens.texts(settings.window.decorView).toString(), screens.texts(settings.window.decorView).contains("舰长们的集结地"))
        settings.binding.rootLayout.performClick()
        val members = screens.open(Robolectric.buildActivity(NimGroupMemberActivity::class.java, shadowOf(settings).nextStartedActivity))
        val listed = listOf("圈主、管理员 （2)人", "阿杰", "小鱼", "在线成员 (1)人", "玩家9000", "其他成员 (1)人", "老船长")
        screens.waitFor { screens.texts(members.window.decorView).containsAll(listed) }
        assertEquals(screens.texts(members.window.decorView).toString(), listed, screens.texts(members.window.decorView).filter { it in listed })

        // The posts tab shows the circle's community, its module and the module's posts.
        circle.mBinding.includeTitle.tabLayout.getTabAt(1)!!.select()
        screens.waitFor { circle.mBinding.vp.currentItem == 1 }
        assertEquals(1, circle.mBinding.vp.currentItem)
        val posts = { circle.supportFragmentManager.fragments.filterIsInstance<ChatCommunityFragment>().firstOrNull()?.view?.let { screens.texts(it) }.orEmpty() }
        screens.waitFor { posts().containsAll(listOf("36帖子", "讨论", "舰队怎么搭配？")) }
        assertTrue(posts().toString(), posts().containsAll(listOf("36帖子", "讨论", "舰队怎么搭配？")))
    }

    @Test
    fun memberListBadgesOnlyTheOfficialMember() {
        val circle = screens.openCircle(1001)
        circle.mBinding.includeTitle.moreGroup.performClick()
        val settings = screens.open(Robolectric.buildActivity(NimGroupSettingActivity::class.java, shadowOf(circle).nextStartedActivity))
        screens.waitFor { screens.texts(settings.window.decorView).contains("舰长们的集结地") }
        settings.binding.rootLayout.performClick()
        val members = screens.open(Robolectric.buildActivity(NimGroupMemberActivity::class.java, shadowOf(settings).nextStartedActivity))
        screens.waitFor { screens.texts(members.window.decorView).contains("老船长") }
        val list = members.findViewById<RecyclerView>(R.id.rv)
        // Only 阿杰's extension (type 1) carries an official image.
        val badged = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.iv_official)?.isShown == true }.map { it.findViewById<TextView>(R.id.nameView).text.toString() }
        assertEquals(listOf("阿杰"), badged)
    }

    @Test
    fun aMembersTitleWithOnlyAnImageShowsBesideTheirMessage() {
        val circle = screens.openCircle(1001)
        val room = screens.room(circle)
        // 老船长's extension carries a type 2 title with an image and no description.
        NimCore.sendFrom("yx9003", MessageBuilder.createTextMessage("t1001", SessionTypeEnum.Team, "老兵报到"))
        val list = room.binding.messageListView
        val titles = {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { screens.texts(it).contains("老兵报到") }
                ?.findViewById<ViewGroup>(R.id.ol_label_tag)?.let { t -> (0 until t.childCount).map { t.getChildAt(it).tag } }.orEmpty()
        }
        screens.waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); titles().isNotEmpty() }
        assertEquals(listOf("https://cdn.example/images/auto_increment/title/veteran.png"), titles())
        NIMClient.getService(MsgService::class.java).clearChattingHistory("t1001", SessionTypeEnum.Team, false)
    }

    @Test
    fun postCardInTheRoomSharesIntoTheGroupChat() {
        val circle = screens.openCircle(1001)
        val room = screens.room(circle)
        // Another member's card of a post of this circle; a tap opens the post over the room.
        val card = CommunityAttachment(title = "舰队怎么搭配？", link = "https://share.example/game/community/post/detail/7002").apply { linkJumpType = 3 }
        NimCore.sendFrom("yx9001", MessageBuilder.createCustomMessage("t1001", SessionTypeEnum.Team, "", card))
        val list = room.binding.messageListView
        screens.waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); rows(room).contains("舰队怎么搭配？") }
        assertTrue(rows(room).toString(), rows(room).contains("舰队怎么搭配？"))
        tap(viewWithText(list, "舰队怎么搭配？")!!)
        screens.waitFor { circle.supportFragmentManager.fragments.any { it is CommunityDetailDialog && it.view?.findViewById<View>(R.id.btn_share) != null } }
        val post = circle.supportFragmentManager.fragments.filterIsInstance<CommunityDetailDialog>().firstOrNull()?.requireView()
            ?: throw AssertionError(circle.supportFragmentManager.fragments.toString())
        screens.waitFor { screens.texts(post).contains("求推荐前期舰队搭配。") }
        // The writer's medal beside the name and titles opens the writer's member card with the server's titles.
        post.findViewById<RecyclerView>(R.id.rv_medal).getChildAt(0).performClick()
        val memberCard = { (ShadowDialog.getLatestDialog() as? MemberTitleCardDialog)?.let { screens.texts(it.window!!.decorView) }.orEmpty() }
        screens.waitFor { memberCard().contains("武侠老玩家") }
        assertTrue(memberCard().toString(), memberCard().containsAll(listOf("阿杰", "武侠老玩家")))
        ShadowDialog.getLatestDialog().dismiss()

        // Its share panel lists the group chats getShareInfo gives; the room's own is one.
        post.findViewById<View>(R.id.btn_share).performClick()
        screens.waitFor { (ShadowDialog.getLatestDialog() as? CommonShareDialog)?.let { viewWithText(it.window!!.decorView, "星海远征舰长营") } != null }
        assertTrue(dialogTexts().toString(), ShadowDialog.getLatestDialog() is CommonShareDialog)
        (viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "星海远征舰长营")!!.parent as View).findViewById<View>(R.id.clickView).performClick()

        // The card to send shows the server's share title and game; sent, the user is told it succeeded and it shows in the room with the server's share text.
        val group = { (ShadowDialog.getLatestDialog() as? ShareToGroupDialog)?.let { screens.texts(it.window!!.decorView) }.orEmpty() }
        screens.waitFor { group().contains("星海远征舰长营") }
        assertTrue(group().toString(), group().containsAll(listOf("星海远征舰长营", "舰队怎么搭配？", "星海远征")))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        val status = { (ShadowDialog.getLatestDialog() as? NimShareStatusDialog)?.let { screens.texts(it.window!!.decorView) }.orEmpty() }
        screens.waitFor { status().contains("分享成功") }
        assertTrue(status().toString(), status().containsAll(listOf("分享成功", "进入群聊", "留在当前页")))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.stayButton).performClick()
        screens.waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); rows(room).contains("求推荐前期舰队搭配。") }
        assertTrue(rows(room).toString(), rows(room).containsAll(listOf("舰队怎么搭配？", "求推荐前期舰队搭配。")))
        // The room's history outlives the test in this JVM; the tall cards would hide the short rows other tests page through.
        NIMClient.getService(MsgService::class.java).clearChattingHistory("t1001", SessionTypeEnum.Team, false)
    }

    @Test
    fun activityBarSignsUpAndItsRowOpensTheRoomsNotices() {
        val circle = screens.openCircle(1001)
        screens.room(circle)
        val bar = { screens.texts(circle.window.decorView) }
        screens.waitFor { bar().containsAll(listOf("舰长集结令", "报名")) }
        viewWithText(circle.window.decorView, "报名")!!.performClick()
        screens.waitFor { bar().containsAll(listOf("已报名", "13人已参加")) }
        assertTrue(bar().toString(), bar().containsAll(listOf("已报名", "13人已参加")))
        // The server keeps the sign-up: the bar as it reads it again.
        val kept = local.server.answer("yunXinImApp/getShortcutBarList", mapOf<String, Any>("tid" to "t1001")).toString()
        assertTrue(kept, kept.contains("joinStatus=1") && kept.contains("peoNum=13"))

        tap(viewWithText(circle.window.decorView, "舰长集结令")!!)
        val notices = screens.open(Robolectric.buildActivity(NimNoticeActivity::class.java, shadowOf(circle).nextStartedActivity))
        screens.waitFor { screens.texts(notices.window.decorView).containsAll(listOf("舰队公告", "新人须知")) }
        assertTrue(screens.texts(notices.window.decorView).toString(), screens.texts(notices.window.decorView).containsAll(listOf("舰队公告", "周六晚八点舰队集结", "新人须知")))
    }

    @Test
    fun upcomingRedPacketsReminderIsKept() {
        val circle = screens.openCircle(1003)
        screens.room(circle)
        SessionUtils.saveUserData(UserData().apply { id = "9000"; nickname = "玩家9000"; mobile = "13800009000" })
        screens.waitFor { viewWithText(circle.window.decorView, "开抢提醒") != null }
        viewWithText(circle.window.decorView, "开抢提醒")!!.performClick()
        screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.okButton) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okButton).performClick()
        screens.waitFor { viewWithText(circle.window.decorView, "开抢提醒") == null }
        assertTrue(OnScreen.toasts().toString(), OnScreen.toasts().contains("设置成功,届时我们将短信通知提示您"))
        val kept = local.server.answer("getImRedEnvelopeTips", mapOf<String, Any>("tid" to "t1003")).toString()
        assertTrue(kept, kept.contains("remindStatus=1"))
    }

    @Test
    fun redPacketDetailsWithoutItsIdsCloses() {
        val details = screens.open(Robolectric.buildActivity(RedEnvelopeDetailsActivity::class.java))
        assertTrue(details.isFinishing)
    }

    @Test
    fun questionBarOpensTheRoomsQuestionsWithTheirAskers() {
        screens.openCircle(1001)
        NIMClient.getService(MsgService::class.java).clearChattingHistory("t1001", SessionTypeEnum.Team, false)
        for ((from, text) in listOf("yx9001" to "提问 新手选哪艘船？", "yx9003" to "提问 集结在哪个星区？")) {
            val question = MessageBuilder.createTextMessage("t1001", SessionTypeEnum.Team, text)
            question.remoteExtension = mapOf<String, Any>("question_message" to 1, "answer_num" to 0)
            NimCore.sendFrom(from, question)
        }
        screens.close()

        // Back in the room, its question bar counts the questions; a tap lists them under their askers.
        val circle = screens.openCircle(1001)
        screens.waitFor { viewWithText(circle.window.decorView, "2条") != null }
        tap(viewWithText(circle.window.decorView, "2条")!!)
        val listed = listOf("老船长", "提问 集结在哪个星区？", "小鱼", "提问 新手选哪艘船？")
        screens.waitFor { dialogTexts().containsAll(listed) }
        assertEquals(dialogTexts().toString(), listed, dialogTexts().filter { it in listed })

        // A tap on a question opens the input to answer it; the answer sent, the question's row counts it where the asker's name was.
        tap(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "提问 集结在哪个星区？")!!)
        val input = screens.room(circle).binding.inputBarBinding
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) // a moment before the user types
        assertEquals("解答 ", input.etContent.text.toString())
        input.etContent.append("第七星区")
        input.tvLocked.performClick()
        val list = screens.room(circle).binding.messageListView
        val row = { (0 until list.childCount).map { screens.texts(list.getChildAt(it)) }.firstOrNull { "提问 集结在哪个星区？" in it }.orEmpty() }
        screens.waitFor { "回答 1" in row() }
        assertTrue(row().toString(), "回答 1" in row() && "老船长" !in row())

        // Re-entered, the server counts the answer the IM told it of: the bar counts the unanswered one, the row still reads 回答 1.
        screens.close()
        val again = screens.openCircle(1001)
        val rows = screens.room(again).binding.messageListView
        val answered = { (0 until rows.childCount).map { screens.texts(rows.getChildAt(it)) }.firstOrNull { "提问 集结在哪个星区？" in it }.orEmpty() }
        screens.waitFor { viewWithText(again.window.decorView, "1条") != null && "回答 1" in answered() }
        assertTrue(screens.texts(again.window.decorView).toString(), viewWithText(again.window.decorView, "1条") != null && "回答 1" in answered())
        NIMClient.getService(MsgService::class.java).clearChattingHistory("t1001", SessionTypeEnum.Team, false)
    }

    @Test
    fun groupNicknameIsPickedFromTheUsersRolesInTheRoomsGame() {
        val nick = nickScreen(1001)
        assertTrue(screens.texts(nick.window.decorView).toString(), screens.texts(nick.window.decorView).contains("群昵称"))
        assertEquals(listOf("舰长阿星-星海1服", "星际猎手-星海2服"), roles(nick))
        tap(viewWithText(nick.findViewById(R.id.recyclerView), "星际猎手-星海2服")!!)
        nick.findViewById<View>(R.id.btn_rebate_commit).performClick()
        screens.waitFor { nick.isFinishing }
        // The server keeps the new nickname and the IM names the user by it in the room.
        assertTrue(local.server.answer("user/memberInfo/new", HashMap()).toString().contains("nick=星际猎手-星海2服"))
        val teams = NIMClient.getService(TeamService::class.java)
        assertEquals("星际猎手-星海2服", teams.queryTeamMemberBlock("t1001", NimManager.getInstance().account).teamNick)
        settings.pause().resume() // back on the room's settings, its row reads the new nickname
        screens.waitFor { settings.get().binding.groupNickText.text == "星际猎手-星海2服" }
        assertEquals("星际猎手-星海2服", settings.get().binding.groupNickText.text)
        teams.updateMyTeamNick("t1001", null) // other tests read the user's name in this room
        screens.close()
        // The user has no role in game 1003: its room's list says so.
        assertEquals(listOf("暂无游戏角色"), roles(nickScreen(1003)))
    }

    private lateinit var settings: ActivityController<NimGroupSettingActivity>

    /** The group nickname screen, from the room's settings (its title bar's more button) by a tap on 群昵称. */
    private fun nickScreen(gameId: Int): GroupNickSettingActivity {
        val circle = screens.openCircle(gameId)
        circle.mBinding.includeTitle.moreGroup.performClick()
        settings = Robolectric.buildActivity(NimGroupSettingActivity::class.java, shadowOf(circle).nextStartedActivity)
        tap(viewWithText(screens.open(settings).window.decorView, "群昵称")!!)
        return screens.open(Robolectric.buildActivity(GroupNickSettingActivity::class.java, shadowOf(settings.get()).nextStartedActivity))
    }

    /** The roles the screen lists once its tip is tapped. */
    private fun roles(nick: GroupNickSettingActivity): List<String> {
        screens.waitFor { nick.findViewById<View>(R.id.commitText).isShown }
        nick.findViewById<View>(R.id.tv_tip).performClick()
        val list = nick.findViewById<RecyclerView>(R.id.recyclerView)
        screens.waitFor { screens.texts(list).isNotEmpty() }
        return screens.texts(list)
    }

        private fun rows(room: ChatRoomFragment) = screens.texts(room.binding.messageListView)

    private fun dialogTexts(): List<String> {
        val out = ArrayList<String>()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { screens.texts(it.window!!.decorView, out) }
        return out
    }

    private fun emojiGrid(v: View): RecyclerView? {
        if (v is RecyclerView && v.adapter is SysEmojiModelItemAdapter && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) emojiGrid(v.getChildAt(i))?.let { return it }
        return null
    }
}
