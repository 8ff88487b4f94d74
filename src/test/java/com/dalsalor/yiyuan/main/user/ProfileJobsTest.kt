package com.dalsalor.yiyuan.main.user

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ActivityUserinfoBindingImpl
import com.dalsalor.yiyuan.main.JobScreens
import com.dalsalor.yiyuan.main.JobScreens.Companion.tap
import com.dalsalor.yiyuan.main.JobScreens.Companion.texts
import com.dalsalor.yiyuan.main.JobScreens.Companion.viewWithText
import com.dalsalor.yiyuan.main.user.activity.MyGamesActivity
import com.dalsalor.yiyuan.main.user.activity.UserInfoActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity
import com.dalsalor.yiyuan.main.user.fragment.MyPlayGamesFragment
import com.welvezo.youxiaofugdtyz01.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import qsch.qtech.qtech.user.SessionUtils
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import stub.appapi.LocalServerRule

/**
 * The profile jobs from the mine tab against the local server: the profile shows the user and a new
 * nickname; the played-games switch; the mine tab's games, whose mini game opens in its container; my games
 * lists the installed games the user plays, the played games with their hours and the games the user reserved, whose notice floats over the main
 * screen (the mine tab offers to open the installed one); sub-account recycling; the customer service page.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @get:Rule
    val local = LocalServerRule()
    private val screens = JobScreens()

    @After
    fun close() = screens.close()

    @Test
    fun newNicknameShowsOnTheProfileAndTheMineTab() {
        screens.login()
        val main = screens.mineTab()
        assertEquals("玩家9000", main.findViewById<TextView>(R.id.tv_nickname).text.toString())
        main.findViewById<View>(R.id.btn_edit).performClick()
        val profile = screens.next(main, UserInfoActivity::class.java)
        screens.waitFor { texts(profile).contains("玩家9000") }
        assertTrue(texts(profile).contains("玩家9000"))

        (profile.binding as ActivityUserinfoBindingImpl).mboundView5.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText>(R.id.content)
        assertEquals("玩家9000", name.text.toString())
        // a name of spaces only is refused: the dialog stays and nothing changes
        name.setText("   ")
        dialog.findViewById<View>(R.id.ok).performClick()
        screens.waitFor { false }
        assertTrue(dialog.isShowing)
        // the field, 取消 and 确定 each lie on screen apart from the others, so each can be tapped
        val rects = listOf(name, dialog.findViewById(R.id.no), dialog.findViewById<View>(R.id.ok)).map { v -> Rect().also { assertTrue(v.getGlobalVisibleRect(it)) } }
        assertFalse(rects.toString(), Rect.intersects(rects[0], rects[1]) || Rect.intersects(rects[0], rects[2]) || Rect.intersects(rects[1], rects[2]))
        assertTrue(texts(profile).contains("玩家9000"))

        name.setText("小林")
        dialog.findViewById<View>(R.id.ok).performClick()
        screens.waitFor { texts(profile).contains("小林") }
        assertFalse(dialog.isShowing)
        assertTrue(texts(profile).toString(), texts(profile).contains("小林"))
        assertFalse(texts(profile).contains("玩家9000"))
        assertEquals("小林", main.findViewById<TextView>(R.id.tv_nickname).text.toString())
    }

    @Test
    fun profileSwitchesTurnOnAndStayOnWhenTheProfileOpensAgain() {
        screens.login()
        val main = screens.mineTab()
        main.findViewById<View>(R.id.btn_edit).performClick()
        val profile = screens.next(main, UserInfoActivity::class.java)
        screens.waitFor { texts(profile).contains("玩家9000") }
        val onlineTime = profile.findViewById<CompoundButton>(R.id.pushSwitch)
        val playedGames = profile.findViewById<CompoundButton>(R.id.notifySwitch)
        assertFalse(onlineTime.isChecked)
        assertFalse(playedGames.isChecked)

        onlineTime.performClick()
        playedGames.performClick()
        screens.waitFor { false }
        assertTrue(onlineTime.isChecked)
        assertTrue(playedGames.isChecked)

        // back on the mine tab, which reads the user again, and into the profile once more
        screens.finish(profile)
        screens.resume(main)
        // the profile opens on the user that the mine tab's read keeps; the user waits for it as a person would
        screens.waitFor { SessionUtils.getUserData()?.isOpenOnlineTime == true && SessionUtils.getUserData()?.isPlayGamesShow == true }
        main.findViewById<View>(R.id.btn_edit).performClick()
        val again = screens.next(main, UserInfoActivity::class.java)
        screens.waitFor { again.findViewById<CompoundButton>(R.id.pushSwitch).isChecked }
        assertTrue(again.findViewById<CompoundButton>(R.id.pushSwitch).isChecked)
        assertTrue(again.findViewById<CompoundButton>(R.id.notifySwitch).isChecked)

        // played games hidden again: the server keeps the posted gameShow (1 hides), which the profile reads back
        again.findViewById<View>(R.id.notifySwitch).performClick()
        screens.waitFor { local.server.answer("user/memberInfo/new", HashMap()).toString().contains("isPlayGamesShow=false") }
        screens.finish(again)
        screens.resume(main)
        screens.waitFor { SessionUtils.getUserData()?.isPlayGamesShow == false }
        main.findViewById<View>(R.id.btn_edit).performClick()
        val third = screens.next(main, UserInfoActivity::class.java)
        screens.waitFor { texts(third).contains("玩家9000") }
        assertTrue(third.findViewById<CompoundButton>(R.id.pushSwitch).isChecked)
        assertFalse(third.findViewById<CompoundButton>(R.id.notifySwitch).isChecked)
    }

    @Test
    fun myGamesListTheInstalledGameThePlayerPlaysAndTheReservedOnes() {
        installGame("com.example.jianying")
        screens.login()
        val main = screens.mineTab()
        // the first reserved game's notice floats over the main screen
        screens.waitFor { popups(main).contains("星际矿工") }
        assertTrue(popups(main).toString(), popups(main).contains("星际矿工"))
        // the mine tab's played games offer to open the installed game, the others to download
        val played = main.findViewById<RecyclerView>(R.id.rv_my_game)
        screens.waitFor { texts(played).containsAll(listOf("剑影江湖", "星海远征")) }
        assertEquals(listOf("打开", "下载"), listOf("剑影江湖", "星海远征").map { texts(viewWithText(played, it)!!.parent as View)[1] })
        main.findViewById<View>(R.id.vg_more_game).performClick()
        val games = screens.next(main, MyGamesActivity::class.java)
        screens.waitFor { texts(games).contains("剑影江湖") }
        assertTrue(texts(games).toString(), texts(games).contains("剑影江湖"))

        games.binding.tabLayout.getTabAt(3)!!.select()
        screens.waitFor { texts(games).containsAll(listOf("星际矿工", "极速赛道")) }
        assertTrue(texts(games).toString(), texts(games).containsAll(listOf("星际矿工", "极速赛道")))
    }

    @Test
    fun myGamesOpenedAThirdTimeListsTheGameInstalledSince() {
        installGame("com.example.jianying")
        screens.login()
        val main = screens.mineTab()
        // each visit checks the installed games again
        repeat(2) {
            main.findViewById<View>(R.id.vg_more_game).performClick()
            val games = screens.next(main, MyGamesActivity::class.java)
            local.settle()
            screens.finish(games)
            screens.resume(main)
        }
        installGame("com.example.farm")
        main.findViewById<View>(R.id.vg_more_game).performClick()
        val games = screens.next(main, MyGamesActivity::class.java)
        screens.waitFor { texts(games).contains("萌宠农场") }
        assertTrue(texts(games).toString(), texts(games).containsAll(listOf("剑影江湖", "萌宠农场")))
    }

    @Test
    fun myGamesPlayedTabShowsEachGamesNameAndHours() {
        screens.login()
        val main = screens.mineTab()
        main.findViewById<View>(R.id.vg_more_game).performClick()
        val games = screens.next(main, MyGamesActivity::class.java)
        games.binding.tabLayout.getTabAt(1)!!.select()
        screens.waitFor { games.supportFragmentManager.fragments.any { it is MyPlayGamesFragment && it.isAdded && it.view != null } }
        val list = games.supportFragmentManager.fragments.filterIsInstance<MyPlayGamesFragment>().first().binding.recyclerView
        screens.waitFor { texts(list).containsAll(listOf("剑影江湖", "星海远征")) }
        // each row shows its game's name and the hours the server counts for it (7200 s and 1800 s)
        assertTrue(texts(row(list, "剑影江湖")).toString(), texts(row(list, "剑影江湖")).contains("已玩2.0h"))
        assertTrue(texts(row(list, "星海远征")).toString(), texts(row(list, "星海远征")).contains("已玩0.5h"))
    }

    @Test
    fun theMineTabListsThePlayedGamesAndItsMiniGameOpensInTheContainer() {
        // games open only for a user with a verified real name
        local.server.answer("user/realnameauth", hashMapOf<String, Any>("realName" to "张三", "cardNo" to "110101199003071234"))
        screens.login()
        val main = screens.mineTab()
        val list = main.findViewById<RecyclerView>(R.id.rv_my_game)
        val played = listOf("剑影江湖", "星落远航", "星海远征")
        screens.waitFor { texts(list).containsAll(played) }
        assertTrue(texts(list).toString(), texts(list).containsAll(played))

        (viewWithText(list, "星落远航")!!.parent as View).findViewById<View>(R.id.btn_h5_game).performClick()
        var started: Intent? = null
        screens.waitFor { started = shadowOf(main).nextStartedActivity; started != null }
        assertEquals(FinAppHomeActivity::class.java.name, started!!.component!!.className)
        assertEquals("mg-starfall", started!!.getStringExtra("appId"))
    }

    @Test
    fun subAccountRecyclingListsTheUsersSubAccountsByGameAndRecyclesOne() {
        screens.login()
        val main = screens.mineTab()
        screens.waitFor { viewWithText(main.window.decorView, "小号回收") != null }
        tap(viewWithText(main.window.decorView, "小号回收")!!)
        val recycling = screens.next(main, XiaoHaoActivity::class.java)
        screens.waitFor { texts(recycling).contains("星海小号2") }
        assertTrue(texts(recycling).toString(), texts(recycling).containsAll(listOf("星海远征", "星海小号1", "星海小号2", "剑影江湖", "剑影小号")))
        assertFalse(texts(recycling).contains("小鱼的小号"))

        (viewWithText(recycling.window.decorView, "星海小号2")!!.parent as View).findViewById<View>(R.id.btnRecycle).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okRecycleButton).performClick()
        screens.waitFor { !texts(recycling).contains("星海小号2") }
        assertTrue(texts(recycling).toString(), texts(recycling).containsAll(listOf("星海小号1", "剑影小号")))
        assertFalse(texts(recycling).contains("星海小号2"))
    }

    @Test
    fun customerServiceOpensTheServicePageWithTheUsersTokenAndDetails() {
        screens.login()
        val main = screens.mineTab()
        screens.waitFor { viewWithText(main.window.decorView, "客服中心") != null }
        tap(viewWithText(main.window.decorView, "客服中心")!!)
        screens.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val url = shadowOf(main).nextStartedActivity.getStringExtra("url")!!
        // the page reads its query's values, each encoded in the URL
        val query = android.net.Uri.parse(url)
        assertTrue(url, query.getQueryParameter("token") == "o9000" && query.getQueryParameter("name") == "玩家9000"
                && query.getQueryParameter("data")!!.contains("\"value\":\"wanjia9000\""))
    }

    /** Installs a game as the system does: its package, with the activity that launches it. */
    private fun installGame(packageName: String) {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().also { it.packageName = packageName })
        val launcher = ComponentName(packageName, "$packageName.MainActivity")
        packages.addActivityIfNotPresent(launcher)
        packages.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** The row of [list] that shows [name]. */
    private fun row(list: RecyclerView, name: String): View {
        var view: View = viewWithText(list, name)!!
        while (view.parent !== list) view = view.parent as View
        return view
    }

    /** The texts of the windows floating over the main screen. */
    private fun popups(main: Activity): List<String> =
        Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.filter { it !== main.window.decorView }.flatMap { texts(it) }
}
