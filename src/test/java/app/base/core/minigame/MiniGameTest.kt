package app.base.core.minigame

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper
import com.dalsalor.yiyuan.main.home.adapter.MyGameAdapter
import com.game.sdk.utils.CrossProcessInvoke
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.welvezo.youxiaofugdtyz01.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.net.InetAddress
import java.net.ServerSocket

/**
 * A mini game opened from a game card (a "my games" row, as on the mine tab) asks the app's server for the game's
 * login token and starts the applet container for its app id; inside it the game's SDK calls, delivered to the
 * runtime's service bridge as the applet's script delivers them, reach the host and answer through their callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class MiniGameTest {

    private lateinit var server: StubServer
    private val opened = mutableListOf<ActivityController<*>>()
    private var nextId = 0

    @Before
    fun startServerAndLogIn() {
        val port = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        System.setProperty("appapi.port", port.toString())
        server = StubServer(StubServer.dataFile())
        server.start(port)
        val app = RuntimeEnvironment.getApplication()
        SessionUtils.saveLoginData(app, LoginData().apply { token = "token-7"; yyToken = "yy-7" })
        SessionUtils.saveUserData(UserData().apply { id = "9000"; nickname = "玩家9000"; isAuth = true })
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

    private fun <T : android.app.Activity> open(screen: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(screen, intent).setup().also { opened.add(it) }.get()

    /** Taps the play button of a mini game's row and gives the screen the app starts for it. */
    private fun playFromGameCard(gameId: Int, appId: String, name: String): Intent {
        val game = GameInfoResult.DataBean().apply {
            this.gameId = gameId; gameName = name; gameNamePrefix = name
            miniGame = 1; miniGameAppid = appId; isH5Game = true; status = 1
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
        return waitFor("started screen") { shadowOf(host).nextStartedActivity }
    }

    private fun call(service: AppService, event: String, params: JSONObject): JSONObject {
        val id = (++nextId).toString()
        service.invoke(event, params.toString(), id)
        return JSONObject(waitFor("answer to $event") { service.jsEngine.callbacks[id] })
    }

    @Test
    fun aMiniGameFromAGameCardStartsTheContainerForItsAppId() {
        val started = playFromGameCard(1901, "mg-starfall", "星落远航")
        assertEquals(FinAppHomeActivity::class.java.name, started.component!!.className)
        assertEquals("mg-starfall", started.getStringExtra("appId"))

        val container = open(FinAppHomeActivity::class.java, started)
        assertEquals("mg-starfall", container.mFinAppInfo.appId)
        assertEquals("星落远航", container.mFinAppInfo.appTitle)
        assertEquals("mg-starfall", FinAppClient.appletApiManager.getCurrentAppletId())
        assertTrue(container.finAppletContainer.isGame())
    }

    @Test
    fun theGameSdkLogsInWithTheServersTokenAndPayAnswersNotPaid() {
        val container = open(FinAppHomeActivity::class.java, playFromGameCard(1902, "mg-tide", "潮汐之城"))
        val service = container.finAppletContainer.appService!!

        val init = call(service, "sdkInit", JSONObject().put("gameId", 1902).put("YG_APPID", "mg-tide"))
        assertEquals("sdkInit:ok", init.getString("errMsg"))

        val login = call(service, "sdkLogin", JSONObject().put("gameId", 1902))
        assertEquals("sdkLogin:ok", login.getString("errMsg"))
        assertEquals("gt-1902-c41e", login.getString("token"))
        assertEquals(1902, login.getInt("gameId"))

        val pay = call(service, "sdkPay", JSONObject().put("gameId", 1902).put("orderId", "cp-88").put("money", "6.00")
            .put("productName", "60钻石").put("roleId", "r1").put("serverId", "s1"))
        assertTrue(pay.getString("errMsg"), pay.getString("errMsg").startsWith("sdkPay:fail"))
        assertEquals("未支付", pay.getString("errorMsg"))
    }

    @Test
    fun aGameClosedFromInsideGoesToTheFloatEntryAndExitEndsIt() {
        val container = open(FinAppHomeActivity::class.java, playFromGameCard(1901, "mg-starfall", "星落远航"))
        val float = WebGameEntranceFloatHelper.INSTANCE
        val games = float.getGameCount()

        CrossProcessInvoke.invokeMainProcessFun("closeMiniGame", "mg-starfall")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(games + 1, float.getGameCount())
        assertTrue(float.hasMiniGame())
        assertNull(FinAppClient.appletApiManager.getCurrentAppletId())
        assertFalse(container.isFinishing)

        CrossProcessInvoke.invokeMainProcessFun("exitMiniGame", "mg-starfall")
        assertTrue(container.isFinishing)
        float.finishMiniGame2("mg-starfall")
        assertEquals(games, float.getGameCount())
    }

    @Test
    fun aLoginBeforeTheSdkIsReadyAnswersFailInsteadOfHanging() {
        val container = open(FinAppHomeActivity::class.java, playFromGameCard(1901, "mg-starfall", "星落远航"))
        val login = call(container.finAppletContainer.appService!!, "sdkLogin", JSONObject().put("gameId", 1901))
        assertTrue(login.getString("errMsg"), login.getString("errMsg").startsWith("sdkLogin:fail"))
    }
}
