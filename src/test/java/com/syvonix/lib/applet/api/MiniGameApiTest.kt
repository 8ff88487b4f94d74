package com.syvonix.lib.applet.api

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * A mini game opened in the applet container: its script's calls to the game modules (sub packages, fonts) reach
 * them through the service bridge, and what the modules send back reaches the script.
 */
@RunWith(RobolectricTestRunner::class)
class MiniGameApiTest {

    private lateinit var controller: ActivityController<FinAppHomeActivity>
    private lateinit var service: AppService

    @Before
    fun openGame() {
        val source = File(RuntimeEnvironment.getApplication().filesDir, "finapplet/demo-game/source")
        File(source, "stage2").mkdirs()
        File(source, "app-config.json").writeText(
            """{"packages":[{"name":"main","root":"","pages":[]},{"name":"stage2","root":"stage2/","pages":[]}]}"""
        )
        File(source, "stage2/game.js").writeText("var level2 = 'loaded';\n".repeat(2000))
        val intent = Intent().putExtra("appId", "demo-game").putExtra("isGame", true)
        controller = Robolectric.buildActivity(FinAppHomeActivity::class.java, intent).setup()
        service = controller.get().finAppletContainer.appService!!
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private val bridge by lazy { ServiceBridge(service) }

    private fun <T> waitFor(what: String, find: () -> T?): T = bridge.waitFor(what, find)

    private fun call(event: String, params: JSONObject): JSONObject = bridge.call(event, params)

    private fun subpackageEvents(): List<JSONObject> =
        service.subscribedEvents.filter { it.event == "onLoadSubPackageTaskStateChange" }.map { JSONObject(it.data!!) }

    @Test
    fun aSubPackageLoadsWithProgressAndItsScriptRuns() {
        val started = call("createLoadSubPackageTask", JSONObject().put("moduleName", "stage2"))
        assertEquals("createLoadSubPackageTask:ok", started.getString("errMsg"))
        val taskId = started.getInt("loadTaskId")

        val done = waitFor("sub package success") { subpackageEvents().firstOrNull { it.getString("state") == "success" } }
        assertEquals(taskId, done.getInt("loadTaskId"))
        val progress = subpackageEvents().filter { it.getString("state") == "progressUpdate" }
        val size = File(controller.get().mAppConfig.getMiniAppSourcePath(controller.get()), "stage2/game.js").length().toInt()
        assertEquals(100, progress.last().getInt("progress"))
        assertEquals(size, progress.last().getInt("totalBytesExpectedToWrite"))
        assertTrue(progress.size > 1)
        assertTrue(service.jsEngine.scripts.toString(), "stage2/game.js" in service.jsEngine.scripts)
    }

    @Test
    fun anUnknownSubPackageFailsAndAMissingFontIsReported() {
        call("createLoadSubPackageTask", JSONObject().put("moduleName", "stage9"))
        val failed = waitFor("failure") { service.jsEngine.callbacks.values.map { JSONObject(it!!) }.firstOrNull { it.getString("errMsg").contains("fail") } }
        assertEquals("createLoadSubPackageTask:fail subpackage stage9 not found", failed.getString("errMsg"))

        val empty = call("createLoadSubPackageTask", JSONObject().put("moduleName", ""))
        assertEquals("createLoadSubPackageTask:fail moduleName is empty", empty.getString("errMsg"))

        val font = JSONObject(service.jsEngine.invoke("loadFontSync", JSONObject().put("path", "fonts/none.ttf").toString())!!)
        assertEquals("loadFontSync:fail Font file not exists", font.getString("errMsg"))
    }
}
