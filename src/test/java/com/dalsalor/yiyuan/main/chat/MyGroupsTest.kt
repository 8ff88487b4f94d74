package com.dalsalor.yiyuan.main.chat

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.EnterChartBean.DataList
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.dialog.nim.NimGroupListDialog
import com.dalsalor.yiyuan.main.JobScreens
import com.dalsalor.yiyuan.main.JobScreens.Companion.tap
import com.dalsalor.yiyuan.main.JobScreens.Companion.texts
import com.dalsalor.yiyuan.main.JobScreens.Companion.viewWithText
import com.dalsalor.yiyuan.main.user.activity.MyGroupActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.utils.character.PinyinComparator
import com.netease.nimlib.sdk.NimCore
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.welvezo.youxiaofugdtyz01.R
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qsch.qtech.qtech.user.SessionUtils
import stub.appapi.LocalServerRule

/**
 * My circles on the mine tab: once the user has been in a game's chat room (the IM login), the mine
 * tab lists the circles the server says the user joined (squareApp/myInterestCircle), then the one it
 * recommends (getRecommendCircles), each joined one with its
 * room's unread count from the recent contacts. From a fresh start the app logs the user into the IM with the
 * account its server gave, and my groups names each of the user's groups by its room's name. The group list dialog
 * hands on the group tapped. A group's member list sorts the members under one index letter by name.
 */
@RunWith(RobolectricTestRunner::class)
class MyGroupsTest {
    @get:Rule
    val local = LocalServerRule()

    private val circles = CircleScreens()
    private val screens = JobScreens()

    @After
    fun close() {
        screens.close()
        circles.close()
    }

    @Test
    fun mineTabListsMyCircles() {
        circles.openCircle(1001)
        circles.close()
        val rows = screens.mineTab().findViewById<RecyclerView>(R.id.rv_my_circle)
        screens.waitFor { texts(rows).containsAll(listOf("剑影江湖交流群", "星海远征舰长营", "萌宠农场互助")) }
        // the joined circles, then the circle the server recommends
        assertTrue(texts(rows).toString(), texts(rows).containsAll(listOf("剑影江湖交流群", "星海远征舰长营", "推荐圈子", "萌宠农场互助")))
    }

    @Test
    fun anotherMembersMessageShowsUnreadOnMyCircle() {
        val room = circles.room(circles.openCircle(1001))
        room.binding.inputBarBinding.etContent.setText("舰长们好")
        room.binding.inputBarBinding.tvLocked.performClick()
        circles.waitFor { texts(room.binding.messageListView).contains("舰长们好") }
        circles.close()
        val rows = screens.mineTab().findViewById<RecyclerView>(R.id.rv_my_circle)
        screens.waitFor { texts(rows).contains("剑影江湖交流群") }

        NimCore.sendFrom("yx9002", MessageBuilder.createTextMessage("t1002", SessionTypeEnum.Team, "今晚组队"))
        screens.waitFor { unread(rows, "剑影江湖交流群")?.isShown == true }
        val count = unread(rows, "剑影江湖交流群")
        assertTrue(texts(rows).toString(), count?.isShown == true)
        assertEquals("1", count!!.text.toString())
    }

    @Test
    fun aFreshStartLogsIntoTheImAndMyGroupsNameTheUsersRooms() {
        // the app starts afresh with the user it kept from its last run (token and the server's profile): a new process
        // has no IM session and no teams kept yet
        screens.login()
        SessionUtils.saveUserData(BTApp.getInstances().httpServer.getMemberInfo(BasePresenter.buildPostBody(HashMap<String, Any>())).blockingFirst().data)
        NimManager.getInstance().logout()
        MyGroupListManager.getInstance().clear()
        // the splash screen sets the IM up, then opens the main screen
        NimManager.getInstance().ensureSdkInit()
        screens.main()
        screens.waitFor { NimManager.getInstance().isConnected }
        val groups = screens.open(MyGroupActivity::class.java, null)
        screens.waitFor { texts(groups).containsAll(listOf("星海远征舰长营", "萌宠农场互助")) }
        assertTrue(texts(groups).toString(), texts(groups).containsAll(listOf("星海远征舰长营", "萌宠农场互助")))
    }

    @Test
    fun groupListDialogHandsOnTheTappedGroup() {
        var picked: DataList? = null
        val dialog = NimGroupListDialog(screens.open(AppCompatActivity::class.java, null)).apply {
            groupLit = arrayListOf(DataList(realRoomName = "星海远征舰长营"), DataList(realRoomName = "萌宠农场互助"))
            groupSelectedListener = object : NimGroupListDialog.OnGroupSelectedListener {
                override fun onGroupSelected(group: DataList) { picked = group }
            }
        }
        dialog.show()
        screens.waitFor { viewWithText(dialog.window!!.decorView, "萌宠农场互助") != null }
        tap(viewWithText(dialog.window!!.decorView, "萌宠农场互助")!!)
        assertEquals("萌宠农场互助", picked?.realRoomName)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun groupMembersUnderTheSameHashLetterSortByName() {
        val members = mutableListOf(MemberInfo(name = "1号舰长", letter = "#"), MemberInfo(name = "2号舰长", letter = "#"))
        Collections.sort(members, PinyinComparator.instance)
        assertEquals(listOf("1号舰长", "2号舰长"), members.map { it.nickOrName })
    }

    private fun unread(rows: RecyclerView, name: String): TextView? =
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { texts(it).contains(name) }?.findViewById<TextView>(R.id.tv_message)
}
