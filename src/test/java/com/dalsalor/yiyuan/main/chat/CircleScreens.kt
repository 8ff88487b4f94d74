package com.dalsalor.yiyuan.main.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.manager.NimManager
import common.core.app.chat.helper.circle.GameTypeManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import qsch.qtech.qtech.user.SessionUtils
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Test support: opens a game's circle from a game page as logged-in user 9000, closes what it opened, reads drawn texts. */
class CircleScreens {
    private val opened = ArrayList<ActivityController<out Activity>>()

    fun <T : Activity> open(controller: ActivityController<T>): T {
        opened.add(controller)
        return controller.setup().get()
    }

    /** Closes the screens opened, the last first. */
    fun close() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** GameTypeManager.openGamersCircle from a game page; waits until the chat tab's room is entered (or the screen closes). */
    fun openCircle(gameId: Int): GamersCircleActivity {
        val app = RuntimeEnvironment.getApplication()
        SessionUtils.saveLoginData(app, LoginData().apply { token = "t9000"; yyToken = "t9000" })
        SessionUtils.saveUserData(UserData().apply { id = "9000"; nickname = "玩家9000" })
        NimManager.getInstance().ensureSdkInit()
        val before = open(Robolectric.buildActivity(AppCompatActivity::class.java))
        GameTypeManager.openGamersCircle(before, JumpEnterBean.create(gameId, -1, 1, NimEnterSourceType.GAME_INFO, null))
        val circle = open(Robolectric.buildActivity(GamersCircleActivity::class.java, shadowOf(before).nextStartedActivity))
        waitFor { circle.isFinishing || (circle.mBinding.vp.adapter?.itemCount ?: 0) > 0 }
        if (circle.isFinishing) return circle
        circle.mBinding.includeTitle.tabLayout.getTabAt(0)!!.select()
        waitFor { circle.isFinishing || (NimManager.getInstance().isConnected && circle.supportFragmentManager.fragments.any { it is ChatRoomFragment } && room(circle).hasReceiverModel()) }
        return circle
    }

    /** Runs the main looper, its clock going on 100 ms a step (delayed work runs), until done holds; about 10 s at most. */
    fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    fun room(circle: GamersCircleActivity) =
        circle.supportFragmentManager.fragments.first { it is ChatRoomFragment } as ChatRoomFragment

    /** The texts of the shown TextViews under v. */
    fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView && v.isShown && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** The texts of every TextView under v, drawn or not. */
    fun allTexts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) allTexts(v.getChildAt(i), out)
        return out
    }
}
