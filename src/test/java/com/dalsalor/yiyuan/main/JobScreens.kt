package com.dalsalor.yiyuan.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.welvezo.youxiaofugdtyz01.R
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.Constants2
import support.core.ui.tab.TabFragmentManager
import java.time.Duration

/**
 * Test helper for the community, message and profile jobs: the user logged in with a token the local
 * server knows, the app's screens opened as the app starts them, the looper moved on until an answer
 * shows, and the texts the screens draw.
 */
class JobScreens {

    private val opened = ArrayList<ActivityController<*>>()

    /** Logs in as the local server's user: the app keeps the token; its user data comes from the server. */
    fun login() {
        val login = LoginData()
        login.token = "token-9000"
        login.yyToken = "token-9000"
        SessionUtils.saveLoginData(RuntimeEnvironment.getApplication(), login)
    }

    /** MainActivity as the launcher opens it, with a fresh tab factory. */
    fun main(): MainActivity {
        TabFragmentManager.getInstance().clearFragments()
        // the home templates reach the tab bar once a process; each test is a fresh start of the app
        Constants2.navigatorAwaitsTemplates = true
        // list footers run an endless loading animation; frames come only as the clock is moved on
        ShadowChoreographer.setPaused(true)
        return open(MainActivity::class.java, null)
    }

    /** The mine tab of MainActivity, once it shows the user's nickname. */
    fun mineTab(): MainActivity {
        val main = main()
        main.mBinding.mineNavLayout.performClick()
        waitFor { main.findViewById<TextView>(R.id.tv_nickname)?.text?.startsWith("登录") == false }
        return main
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        val controller = Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type))
        opened.add(controller)
        controller.setup()
        idle()
        return controller.get()
    }

    /** Opens the screen that [from] started last, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("${type.simpleName} was not started", intent)
        return open(type, intent)
    }

    /** Brings a screen back to the front, as after the screen above it closed. */
    fun resume(screen: Activity) {
        opened.first { it.get() === screen }.pause().resume()
        idle()
    }

    /** Closes a screen, as the back button does. */
    fun finish(screen: Activity) {
        screen.finish()
        val controller = opened.first { it.get() === screen }
        opened.remove(controller)
        controller.pause().stop().destroy()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /** Moves the main looper's clock on, frame by frame, until [done] holds (about 10 s at most). */
    fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) break
            idle()
            Thread.sleep(50)
        }
        idle()
    }

    fun close() {
        opened.asReversed().forEach {
            // MainActivity ends the process when its teardown fails; the next test starts a new one anyway
            runCatching { if (it.get() is MainActivity) it.pause().stop() else it.pause().stop().destroy() }
        }
        SessionUtils.logout(RuntimeEnvironment.getApplication())
        idle()
    }

    companion object {
        /** The texts of the shown TextViews below [view], in drawing order. */
        fun texts(view: View?): List<String> {
            val out = ArrayList<String>()
            if (view is TextView && view.isShown && view.text.isNotEmpty()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
            return out
        }

        fun texts(screen: Activity): List<String> = texts(screen.window.decorView)

        /** A tap on [view]: the nearest view from it up that reacts to clicks takes it. */
        fun tap(view: View) {
            var target = view
            while (!target.hasOnClickListeners()) target = target.parent as View
            target.performClick()
        }

        /** The shown view below [view] whose text is [text]. */
        fun viewWithText(view: View?, text: String): TextView? {
            if (view is TextView && view.isShown && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) viewWithText(view.getChildAt(i), text)?.let { return it }
            return null
        }
    }
}
