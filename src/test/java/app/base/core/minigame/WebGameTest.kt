package app.base.core.minigame

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper
import com.dalsalor.yiyuan.main.home.adapter.MyGameAdapter
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity
import com.game.sdk.finclip.activity.ScanStartAppletActivity
import com.norteria.webgame.WebGameActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.welvezo.youxiaofugdtyz01.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import qsch.qtech.qtech.user.SessionUtils
import stub.appapi.StubServer
import wendu.dsbridge.DWebView
import java.net.InetAddress
import java.net.ServerSocket

/**
 * An H5 game from a game card: the app asks its server for the user; a user without real-name verification is
 * sent to the verification screen first, and once the server has verified them the game's page opens with the
 * "1Yuan" JS API answering the page's calls from the server's user. A scanned applet code opens that applet.
 */
@RunWith(RobolectricTestRunner::class)
class WebGameTest {

    private lateinit var server: StubServer
    private var port = 0
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun startServerAndLogIn() {
        port = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        System.setProperty("appapi.port", port.toString())
        server = StubServer(StubServer.dataFile())
        server.start(port)
        SessionUtils.saveLoginData(RuntimeEnvironment.getApplication(), LoginData().apply { token = "token-7"; yyToken = "yy-7" })
    }

    @After
    fun close() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        SessionUtils.logout(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        System.clearProperty("appapi.port")
    }

    private fun <T> waitFor(what: String, find: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(10)
        }
        error("no $what")
    }

    private fun <T : Activity> open(screen: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(screen, intent).setup().also { opened.add(it) }.get()

    /** What the page's script does: DSBridge's call(method, {"data": args}) on the "_dsbridge" interface. */
    private fun call(view: DWebView, method: String, args: String): JSONObject {
        val bridge = shadowOf(view).getJavascriptInterface("_dsbridge")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        return JSONObject(call.invoke(bridge, method, "{\"data\":$args}") as String)
    }

    @Test
    fun anH5GameOpensItsPageWithTheJsApiAfterTheRealNameCheck() {
        val page = "http://127.0.0.1:$port/h5/tide/index.html"
        val game = GameInfoResult.DataBean().apply {
            gameId = 2901; gameName = "潮汐小镇"; gameNamePrefix = "潮汐小镇"; h5url = page; isH5Game = true; status = 1
        }
        val adapter = MyGameAdapter(object : MyGameAdapter.GameActionListener {
            override fun onGameClick(bean: GameInfoResult.DataBean, adapter: MyGameAdapter) {}
            override fun onDownloadClick(bean: GameInfoResult.DataBean, adapter: MyGameAdapter) {}
            override fun onMoreClick(adapter: MyGameAdapter) {}
        })
        adapter.setLoggedIn(true)
        adapter.setMainItems(listOf(game))
        val host = open(AppCompatActivity::class.java, null)
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        list.getChildAt(0).findViewById<android.view.View>(R.id.btn_h5_game).performClick()

        // the server's user is not verified yet: the verification screen comes first
        val verify = waitFor("verification screen") { shadowOf(host).nextStartedActivity }
        assertEquals(VerifyIDActivity::class.java.name, verify.component!!.className)
        val form = open(VerifyIDActivity::class.java, verify)
        form.binding.nameInput.setText("张三")
        form.binding.codeInput.setText("110101199003071234")
        form.binding.submitButton.performClick()

        val started = waitFor("game screen") { shadowOf(host).nextStartedActivity }
        val screen = Class.forName(started.component!!.className).asSubclass(WebGameActivity::class.java)
        val web = open(screen, started)
        val view = web.binding.webView
        assertEquals(page, shadowOf(view).lastLoadedUrl)
        val user = call(view, "1Yuan.getUser", "{}")
        assertEquals(user.toString(), "玩家9000", user.getJSONObject("data").getString("nickname"))
        // the game leaves the float entry's list, as when its screen closes
        WebGameEntranceFloatHelper.INSTANCE.removeGameByActivity(screen.simpleName)
    }

    @Test
    fun aScannedAppletCodeOpensThatApplet() {
        val scanner = Robolectric.buildActivity(ScanStartAppletActivity::class.java).setup().also { opened.add(it) }.get()
        val capture = shadowOf(scanner).nextStartedActivityForResult
        shadowOf(scanner).receiveResult(capture.intent, Activity.RESULT_OK,
            Intent().putExtra("result", "https://applet.example/open?appId=mg-scanned"))
        val started = shadowOf(scanner).nextStartedActivity
        assertEquals(FinAppHomeActivity::class.java.name, started.component!!.className)
        assertEquals("mg-scanned", started.getStringExtra("appId"))
        assertTrue(scanner.isFinishing)
    }
}
