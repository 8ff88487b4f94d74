package app.base.core.minigame

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.adapter.MyGameAdapter
import com.dalsalor.yiyuan.main.splash.MiniGameLaunchActivity
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity
import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.dialog.AddSubAccountDialog
import com.game.sdk.dialog.SubAccountDialog
import com.game.sdk.config.Config
import com.game.sdk.finclip.activity.ScanStartAppletActivity
import com.game.sdk.utils.CrossProcessInvoke
import com.norteria.webgame.WebGameActivity
import com.norteria.webgame.bean.ShortCutTipsDialogBean
import com.norteria.webgame.dialog.ShortcutTipsDialog
import com.norteria.webgame.util.JumpUtils
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.view.CapsuleView
import com.welvezo.youxiaofugdtyz01.R
import java.net.InetAddress
import java.net.ServerSocket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.simple.eventbus.EventBus
import qsch.qtech.qtech.case_.webgame.WebGameJumper
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.SessionUtils
import stub.appapi.StubServer
import wendu.dsbridge.DWebView

/**
 * Games played from a game card (a "my games" row, as on the mine tab). A mini game asks the app's server for the
 * game's login token and starts the applet container for its app id; inside it the game's SDK calls, delivered to the
 * runtime's service bridge as the applet's script delivers them, reach the host and answer through their callbacks;
 * the capsule's close puts the game (its own task) to the back and into the float entry; exiting ends it and takes it out.
 * An H5 game asks the server for the user, sends an unverified one to real-name verification first, then opens its
 * page with the "1Yuan" JS API answering from the server's user; asked for its shortcut, it answers with the id its
 * lookup found. A scanned applet code opens that applet. The game's sub-account and shortcut dialogs close when the
 * system re-creates the screen under them (a rotation). A mini game's link to the app, opened while the main screen
 * is not running, goes to the app's start with the link.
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
        SessionUtils.saveUserData(UserData().apply { id = "9000"; nickname = "旧昵称"; isAuth = true })
    }

    @After
    fun close() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        // the web game jumper (which hears every real-name result) and its last game outlive this test
        WebGameJumper.instance?.let { EventBus.getDefault().unregister(it) }
        WebGameJumper.instance = null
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

    /** Taps the play button of a game's row ("my games", as on the mine tab); gives the screen that showed it. */
    private fun playFromGameCard(game: GameInfoResult.DataBean): AppCompatActivity {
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
        return host
    }

    private fun nextScreen(host: Activity): Intent = waitFor("started screen") { shadowOf(host).nextStartedActivity }

    /** A mini game's row, tapped: gives the screen the app starts for it. */
    private fun playFromGameCard(gameId: Int, appId: String, name: String): Intent = nextScreen(playFromGameCard(
        GameInfoResult.DataBean().apply {
            this.gameId = gameId; gameName = name; gameNamePrefix = name
            miniGame = 1; miniGameAppid = appId; isH5Game = true; status = 1
        }))

    private fun call(service: AppService, event: String, params: JSONObject): JSONObject {
        val id = (++nextId).toString()
        service.invoke(event, params.toString(), id)
        return JSONObject(waitFor("answer to $event") { service.jsEngine.callbacks[id] })
    }

    /** What the page's script does: DSBridge's call(method, {"data": args}) on the "_dsbridge" interface. */
    private fun call(view: DWebView, method: String, args: String): JSONObject {
        val bridge = shadowOf(view).getJavascriptInterface("_dsbridge")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        return JSONObject(call.invoke(bridge, method, "{\"data\":$args}") as String)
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
        // the game token the server gave for this user when the game opened (user/getsdklogintoken)
        assertEquals("token-7", login.getString("token"))
        assertEquals(1902, login.getInt("gameId"))

        val pay = call(service, "sdkPay", JSONObject().put("gameId", 1902).put("orderId", "cp-88").put("money", "6.00")
            .put("productName", "60钻石").put("roleId", "r1").put("serverId", "s1"))
        assertTrue(pay.getString("errMsg"), pay.getString("errMsg").startsWith("sdkPay:fail"))
        assertEquals("未支付", pay.getString("errorMsg"))
    }

    @Test
    fun aPaidOrderReachesTheGameWithItsOrderNumber() {
        var paid: JSONObject? = null
        val bridge = SdkBridgeListener().apply {
            payCallback = object : com.syvonix.lib.applet.interfaces.ICallback {
                override fun onSuccess(result: JSONObject) { paid = result }
                override fun onFail(result: JSONObject) {}
                override fun onFail() {}
                override fun onCancel() {}
            }
        }
        // the box SDK answers a paid order with its plain order number
        bridge.yyCallback.paySuccess("YY20241219001")
        assertEquals("YY20241219001", paid!!.optString("orderId"))
    }

    @Test
    fun aGameClosedFromItsCapsuleGoesToTheFloatEntryAndExitEndsIt() {
        val container = open(FinAppHomeActivity::class.java, playFromGameCard(1901, "mg-starfall", "星落远航"))
        val float = WebGameEntranceFloatHelper.INSTANCE
        val games = float.getGameCount()

        container.findViewById<CapsuleView>(com.syvonix.lib.applet.R.id.capsuleView).closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(games + 1, float.getGameCount())
        assertTrue(float.hasMiniGame())
        assertNull(FinAppClient.appletApiManager.getCurrentAppletId())
        assertTrue(shadowOf(container).isTaskMovedToBack)
        assertFalse(container.isFinishing)
        // what goes to the back is the game's own task: the container starts as a new task of another affinity than the app's
        assertTrue(container.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val affinity = { c: Class<*> -> container.packageManager.getActivityInfo(ComponentName(container, c), 0).taskAffinity }
        assertNotEquals(affinity(MainActivity::class.java), affinity(FinAppHomeActivity::class.java))

        CrossProcessInvoke.invokeMainProcessFun("exitMiniGame", "mg-starfall")
        assertTrue(container.isFinishing)
        // an ended game leaves the float entry's list (it no longer counts towards its 3 games)
        assertEquals(games, float.getGameCount())
    }

    @Test
    fun aLoginBeforeTheSdkIsReadyAnswersFailInsteadOfHanging() {
        val container = open(FinAppHomeActivity::class.java, playFromGameCard(1901, "mg-starfall", "星落远航"))
        val login = call(container.finAppletContainer.appService!!, "sdkLogin", JSONObject().put("gameId", 1901))
        assertTrue(login.getString("errMsg"), login.getString("errMsg").startsWith("sdkLogin:fail"))
    }

    @Test
    fun anH5GameOpensItsPageWithTheJsApiAfterTheRealNameCheck() {
        val page = "http://127.0.0.1:${System.getProperty("appapi.port")}/h5/tide/index.html"
        val game = GameInfoResult.DataBean().apply {
            gameId = 2901; gameName = "潮汐小镇"; gameNamePrefix = "潮汐小镇"; h5url = page; isH5Game = true; status = 1
        }
        val host = playFromGameCard(game)

        // the server's user is not verified yet: the verification screen comes first
        val verify = nextScreen(host)
        assertEquals(VerifyIDActivity::class.java.name, verify.component!!.className)
        val form = open(VerifyIDActivity::class.java, verify)
        form.binding.nameInput.setText("张三")
        form.binding.codeInput.setText("110101199003071234")
        form.binding.submitButton.performClick()

        val started = nextScreen(host)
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
    fun anH5GamePageAskingForItsShortcutHearsTheIdTheLookupFound() {
        val base = "http://127.0.0.1:${System.getProperty("appapi.port")}/h5/tide"
        val web = open(WebGameActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebGameActivity::class.java)
            .putExtra(JumpUtils.EXTRA_URL, "$base/index.html").putExtra(JumpUtils.EXTRA_GAME_ID, 2901)
            .putExtra(JumpUtils.EXTRA_GAME_NAME, "潮汐小镇").putExtra(JumpUtils.EXTRA_GAME_ICON, "$base/icon.png"))
        // the page's script calls on the bridge's own thread, not the main one
        var answer: JSONObject? = null
        Thread { answer = call(web.binding.webView, "1Yuan.hasShortCut", "{\"callHandler\":\"shortcutStatus\"}") }.start()
        val answered = waitFor("answer to hasShortCut") { answer }
        assertTrue(answered.toString(), answered.getBoolean("data"))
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

    /** A game's screen showing what [show] opens, once the system has re-created it (a rotation); gives the new one. */
    private fun recreatedOver(show: (AppCompatActivity) -> Unit): AppCompatActivity {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java, null).setup().also { opened.add(it) }
        show(screen.get())
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return screen.get()
    }

    @Test
    fun addSubAccountDialogClosesWhenItsScreenIsRecreated() {
        val screen = recreatedOver { AddSubAccountDialog.jump(it, "玩家9000", "token-7", emptyList(), MiniGameInfo(1901)) }
        assertTrue(screen.supportFragmentManager.fragments.none { it is AddSubAccountDialog })
    }

    @Test
    fun subAccountListClosesWhenItsScreenIsRecreated() {
        val screen = recreatedOver { SubAccountDialog.jump(it, "玩家9000", "token-7", emptyList(), MiniGameInfo(1901)) }
        assertTrue(screen.supportFragmentManager.fragments.none { it is SubAccountDialog })
    }

    @Test
    fun backFromAddingASubAccountListsTheUsersAccount() {
        val screen = open(AppCompatActivity::class.java, null)
        AddSubAccountDialog.jump(screen, "玩家9000", "token-7", emptyList(), MiniGameInfo(1901))
        shadowOf(Looper.getMainLooper()).idle()
        screen.supportFragmentManager.fragments.filterIsInstance<AddSubAccountDialog>().single().mBinding!!.titleBar.back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<SubAccountDialog>().single()
        assertEquals("玩家9000", list.mBinding!!.account.text.toString())
    }

    @Test
    fun shortcutTipsDialogClosesWhenItsScreenIsRecreated() {
        val screen = recreatedOver {
            ShortcutTipsDialog(ShortCutTipsDialogBean("添加到桌面", "请在设置中打开权限", "取消", "去设置"), {}, 1).show(it.supportFragmentManager, "shortcutDialog")
        }
        assertNull(screen.supportFragmentManager.findFragmentByTag("shortcutDialog"))
    }

    @Test
    fun aMiniGameLinkWithoutTheMainScreenGoesToTheAppsStart() {
        // no main screen is running (one that an earlier test left stopped is not counted)
        AppManager.activities.removeIf { it is MainActivity }
        val link = Uri.parse(Config.JUMP_APP_TO_MINI_GAME + Uri.encode("{\"appId\":\"mg-starfall\"}"))
        val launch = open(MiniGameLaunchActivity::class.java, Intent(Intent.ACTION_VIEW, link))
        val started = nextScreen(launch)
        val screen = RuntimeEnvironment.getApplication().packageManager.resolveActivity(started, 0)
        assertEquals(SplashActivity::class.java.name, screen?.activityInfo?.name)
        assertEquals(link, started.data)
    }
}
