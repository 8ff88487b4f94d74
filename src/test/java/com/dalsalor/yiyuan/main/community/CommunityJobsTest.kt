package com.dalsalor.yiyuan.main.community

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActNimChartCommunityBinding
import com.dalsalor.yiyuan.main.chat.CircleScreens
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.main.community.activity.MyFollowingActivity
import com.dalsalor.yiyuan.main.community.activity.VoteActivity
import com.dalsalor.yiyuan.main.community.fragment.EditStrategyPostFragment
import top.defaults.view.DateTimePickerView
import top.defaults.view.PickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import qsch.qtech.qtech.user.SessionUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.dialog.share.CommonShareDialog
import com.dalsalor.yiyuan.main.community.dialog.CommunityReplyDetailDialog
import com.dalsalor.yiyuan.main.community.dialog.CommunityMoreDialog
import com.dalsalor.yiyuan.main.community.dialog.CommunityRewardDialog
import com.dalsalor.yiyuan.dialog.nim.NimMuteTimeDialog
import com.dalsalor.yiyuan.dialog.nim.NimShareStatusDialog
import com.dalsalor.yiyuan.dialog.nim.ShareToGroupDialog
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.dalsalor.yiyuan.main.JobScreens
import com.dalsalor.yiyuan.main.JobScreens.Companion.tap
import com.dalsalor.yiyuan.main.JobScreens.Companion.texts
import com.dalsalor.yiyuan.main.JobScreens.Companion.viewWithText
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.activity.RewardRankingActivity
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.dialog.share.ManagerDifferenceCircleDialog
import com.dalsalor.yiyuan.dialog.share.ManagerTwiceDialog
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.enums.MoreDialogType
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.google.android.material.tabs.TabLayout
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.dialog.ShareToAppDialog
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean
import com.dalsalor.yiyuan.bean.personal.PersonalGameCollectBean
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalGameCollectViewHolder
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvezo.youxiaofugdtyz01.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.appapi.LocalServerRule

/**
 * The community jobs from the community tab against the local server's posts and replies. A post's
 * more, reward and reply-detail sheets close when the system re-creates the screen under them (a rotation).
 */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {

    @get:Rule
    val local = LocalServerRule()
    private val screens = JobScreens()

    private val circles = CircleScreens()

    @After
    fun close() {
        circles.close()
        screens.close()
    }

    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(androidx.work.R.id.text).text.toString()

    /** The app started, on its community tab, once the tab's list shows [title]. */
    private fun communityTab(title: String): MainActivity {
        screens.login()
        val main = screens.main()
        screens.waitFor { main.mBinding.communityNavLayout.isShown }
        main.mBinding.communityNavLayout.performClick()
        screens.waitFor { viewWithText(main.window.decorView, title) != null }
        assertNotNull(texts(main).toString(), viewWithText(main.window.decorView, title))
        return main
    }

    /** The post screen opened from the community tab's list, with its replies loaded. */
    private fun openPost(title: String, main: MainActivity = communityTab(title)): CommunityDetailActivity {
        tap(viewWithText(main.window.decorView, title)!!)
        return screens.next(main, CommunityDetailActivity::class.java)
    }

    /** The drawn reply row of the post screen that shows [text], once the list is scrolled to it. */
    private fun replyRow(post: CommunityDetailActivity, text: String): View {
        val list = post.findViewById<RecyclerView>(R.id.rv_community)
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            screens.idle()
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }?.let { return it }
        }
        throw AssertionError("no reply row shows $text")
    }

    /** The tap area of the share sheet's item named [name]. */
    private fun shareItem(sheet: CommonShareDialog, name: String): View =
        (viewWithText(sheet.window!!.decorView, name)!!.parent as View).findViewById(R.id.clickView)

    /** Types [text] into the comment input the last tap opened, and sends it. */
    private fun send(text: String) {
        val input = ShadowDialog.getLatestDialog() as CommentDialog
        assertTrue(input.isShowing)
        input.findViewById<EditText>(R.id.et_comment).setText(text)
        input.findViewById<View>(R.id.sendButton).performClick()
    }

    /** A dialog the post screen shows over itself (reply detail, reward). */
    private inline fun <reified T : Fragment> sheet(post: CommunityDetailActivity): T {
        screens.waitFor { post.supportFragmentManager.fragments[0].childFragmentManager.fragments.any { it is T } }
        return post.supportFragmentManager.fragments[0].childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** The texts of the post screen while its list is scrolled from the post down through the replies. */
    private fun replies(post: CommunityDetailActivity): List<String> {
        val list = post.findViewById<RecyclerView>(R.id.rv_community)
        val out = ArrayList<String>()
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            screens.idle()
            out.addAll(texts(post))
        }
        return out
    }

    @Test
    fun postWithAVoteAndAReplyOpensWithTheOptionsAndTheReply() {
        val post = openPost("新手攻略")
        screens.waitFor { texts(post).contains("先做主线任务，再去打副本。") }
        assertTrue(texts(post).toString(), texts(post).containsAll(listOf("先做主线任务，再去打副本。", "剑客", "法师")))
        screens.waitFor { replies(post).contains("有用，谢谢") }
        assertTrue(replies(post).toString(), replies(post).containsAll(listOf("阿杰", "有用，谢谢")))
    }

    @Test
    fun voteIsCountedAndShowsWhenThePostIsOpenedAgain() {
        val main = communityTab("新手攻略")
        val post = openPost("新手攻略", main)
        screens.waitFor { texts(post).contains("3人参与投票") }
        tap(viewWithText(post.window.decorView, "法师")!!)
        post.findViewById<View>(R.id.tvCommit).performClick()
        // the server has answered the vote before the post is opened again
        screens.waitFor { local.server.answer("getPostDetail", mapOf("articleId" to 7001)).toString().contains("voteTotal=4") }
        screens.finish(post)
        // the row takes a second tap only 800 ms (the app's own clock) after the first
        Thread.sleep(900)

        val again = openPost("新手攻略", main)
        screens.waitFor { texts(again).contains("4人参与投票") }
        assertTrue(texts(again).toString(), texts(again).containsAll(listOf("4人参与投票", "已投票", "50%")))

        // the vote taken back (once confirmed): the post, opened again, shows the counts without it
        again.findViewById<View>(R.id.tvCommit).performClick()
        screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.okButton)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okButton).performClick()
        screens.waitFor { local.server.answer("getPostDetail", mapOf("articleId" to 7001)).toString().contains("voteTotal=3") }
        screens.finish(again)
        Thread.sleep(900)
        val third = openPost("新手攻略", main)
        screens.waitFor { texts(third).contains("3人参与投票") }
        assertTrue(texts(third).toString(), texts(third).containsAll(listOf("3人参与投票", "投票")) && !texts(third).contains("已投票"))
    }

    @Test
    fun replyOnThePostAndInAReplysDetailShowUnderThem() {
        val post = openPost("新手攻略")
        screens.waitFor { replies(post).contains("有用，谢谢") }
        post.findViewById<View>(R.id.tvAction).performClick()
        send("我也来说两句")
        screens.waitFor { replies(post).contains("我也来说两句") }
        assertTrue(replies(post).toString(), replies(post).contains("我也来说两句"))

        // the reply's nested replies show under it; a tap opens the reply's detail with them
        val floor = replyRow(post, "有用，谢谢").findViewById<RecyclerView>(R.id.rv_child_reply)
        assertTrue(texts(floor).toString(), texts(floor).contains("小鱼:楼上说得对"))
        tap(viewWithText(floor, "小鱼:楼上说得对")!!)
        val detail = sheet<CommunityReplyDetailDialog>(post)
        screens.waitFor { texts(detail.requireView()).contains("楼上说得对") }
        assertTrue(texts(detail.requireView()).toString(), texts(detail.requireView()).containsAll(listOf("有用，谢谢", "楼上说得对")))
        detail.requireView().findViewById<View>(R.id.layoutInput).performClick()
        send("楼中楼也来一条")
        // the newest reply comes first: the list is scrolled back to its top
        val nested = detail.requireView().findViewById<RecyclerView>(R.id.rvReply)
        screens.waitFor { nested.scrollToPosition(0); screens.idle(); texts(detail.requireView()).contains("楼中楼也来一条") }
        assertTrue(texts(detail.requireView()).toString(), texts(detail.requireView()).contains("楼中楼也来一条"))
    }

    @Test
    fun replyOfOnlySpacesLeavesThePostOpening() {
        val main = communityTab("新手攻略")
        val post = openPost("新手攻略", main)
        screens.waitFor { replies(post).contains("有用，谢谢") }
        post.findViewById<View>(R.id.tvAction).performClick()
        send("   ")
        // the server keeps the reply with the "" it was sent
        screens.waitFor { local.server.answer("community/getcommentreplynestlist", mapOf("articleId" to 7001)).toString().contains("content=,") }
        screens.finish(post)
        Thread.sleep(900)
        val again = openPost("新手攻略", main)
        screens.waitFor { replies(again).contains("有用，谢谢") }
        assertTrue(replies(again).toString(), replies(again).contains("有用，谢谢"))
    }

    @Test
    fun shareSheetCopiesThePostsLink() {
        val post = openPost("新手攻略")
        screens.waitFor { texts(post).contains("先做主线任务，再去打副本。") }
        post.findViewById<View>(R.id.btn_share).performClick()
        screens.waitFor { ShadowDialog.getLatestDialog() is CommonShareDialog }
        val sheet = ShadowDialog.getLatestDialog() as CommonShareDialog
        screens.waitFor { viewWithText(sheet.window!!.decorView, "复制链接") != null }
        assertTrue(texts(sheet.window!!.decorView).toString(),
            texts(sheet.window!!.decorView).containsAll(listOf("微信群", "QQ好友", "复制链接")))
        shareItem(sheet, "复制链接").performClick()
        val clipboard = post.getSystemService(ClipboardManager::class.java)
        assertEquals("https://share.example/game/community/post/detail/7001",
            clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun shareSheetsQQItemTellsWhereToPasteTheCopiedLink() {
        val post = openPost("新手攻略")
        screens.waitFor { texts(post).contains("先做主线任务，再去打副本。") }
        shareItem(sheet(post, "QQ好友"), "QQ好友").performClick()
        screens.waitFor { (ShadowDialog.getLatestDialog() as? ShareToAppDialog)?.isShowing == true }
        val tip = ShadowDialog.getLatestDialog() as ShareToAppDialog
        screens.waitFor { texts(tip.window!!.decorView).contains("去QQ") }
        assertTrue(texts(tip.window!!.decorView).toString(),
            texts(tip.window!!.decorView).containsAll(listOf("链接已复制，去QQ粘贴给好友吧", "去QQ")))
    }

    @Test
    fun postSharesIntoAGroupWhereTheUserMaySpeakWhileTheyAreMutedInTheRoomTheyLastOpened() {
        // the user was last in 萌宠农场互助's room, where they are muted
        circles.openCircle(1003)
        circles.close()
        NIMClient.getService(TeamService::class.java).muteTeamMember("t1003", "yx9000", true).setCallback(null)
        // the community tab's list, scrolled down to the circle's post
        val main = communityTab("新手攻略")
        var row: View = viewWithText(main.window.decorView, "新手攻略")!!
        while (row !is RecyclerView) row = row.parent as View
        val list = row as RecyclerView
        screens.waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); viewWithText(main.window.decorView, "舰队怎么搭配？") != null }
        val post = openPost("舰队怎么搭配？", main)
        screens.waitFor { texts(post).contains("求推荐前期舰队搭配。") }
        shareItem(sheet(post, "星海远征舰长营"), "星海远征舰长营").performClick()
        screens.waitFor { ShadowDialog.getLatestDialog() is ShareToGroupDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        val status = { (ShadowDialog.getLatestDialog() as? NimShareStatusDialog)?.let { texts(it.window!!.decorView) }.orEmpty() }
        screens.waitFor { status().isNotEmpty() }
        NIMClient.getService(TeamService::class.java).muteTeamMember("t1003", "yx9000", false).setCallback(null)
        NIMClient.getService(MsgService::class.java).clearChattingHistory("t1001", SessionTypeEnum.Team, false)
        NIMClient.getService(MsgService::class.java).clearChattingHistory("t1003", SessionTypeEnum.Team, false)
        assertTrue(status().toString(), status().contains("分享成功"))
    }

    @Test
    fun circleManagerHidesThePostFromItsShareSheetAndTheCommunityTabNoMoreListsIt() {
        val post = openPost("新手攻略")
        screens.waitFor { texts(post).contains("先做主线任务，再去打副本。") }
        post.findViewById<View>(R.id.btn_share).performClick()
        screens.waitFor { ShadowDialog.getLatestDialog() is CommonShareDialog }
        val sheet = ShadowDialog.getLatestDialog() as CommonShareDialog
        screens.waitFor { viewWithText(sheet.window!!.decorView, "隐藏") != null }
        shareItem(sheet, "隐藏").performClick()
        screens.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("设置成功", ShadowToast.getLatestToast().view!!.findViewById<TextView>(androidx.work.R.id.text).text.toString())
        assertFalse(sheet.isShowing)

        // the community tab, opened again, lists the other post and not the hidden one
        screens.finish(post)
        val main = communityTab("舰队怎么搭配？")
        assertNull(texts(main).toString(), viewWithText(main.window.decorView, "新手攻略"))
    }

    /** The "more" sheet a reply row's more button opened, shown under [tag]. */
    private fun more(post: CommunityDetailActivity, tag: String): View {
        val fragments = post.supportFragmentManager.fragments[0].childFragmentManager
        screens.waitFor { (fragments.findFragmentByTag(tag) as? CommunityMoreDialog)?.view?.let { texts(it).isNotEmpty() } == true }
        return fragments.findFragmentByTag(tag)!!.requireView()
    }

    @Test
    fun writerDeletesTheirReplyAndTheManagerBansAnothersWriter() {
        SessionUtils.saveUserData(UserData().apply { id = "9000"; nickname = "玩家9000" })
        val post = openPost("新手攻略")
        screens.waitFor { replies(post).contains("先占个楼") }

        // the writer's own reply: more, delete, confirm; it leaves the drawn list
        replyRow(post, "先占个楼").findViewById<View>(R.id.iv_more).performClick()
        tap(viewWithText(more(post, "_user8004}"), "删除")!!)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okButton).performClick()
        screens.waitFor { !replies(post).contains("先占个楼") }
        assertTrue(replies(post).toString(), replies(post).contains("有用，谢谢") && !replies(post).contains("先占个楼"))

        // the circle's manager bans another's reply for a day picked from the server's durations
        replyRow(post, "有用，谢谢").findViewById<View>(R.id.iv_more).performClick()
        tap(viewWithText(more(post, "_admin8002}"), "禁用回复")!!)
        screens.waitFor { (ShadowDialog.getLatestDialog() as? NimMuteTimeDialog)?.let { viewWithText(it.window!!.decorView, "1天") } != null }
        val times = ShadowDialog.getLatestDialog() as NimMuteTimeDialog
        tap(viewWithText(times.window!!.decorView, "1天")!!)
        times.findViewById<View>(R.id.ok).performClick()
        screens.waitFor { runCatching { toast() }.getOrNull() == "设置成功" }
        assertEquals("设置成功", toast())
        // the server keeps the ban: the manager's sheet now offers to lift it
        post.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("_admin8002}")?.let { screens.waitFor { !it.isAdded } }
        replyRow(post, "有用，谢谢").findViewById<View>(R.id.iv_more).performClick()
        assertNotNull(texts(more(post, "_admin8002}")).toString(), viewWithText(more(post, "_admin8002}"), "解除禁言"))

        // the manager hides the reply: the post, opened again, no more lists it
        tap(viewWithText(more(post, "_admin8002}"), "设为隐藏")!!)
        screens.waitFor { local.server.answer("community/getcommentreplynestlist", mapOf("articleId" to 7001)).toString().let { !it.contains("有用，谢谢") } }
        screens.finish(post)
        Thread.sleep(900)
        val again = openPost("新手攻略")
        screens.waitFor { replies(again).contains("攻略很实用，赏") }
        assertFalse(replies(again).toString(), replies(again).contains("有用，谢谢"))
    }

    @Test
    fun rewardOnAReplyShowsItsWordsUnderThePostAndItsRewarderInTheRanking() {
        val post = openPost("新手攻略")
        screens.waitFor { replies(post).contains("有用，谢谢") }
        replyRow(post, "有用，谢谢").findViewById<View>(R.id.tvReward).performClick()
        val reward = sheet<CommunityRewardDialog>(post)
        val types = reward.requireView().findViewById<RecyclerView>(R.id.rvRewardType)
        screens.waitFor { types.childCount == 3 }
        assertTrue(texts(types).toString(), texts(types).containsAll(listOf("x10", "x50", "x100")))
        tap(types.getChildAt(1))
        reward.requireView().findViewById<EditText>(R.id.replyEdit).setText("写得好，赏")
        reward.requireView().findViewById<View>(R.id.tvSubmit).performClick()
        screens.waitFor { replies(post).contains("玩家9000回复@阿杰:写得好，赏") }
        assertTrue(replies(post).toString(), replies(post).contains("玩家9000回复@阿杰:写得好，赏"))

        // the post's reward ranking: each rewarder with the coins given (x50 is 50 coins)
        post.findViewById<RecyclerView>(R.id.rv_community).scrollToPosition(0)
        screens.waitFor { post.findViewById<View>(R.id.vg_reward_message)?.isShown == true }
        post.findViewById<View>(R.id.vg_reward_message).performClick()
        val ranking = screens.next(post, RewardRankingActivity::class.java)
        screens.waitFor { texts(ranking).containsAll(listOf("玩家9000", "+50", "阿杰", "+100", "没有更多了")) }
        assertTrue(texts(ranking).toString(), texts(ranking).containsAll(listOf("玩家9000", "+50", "阿杰", "+100", "没有更多了")))
    }

    @Test
    fun circleTabListsTheJoinedAndRecommendedCirclesAndOpensOne() {
        val main = communityTab("新手攻略")
        var tab: View = viewWithText(main.window.decorView, "圈子")!!
        while (tab !is TabLayout.TabView) tab = tab.parent as View
        tab.performClick()
        screens.waitFor { viewWithText(main.window.decorView, "萌宠农场互助") != null }
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("我加入的圈子", "剑影江湖交流群", "星海远征舰长营", "推荐圈子", "萌宠农场互助")))
        tap(viewWithText(main.window.decorView, "星海远征舰长营")!!)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("t1001", opened.getParcelableExtra<JumpEnterBean>(GamersCircleActivity.JUMP_INFO)!!.tid)
    }

    /** The post editor opened from circle 1001's community page, once its daily page shows. */
    private fun circleEditor(): EditPostActivity {
        val circle = circles.openCircle(1001)
        // the editor asks for a real-name verified user
        SessionUtils.saveUserData(UserData().apply { id = "9000"; nickname = "玩家9000"; isAuth = true })
        circle.mBinding.includeTitle.tabLayout.getTabAt(1)!!.select()
        circles.waitFor { circles.texts(circle.window.decorView).contains("36帖子") }
        val community = circle.supportFragmentManager.fragments.filterIsInstance<ChatCommunityFragment>().first()
        DataBindingUtil.findBinding<ActNimChartCommunityBinding>(community.requireView())!!.bannerImage.performClick()
        val editor = circles.open(Robolectric.buildActivity(EditPostActivity::class.java, shadowOf(circle).nextStartedActivity))
        circles.waitFor { editor.findViewById<EditText>(R.id.et_content)?.isShown == true }
        assertTrue(editor.findViewById<EditText>(R.id.et_content)?.isShown == true)
        return editor
    }

    @Test
    fun postWrittenInACirclesEditorIsRefusedEmptyAndShowsOnTheCommunityList() {
        val editor = circleEditor()

        editor.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("正文不能少于5个字哦", toast())
        editor.findViewById<EditText>(R.id.et_title).setText("新人报到")
        editor.findViewById<EditText>(R.id.et_content).setText("大家好，我是新来的舰长")
        editor.findViewById<View>(R.id.btn_commit).performClick()
        circles.waitFor { editor.isFinishing }
        assertTrue(toast(), editor.isFinishing)

        circles.close()
        screens.login()
        val main = screens.main()
        screens.waitFor { main.mBinding.communityNavLayout.isShown }
        main.mBinding.communityNavLayout.performClick()
        screens.waitFor { viewWithText(main.window.decorView, "新人报到") != null }
        assertNotNull(texts(main).toString(), viewWithText(main.window.decorView, "新人报到"))
    }

    @Test
    fun editorsAtListShowsTheFollowedMembersAndPutsThePickedIntoThePost() {
        listOf("o9001", "o9002").forEach { local.server.answer("focusMembers", mapOf("openid" to it, "focusStatus" to 1)) }
        val editor = circleEditor()
        tap(editor.findViewById(R.id.btn_at))
        val request = shadowOf(editor).nextStartedActivityForResult
        val following = circles.open(Robolectric.buildActivity(MyFollowingActivity::class.java, request.intent))
        val list = following.findViewById<RecyclerView>(R.id.rv)
        circles.waitFor { list.childCount >= 2 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("小鱼", "阿杰"), rows.map { it.findViewById<TextView>(R.id.tv_nickname).text.toString() })
        circles.waitFor { texts(rows[1]).contains("武侠老玩家") }
        assertTrue(texts(rows[1]).toString(), texts(rows[1]).contains("武侠老玩家"))
        rows.forEach { it.findViewById<View>(R.id.check_box).performClick() }
        following.findViewById<View>(R.id.btn_commit).performClick()
        shadowOf(editor).receiveResult(request.intent, shadowOf(following).resultCode, shadowOf(following).resultIntent)
        assertEquals("@小鱼@阿杰", editor.findViewById<EditText>(R.id.et_content).text.toString())
    }

    @Test
    fun editorsAtListOfAUserWhoFollowsNobodySaysSo() {
        val editor = circleEditor()
        tap(editor.findViewById(R.id.btn_at))
        val following = circles.open(Robolectric.buildActivity(MyFollowingActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent))
        circles.waitFor { viewWithText(following.window.decorView, "你还没有关注任何人") != null }
        assertNotNull(texts(following).toString(), viewWithText(following.window.decorView, "你还没有关注任何人"))
    }

    /** The shown view of the vote editor's picker sheet under [tag], once its row's tap opened it. */
    private fun pickerSheet(vote: VoteActivity, tag: String): View {
        circles.waitFor { vote.supportFragmentManager.findFragmentByTag(tag)?.view?.isShown == true }
        return vote.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    @Test
    fun voteAddedToANewStrategyPostReachesTheServerWithItsOptionsModeAndDeadline() {
        val editor = circleEditor()
        tap(editor.findViewById(R.id.vg_strategy_tab))
        circles.waitFor { editor.supportFragmentManager.fragments.any { it is EditStrategyPostFragment && it.isResumed } }
        val page = editor.supportFragmentManager.fragments.filterIsInstance<EditStrategyPostFragment>().first().requireView()
        page.findViewById<EditText>(R.id.etTitle).setText("开荒职业投票")
        tap(viewWithText(page, "投票")!!)
        val request = shadowOf(editor).nextStartedActivityForResult
        val vote = circles.open(Robolectric.buildActivity(VoteActivity::class.java, request.intent))

        vote.findViewById<EditText>(R.id.et_title).setText("你主玩哪个职业？")
        val options = vote.findViewById<RecyclerView>(R.id.rv_vote)
        circles.waitFor { options.childCount == 3 }
        options.getChildAt(0).findViewById<EditText>(R.id.edit_text).setText("剑客")
        options.getChildAt(1).findViewById<EditText>(R.id.edit_text).setText("法师")
        // the mode and deadline rows, tapped where their words show
        tap(vote.findViewById(R.id.tv_choice_mode))
        pickerSheet(vote, "vote_choice_mode").run {
            findViewById<PickerView>(R.id.picker).setSelectedItemPosition(1)
            findViewById<View>(R.id.confirm).performClick()
        }
        tap(vote.findViewById(R.id.tv_deadline))
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 7) }
        pickerSheet(vote, "vote_deadline").run {
            findViewById<DateTimePickerView>(R.id.datePicker).setSelectedDate(day)
            findViewById<View>(R.id.confirm).performClick()
        }
        circles.waitFor { vote.supportFragmentManager.findFragmentByTag("vote_deadline") == null }
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.time)
        assertEquals("多选", vote.findViewById<TextView>(R.id.tv_choice_mode).text.toString())
        assertTrue(vote.findViewById<TextView>(R.id.tv_deadline).text.startsWith(date))
        vote.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(vote.isFinishing)

        shadowOf(editor).receiveResult(request.intent, shadowOf(vote).resultCode, shadowOf(vote).resultIntent)
        circles.waitFor { viewWithText(page, "你主玩...") != null }
        editor.findViewById<View>(R.id.btn_commit).performClick()
        circles.waitFor { editor.isFinishing }
        assertTrue(toast(), editor.isFinishing)

        val kept = local.server.answer("community/searchCommunityComment", mapOf("searchWord" to "开荒职业投票")) as Map<*, *>
        val post = ((kept["dataPage"] as Map<*, *>)["result"] as List<*>).single() as Map<*, *>
        val poll = post["communityVote"] as Map<*, *>
        val picked = (poll["voteOptions"] as List<*>).map { it as Map<*, *> }
        assertEquals(kept.toString(), "你主玩哪个职业？", poll["voteTitle"])
        assertEquals(listOf("剑客", "法师"), picked.map { it["optionDesc"] })
        assertEquals("1", poll["multipleChoice"].toString())
        assertEquals(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date((poll["deadline"] as Number).toLong() * 1000)))
        // the kept vote can be voted on: it and each option have an id
        assertTrue(kept.toString(), poll["voteId"] != null && picked.all { it["voteOptionId"] != null })
    }

    /** The share sheet of the post screen, once the manager's items show. */
    private fun sheet(post: CommunityDetailActivity, item: String): CommonShareDialog {
        post.findViewById<View>(R.id.btn_share).performClick()
        screens.waitFor { (ShadowDialog.getLatestDialog() as? CommonShareDialog)?.let { viewWithText(it.window!!.decorView, item) } != null }
        return ShadowDialog.getLatestDialog() as CommonShareDialog
    }

    /** The dialog of [type] that the last tap opened, once it shows [text]. */
    private fun <T : android.app.Dialog> dialog(type: Class<T>, text: String): T {
        screens.waitFor { type.isInstance(ShadowDialog.getLatestDialog()) && viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, text) != null }
        return type.cast(ShadowDialog.getLatestDialog())
    }

    @Test
    fun followingAWriterListsTheirPostsUnderTheFocusTab() {
        val main = communityTab("新手攻略")
        val post = openPost("新手攻略", main)
        val follow = post.findViewById<TextView>(R.id.btn_focus)
        screens.waitFor { follow.isShown && follow.text == "关注" }
        follow.performClick()
        screens.waitFor { follow.text == "已关注" }
        assertEquals("已关注", follow.text.toString())
        screens.finish(post)

        tabs(main.window.decorView).first { it.getTabAt(0)?.text?.toString() == "关注" }.getTabAt(0)!!.select()
        val focus = { articleList(main.supportFragmentManager, 0)?.view?.let { texts(it) }.orEmpty() }
        screens.waitFor { focus().contains("新手攻略") }
        assertTrue(focus().toString(), focus().contains("新手攻略") && !focus().contains("舰队怎么搭配？"))
    }

    private fun tabs(v: View): List<com.google.android.material.tabs.TabLayout> = when (v) {
        is com.google.android.material.tabs.TabLayout -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { tabs(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The community tab's article list of the given type (0 the followed writers', 1 recommended). */
    private fun articleList(fm: FragmentManager, type: Int): ArticleItemFragment? = fm.fragments.firstNotNullOfOrNull {
        (it as? ArticleItemFragment)?.takeIf { f -> f.arguments?.getInt("key_type") == type } ?: articleList(it.childFragmentManager, type)
    }

    @Test
    fun circleManagerLocksRepliesAndMovesThePostIntoAnotherCircle() {
        val post = openPost("新手攻略")
        screens.waitFor { texts(post).contains("先做主线任务，再去打副本。") }
        shareItem(sheet(post, "锁定回复"), "锁定回复").performClick()
        val reasons = dialog(ManagerTwiceDialog::class.java, "讨论已有结论")
        tap(viewWithText(reasons.window!!.decorView, "讨论已有结论")!!)
        reasons.findViewById<View>(R.id.confirmButton).performClick()
        screens.waitFor { runCatching { toast() }.getOrNull() == "已锁定回复" }
        assertEquals("已锁定回复", toast())

        // the post, read again, is locked: the sheet offers to open its replies; it moves to 星海远征's circle
        val locked = sheet(post, "开启回复")
        shareItem(locked, "跨圈移动").performClick()
        val move = dialog(ManagerDifferenceCircleDialog::class.java, "跨圈移动")
        move.findViewById<EditText>(R.id.et_input_circle_name).setText("星海")
        screens.waitFor { viewWithText(move.window!!.decorView, "星海远征舰长营") != null }
        tap(viewWithText(move.findViewById(R.id.rv_search_circle_name), "星海远征舰长营")!!)
        screens.waitFor { viewWithText(move.window!!.decorView, "讨论") != null }
        tap(viewWithText(move.window!!.decorView, "讨论")!!)
        move.findViewById<View>(R.id.tv_commit).performClick()
        screens.waitFor { runCatching { toast() }.getOrNull() == "移动成功" }
        assertEquals("移动成功", toast())

        val circle = circles.openCircle(1001)
        circle.mBinding.includeTitle.tabLayout.getTabAt(1)!!.select()
        val posts = { circle.supportFragmentManager.fragments.filterIsInstance<ChatCommunityFragment>().firstOrNull()?.view?.let { circles.texts(it) }.orEmpty() }
        circles.waitFor { posts().containsAll(listOf("讨论", "新手攻略")) }
        assertTrue(posts().toString(), posts().containsAll(listOf("讨论", "新手攻略")))
    }

    @Test
    fun writersNameOpensTheirPersonalCentre() {
        val main = communityTab("新手攻略")
        tap(viewWithText(main.window.decorView, "小鱼")!!)

        // her centre: her title, medals (two), played game and joined circles, then her replies, game reviews and collected posts
        val centre = screens.next(main, PersonalCenterActivity::class.java)
        val pager = centre.findViewById<ViewPager>(R.id.viewPager)
        val shown = listOf(listOf("小鱼", "攻略爱好者", "攻略作者", "共2个", "攻略达人", "热心舰长", "共2款", "星海远征", "星海远征舰长营", "萌宠农场互助"), listOf("楼上说得对", "新手攻略"), listOf("剧情很带入", "剑影江湖"), listOf("舰队怎么搭配？"))
        for ((i, page) in listOf(0, 2, 3, 4).withIndex()) {
            pager.currentItem = page
            screens.waitFor { texts(centre).containsAll(shown[i]) }
            assertTrue(texts(centre).toString(), texts(centre).containsAll(shown[i]))
        }
    }

    @Test
    fun collectedGameReviewRowIsBoundWithNothingOfItsReviewLeftPending() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = screen.get()
        val review = PersonalGameCollectBean(comment = "剧情很带入", commentId = 3001, gameName = "剑影江湖", gameId = 1002)
        val list = RecyclerView(host)
        list.layoutManager = LinearLayoutManager(host)
        list.adapter = PersonalCollectAdapter(arrayListOf(PersonalCollectBean(businessType = 1, gameComment = review)), host.lifecycleScope)
        host.setContentView(list)
        screens.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val row = (list.findViewHolderForAdapterPosition(0) as PersonalGameCollectViewHolder).binding
        assertEquals("剑影江湖", row.includeCollectGameLayout.gameNameView.text.toString())
        assertFalse(row.includeCollectGameLayout.hasPendingBindings())
        assertFalse(row.includeCollectGameLayout.includeNinePic.hasPendingBindings())
        screen.pause().stop().destroy()
    }

    /** Whether [sheet], shown over a screen that the system then re-creates (a rotation), is still there. */
    private fun keptOnRecreate(sheet: DialogFragment): Boolean {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        sheet.show(screen.get().supportFragmentManager, "sheet")
        screens.waitFor { sheet.isResumed }
        screen.recreate()
        screens.idle()
        val kept = screen.get().supportFragmentManager.findFragmentByTag("sheet") != null
        screen.pause().stop().destroy()
        return kept
    }

    @Test
    fun moreSheetClosesWhenItsScreenIsRecreated() {
        assertFalse(keptOnRecreate(CommunityMoreDialog(listOf(MoreDialogType.DELETE, MoreDialogType.CANCEL), true) {}))
    }

    @Test
    fun rewardSheetClosesWhenItsScreenIsRecreated() {
        assertFalse(keptOnRecreate(CommunityRewardDialog(CommunityDetailBean()) {}))
    }

    @Test
    fun replyDetailSheetClosesWhenItsScreenIsRecreated() {
        assertFalse(keptOnRecreate(CommunityReplyDetailDialog(CommunityDetailBean(), CommunityDetailReplyBean(), null, null, 0, null)))
    }
}
