package com.syvonix.lib.applet.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.page.view.NavigationBar
import com.syvonix.lib.applet.page.view.moremenu.MoreMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * An offline web applet opened in the applet container: its package's entry page loads in the offline web layout
 * (navigation bar over the web view), the launch is tracked as a cold start, the capsule's more button opens the
 * more menu and its close button ends the applet.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineWebAppletTest {

    private lateinit var controller: ActivityController<FinAppHomeActivity>

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private fun open(appId: String, writeConfig: Boolean): FinAppHomeActivity {
        val source = File(RuntimeEnvironment.getApplication().filesDir, "finapplet/$appId/source")
        File(source, "web").mkdirs()
        File(source, "web/index.html").writeText("<html><head><title>Shop</title></head><body>shop</body></html>")
        if (writeConfig) File(source, "packageExtConfig.json").writeText("""{"miniprogramRoot":"web","entryFile":"index.html"}""")
        val intent = Intent().putExtra("appId", appId).putExtra("isOfflineWeb", true)
        controller = Robolectric.buildActivity(FinAppHomeActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    @Test
    fun theEntryPageLoadsUnderTheNavigationBarAndTheMoreMenuOpens() {
        val activity = open("offline-shop", writeConfig = true)
        val manager = activity.finAppletContainer.offlineWebManager!!
        val container = activity.findViewById<android.view.ViewGroup>(R.id.container)
        assertTrue(manager.container.parent === container)
        assertNotNull(manager.container.findViewById<NavigationBar>(R.id.navigationBar))

        val webView = findWebView(manager.container)!!
        val entry = File(activity.mAppConfig.getMiniAppSourcePath(activity), "web/index.html")
        assertEquals("file://" + entry.absolutePath, shadowOf(webView).lastLoadedUrl)
        assertTrue("cold_start" to "" in activity.finAppletContainer.getAppletMonitor().getLaunchTracker().tracked)

        activity.finAppletContainer.capsuleView.moreButton.performClick()
        val menu = (0 until manager.container.childCount).map { manager.container.getChildAt(it) }.filterIsInstance<MoreMenu>().single()
        assertEquals(View.VISIBLE, menu.visibility)

        activity.findViewById<CapsuleView>(R.id.capsuleView).closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutItsConfigNoPageLoads() {
        val activity = open("offline-empty", writeConfig = false)
        val webView = findWebView(activity.finAppletContainer.offlineWebManager!!.container)!!
        assertEquals(null, shadowOf(webView).lastLoadedUrl)
        assertTrue(activity.finAppletContainer.getAppletMonitor().getLaunchTracker().tracked.none { it.first == "cold_start" })
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
