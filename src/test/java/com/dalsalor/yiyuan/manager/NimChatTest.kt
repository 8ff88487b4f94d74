package com.dalsalor.yiyuan.manager

import android.os.Looper
import chat.im.core.ResultCallback.session.SessionContactListener
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimCore
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.TeamService
import qsch.qtech.qtech.try_.qtech.MessageRepositoryFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat job: NimManager logs in to the in-process IM stand-in, a text message sent into a team through
 * NimManager.sendMessage reaches the receive and recent-contact observers GroupSessionManager registered on
 * sync; then the rules that job rests on (mute check, custom attachment parsing, time display).
 */
@RunWith(RobolectricTestRunner::class)
class NimChatTest {

    private val nim = NimManager.getInstance()

    private fun loginAndSync() {
        nim.ensureSdkInit()
        nim.login2(ACCOUNT, TOKEN)
        val deadline = System.currentTimeMillis() + 20_000
        while (!nim.isConnected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("login never finished its data sync", nim.isConnected)
    }

    @Test
    fun sentTeamMessageReachesAppObservers() {
        loginAndSync()
        val received = ArrayList<IMMessage>()
        val recents = ArrayList<RecentContact>()
        GroupSessionManager.getInstance().setContactListener(object : SessionContactListener {
            override fun onMessages(imList: List<IMMessage>) { received.addAll(imList) }
            override fun onRecentContactsUpdate(list: List<RecentContact>) { recents.addAll(list) }
        })
        val tid = "team-send"
        val message = nim.createTextMessage(tid, SessionTypeEnum.Team, "hello team")
        var sent = false
        nim.sendMessage(RuntimeEnvironment.getApplication(), message, object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) { sent = true }
            override fun onFailed(code: Int) {}
            override fun onException(exception: Throwable?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        GroupSessionManager.getInstance().setContactListener(null)

        assertTrue(sent)
        assertEquals(listOf("hello team"), received.filter { it.sessionId == tid }.map { it.content })
        assertEquals(ACCOUNT, received.first { it.sessionId == tid }.fromAccount)
        val contact = recents.last { it.contactId == tid }
        assertEquals("hello team", contact.content)
        assertEquals(tid, GroupSessionManager.getInstance().recentContactLive.value?.contactId)
        val cached = runBlocking { GroupSessionManager.getInstance().getRecentContactsCached() }
        assertEquals("hello team", cached[tid]?.content)
    }

    @Test
    fun mutedMemberIsMutedInCurrentTeam() {
        loginAndSync()
        val tid = "team-mute"
        NIMClient.getService(TeamService::class.java).queryTeamBlock(tid)
        nim.teamId = tid
        assertFalse(nim.isMuted(SessionTypeEnum.Team.value))

        NIMClient.getService(TeamService::class.java).muteTeamMember(tid, ACCOUNT, true).setCallback(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(nim.isMuted(SessionTypeEnum.Team.value))
    }

    @Test
    fun teamNickIsTheDisplayNameInTheOpenTeam() {
        loginAndSync()
        val tid = "team-nick"
        NIMClient.getService(TeamService::class.java).queryTeamBlock(tid)
        NIMClient.getService(TeamService::class.java).updateMyTeamNick(tid, "星海船长").setCallback(null)
        shadowOf(Looper.getMainLooper()).idle()
        // the team's chat is open, and its member has been read once (as a role title or a recall tip reads it)
        nim.teamId = tid
        GroupSessionManager.getInstance().getTeamMember(MessageRepositoryFactory.create(SessionTypeEnum.Team.value), tid, ACCOUNT)

        assertEquals("星海船长", ReceiverUtil.getInstance().getDisplayName(ACCOUNT))
    }

    @Test
    fun customAttachmentJsonParsesBackToItsClass() {
        val link = LinkAttachment("https://example.org/a").apply { title = "A" }
        val parsed = CustomAttachParser().parse(link.toJson(true))
        assertTrue(parsed is LinkAttachment)
        parsed as LinkAttachment
        assertEquals(CustomAttachParser.LINK, parsed.type)
        assertEquals("https://example.org/a", parsed.link)
        assertEquals("A", parsed.title)

        assertNull(CustomAttachParser().parse("{\"type\":424242,\"data\":{}}"))
    }

    @Test
    fun timeShownOnlyAfterFifteenMinutesSinceLastShownTime() {
        val util = ReceiverUtil.getInstance()
        val start = 1_700_000_000_000L
        fun at(time: Long): IMMessage =
            nim.createTextMessage("team-time", SessionTypeEnum.Team, "t").also { (it as NimCore.Message).time = time }
        val first = at(start)
        val tenLater = at(start + 10 * 60 * 1000)
        val twentyLater = at(start + 20 * 60 * 1000)
        util.showTimeItems.clear()

        util.shouldShowTime(first)
        assertFalse(util.shouldShowTime(tenLater))
        // Measured from the first (last shown) message, not from the 10-minute one.
        assertTrue(util.shouldShowTime(twentyLater))
        // Rebinding a row gives the same answer.
        assertFalse(util.shouldShowTime(tenLater))
    }

    companion object {
        const val ACCOUNT = "chat-user"
        const val TOKEN = "chat-token"
    }
}
