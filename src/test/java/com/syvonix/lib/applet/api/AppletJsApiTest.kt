package com.syvonix.lib.applet.api

import android.content.Intent
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.util.Base64
import android.view.ViewGroup
import applet.runtime.core.impl.ipc.RemoteAppService
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.recorder.Mp4Recorder
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletLoadingSurfaceView
import com.syvonix.lib.applet.tbs.TbsInitializer
import com.syvonix.lib.applet.widget.b
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import stub.appapi.StubServer
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

/**
 * An applet's JS API calls, delivered to the service bridge the way the JS engine delivers them (event name, JSON
 * parameters, callback id) in an applet opened in its container Activity; each answer is read where the bridge hands
 * it back to the script, by its callback id. Also the runtime's parts under the applet: its loading indicator, the
 * local X5 core setup and the recorder.
 */
@RunWith(RobolectricTestRunner::class)
class AppletJsApiTest {

    private lateinit var server: StubServer
    private var port = 0
    private lateinit var controller: ActivityController<FinAppHomeActivity>
    private lateinit var service: AppService

    @Before
    fun openApplet() {
        port = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        server = StubServer(StubServer.dataFile())
        server.start(port)
        val intent = Intent().putExtra("appId", "demo-applet").putExtra("appTitle", "Demo")
        controller = Robolectric.buildActivity(FinAppHomeActivity::class.java, intent).setup()
        service = controller.get().finAppletContainer.appService!!
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
        server.stop()
    }

    private val bridge by lazy { ServiceBridge(service) }

    private fun <T> waitFor(what: String, find: () -> T?): T = bridge.waitFor(what, find)

    private fun call(event: String, params: JSONObject): JSONObject = bridge.call(event, params)

    /** The next "onTCPSocketStateChange" event sent to the service script in the given state. */
    private fun socketEvent(state: String): JSONObject = waitFor("socket $state") {
        service.subscribedEvents.filter { it.event == "onTCPSocketStateChange" }
            .map { JSONObject(it.data!!) }.firstOrNull { it.getString("state") == state }
    }

    @Test
    fun requestAndUploadFileReachTheLocalServer() {
        val got = call("request", JSONObject()
            .put("url", "http://127.0.0.1:$port/appapi/category/tag/gamepage?pageNo=1&pageSize=10")
            .put("method", "GET")
            .put("dataType", "其他"))
        assertEquals("request:ok", got.getString("errMsg"))
        assertEquals(200, got.getInt("statusCode"))
        assertTrue(got.getString("data"), got.getString("data").contains("星海远征"))

        val file = File(controller.get().mAppConfig.getUserDataPath(controller.get()), "avatar.png")
        file.writeBytes(byteArrayOf(1, 2, 3))
        val uploaded = call("uploadFile", JSONObject()
            .put("url", "http://127.0.0.1:$port/appapi/upload/images")
            .put("filePath", "finfile://usr/avatar.png")
            .put("name", "file"))
        assertEquals("uploadFile:ok", uploaded.getString("errMsg"))
        assertTrue(uploaded.getString("data"), uploaded.getString("data").contains("http://127.0.0.1/upload/"))
    }

    @Test
    fun aFilePathUploadsOnlyFromTheAppletsOwnFolders() {
        val inside = File(controller.get().mAppConfig.getUserDataPath(controller.get()), "photo.png")
        inside.writeBytes(byteArrayOf(1, 2, 3))
        val outside = File(controller.get().filesDir, "notes.txt")
        outside.writeText("not the applet's")
        val upload = { file: File ->
            call("uploadFile", JSONObject()
                .put("url", "http://127.0.0.1:$port/appapi/upload/images")
                .put("filePath", "file://" + file.absolutePath)
                .put("name", "file")).getString("errMsg")
        }
        assertEquals("uploadFile:ok", upload(inside))
        assertTrue(upload(outside).startsWith("uploadFile:fail"))
    }

    @Test
    fun aRequestForcedOntoCellularKeepsTheCellularNetworkWhileItGoesOut() {
        val connectivity = shadowOf(controller.get().getSystemService(ConnectivityManager::class.java))
        // Wi-Fi is the default network, and a cellular network is up beside it.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val cellular = ShadowNetwork.newInstance(7)
        connectivity.addNetwork(cellular, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        connectivity.setNetworkCapabilities(cellular, capabilities)
        val before = connectivity.networkCallbacks.toSet()
        // Whether the app still held its request for the cellular network when the request's socket was made.
        var held: Boolean? = null
        shadowOf(cellular).setSocketFactory(object : SocketFactory() {
            private val plain = SocketFactory.getDefault()
            override fun createSocket(): Socket {
                held = (connectivity.networkCallbacks - before).isNotEmpty()
                return plain.createSocket()
            }
            override fun createSocket(host: String, port: Int): Socket = plain.createSocket(host, port)
            override fun createSocket(host: String, port: Int, local: InetAddress, localPort: Int): Socket =
                plain.createSocket(host, port, local, localPort)
            override fun createSocket(host: InetAddress, port: Int): Socket = plain.createSocket(host, port)
            override fun createSocket(host: InetAddress, port: Int, local: InetAddress, localPort: Int): Socket =
                plain.createSocket(host, port, local, localPort)
        })

        val id = bridge.send("request", JSONObject()
            .put("url", "http://127.0.0.1:$port/appapi/category/tag/gamepage?pageNo=1&pageSize=10")
            .put("method", "GET")
            .put("forceCellularNetwork", true))
        // The system brings the cellular network up for the app's request.
        waitFor("request for the cellular network") { (connectivity.networkCallbacks - before).firstOrNull() }
            .onAvailable(cellular)
        val got = JSONObject(waitFor("answer to request") { service.jsEngine.callbacks[id] })
        assertEquals("request:ok", got.getString("errMsg"))
        assertEquals(true, held)
    }

    @Test
    fun base64DataThatDoesNotDecodeIsAnsweredWithAFailure() {
        val got = call("base64ToTempFilePath", JSONObject().put("base64Data", "not*base64!").put("fileType", "png"))
        assertTrue(got.getString("errMsg"), got.getString("errMsg").startsWith("base64ToTempFilePath:fail"))
    }

    @Test
    fun aFormPostGoesOutWithTheContentTypeThePageGave() {
        val got = call("request", JSONObject()
            .put("url", "http://127.0.0.1:$port/appapi/category/tag/gamepage")
            .put("method", "POST")
            .put("header", JSONObject().put("Content-Type", "application/x-www-form-urlencoded"))
            .put("data", "pageNo=1&pageSize=1"))
        assertEquals("request:ok", got.getString("errMsg"))
        val data = got.getString("data")
        // the server read the form: one game on the page
        assertTrue(data, data.contains("星海远征"))
        assertTrue(data, !data.contains("剑影江湖"))
    }

    @Test
    fun aWrittenFileIsReadBackFromTheAppletFolder() {
        val written = call("writeFile", JSONObject()
            .put("filePath", "finfile://usr/notes/today.txt").put("data", "hello applet").put("encoding", "utf8"))
        assertEquals("writeFile:ok", written.getString("errMsg"))
        val dir = controller.get().mAppConfig.getUserDataPath(controller.get())
        assertEquals("hello applet", File(dir, "notes/today.txt").readText())

        val read = call("readFile", JSONObject().put("filePath", "finfile://usr/notes/today.txt").put("encoding", "utf8"))
        assertEquals("readFile:ok", read.getString("errMsg"))
        assertEquals("hello applet", read.getString("data"))

        val missing = call("readFile", JSONObject().put("filePath", "finfile://usr/none.txt").put("encoding", "utf8"))
        assertTrue(missing.getString("errMsg"), missing.getString("errMsg").startsWith("readFile:fail"))
    }

    @Test
    fun showModalShowsTheDialogAndAnswersTheConfirm() {
        val id = bridge.send("showModal", JSONObject().put("title", "Delete?").put("content", "This removes the draft"))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as b
        assertTrue(dialog.isShowing)
        assertEquals("Delete?", dialog.titleView.text.toString())
        assertEquals("This removes the draft", dialog.contentView.text.toString())

        dialog.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val answer = JSONObject(service.jsEngine.callbacks[id]!!)
        assertEquals(true, answer.getBoolean("confirm"))
        assertEquals(false, answer.getBoolean("cancel"))
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun actionSheetAnswersTheTappedItemsIndex() {
        val id = bridge.send("showActionSheet", JSONObject().put("itemList", JSONArray(listOf("A", "", "B"))))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheet
        (sheet.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, JSONObject(service.jsEngine.callbacks[id]!!).getInt("tapIndex"))
    }

    @Test
    fun pageEventsShowAToastAndSetTheTitle() {
        // the service starts with the applet's app config: no entry page, so the applet opens on the first of its pages
        service.jsEngine.publish("custom_event_serviceStart", """{"pages":["pages/orders/orders","pages/index/index"]}""", "[]")
        service.jsEngine.publish("custom_event_serviceReady", null, "[]")
        assertEquals("pages/orders/orders.html", controller.get().currentPage!!.pagePath)

        assertEquals("showToast:ok", call("showToast", JSONObject().put("title", "Saved")).getString("errMsg"))
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())

        call("setNavigationBarTitle", JSONObject().put("title", "Orders"))
        assertEquals("Orders", controller.get().title.toString())
        assertEquals("Orders", controller.get().currentPage!!.title)

        val back = call("navigateBack", JSONObject())
        assertTrue(back.getString("errMsg"), back.getString("errMsg").startsWith("navigateBack:fail"))
    }

    @Test
    fun aTcpSocketTalksToALocalServer() {
        val peer = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"))
        val received = ArrayBlockingQueue<String>(1)
        Thread {
            peer.accept().use { s ->
                val line = s.getInputStream().bufferedReader().readLine()
                received.add(line)
                s.getOutputStream().apply { write("pong:$line\n".toByteArray()); flush() }
            }
        }.start()

        assertEquals("createTCPSocket:ok", call("createTCPSocket", JSONObject().put("socketId", "s1")).getString("errMsg"))
        call("connectTCPSocket", JSONObject().put("socketId", "s1").put("address", "127.0.0.1").put("port", peer.localPort))
        socketEvent("connect")
        val ping = Base64.encodeToString("ping\n".toByteArray(), Base64.NO_WRAP)
        assertEquals("sendTCPMessage:ok", call("sendTCPMessage", JSONObject().put("socketId", "s1").put("message", ping)).getString("errMsg"))
        assertEquals("ping", received.poll(5, TimeUnit.SECONDS))
        val message = socketEvent("message").getString("message")
        assertEquals("pong:ping\n", String(Base64.decode(message, Base64.DEFAULT)))

        assertEquals("closeTCPSocket:ok", call("closeTCPSocket", JSONObject().put("socketId", "s1")).getString("errMsg"))
        val again = call("sendTCPMessage", JSONObject().put("socketId", "s1").put("message", ping))
        assertTrue(again.getString("errMsg"), again.getString("errMsg").startsWith("sendTCPMessage:fail"))
        peer.close()
    }

    @Test
    fun aTcpSendWithoutAMessageIsAnsweredWithAFailure() {
        call("createTCPSocket", JSONObject().put("socketId", "s2"))
        val got = call("sendTCPMessage", JSONObject().put("socketId", "s2"))
        assertTrue(got.getString("errMsg"), got.getString("errMsg").startsWith("sendTCPMessage:fail"))
    }

    @Test
    fun aSocketMessageMarkedBase64ThatIsNotIsAnsweredWithAFailure() {
        val got = call("sendSocketMessage", JSONObject().put("socketId", "w1").put("data", "hello").put("isBase64", true))
        assertTrue(got.getString("errMsg"), got.getString("errMsg").startsWith("sendSocketMessage:fail"))
    }

    @Test
    fun aMoreMenuButtonClickReachesTheHostWithTheAppletsInfo() {
        val clicks = ArrayBlockingQueue<List<String?>>(1)
        RemoteAppService.moreMenuHandler = RemoteAppService.MoreMenuHandler { appId, path, menuId, params, _, callback ->
            clicks.add(listOf(appId, path, menuId, params))
            callback.onSuccess(null)
        }
        try {
            val answer = call("menuButtonList", JSONObject().put("menuId", "share").put("path", "pages/index/index")
                .put("imageUrl", "http://127.0.0.1:$port/none.png"))
            assertEquals("menuButtonList:ok", answer.getString("errMsg"))
            val (appId, path, menuId, params) = clicks.poll(5, TimeUnit.SECONDS)!!
            assertEquals(listOf("demo-applet", "pages/index/index", "share"), listOf(appId, path, menuId))
            val info = JSONObject(params!!)
            assertEquals("Demo", info.getString("appTitle"))
            assertEquals("share", info.getJSONObject("params").getString("menuId"))
        } finally {
            RemoteAppService.moreMenuHandler = null
        }

        val empty = call("menuButtonList", JSONObject())
        assertTrue(empty.getString("errMsg"), empty.getString("errMsg").startsWith("menuButtonList:fail"))
    }

    @Test
    fun theLoadingDotStartedAgainBeforeItsHideRunsDrawsFromOneLoop() {
        val dot = FinAppletLoadingSurfaceView(controller.get())
        controller.get().addContentView(dot, ViewGroup.LayoutParams(200, 200))
        shadowOf(Looper.getMainLooper()).idle()
        val drawing = {
            Thread.getAllStackTraces().filter { (_, trace) ->
                trace.any { it.className.startsWith(FinAppletLoadingSurfaceView::class.java.name) && "startAnimation" in it.className + it.methodName }
            }.keys
        }
        dot.startAnimation()
        Thread.sleep(200)
        val before = drawing()
        dot.scheduleHide()
        dot.startAnimation()
        Thread.sleep(300)
        val after = drawing()
        dot.scheduleHide()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(before.isNotEmpty())
        assertEquals(before, after)
    }

    @Test
    fun aLocalX5CoreThatNeverInstallsIsReportedAsFailed() {
        val results = ArrayBlockingQueue<Pair<Boolean, Boolean>>(1)
        TbsInitializer(controller.get()).installLocalTbsCore(File(controller.get().cacheDir, "no_tbs_core.apk"), object : TbsInitializer.TbsCallback {
            override fun onInitResult(canLoadX5: Boolean, isX5Core: Boolean) {
                results.add(canLoadX5 to isX5Core)
            }
        })
        assertEquals(false to false, results.poll(75, TimeUnit.SECONDS))
    }

    @Test
    fun aRecordingStoppedBeforeItsTracksAreInStopsItsEncoders() {
        // An AAC encoder whose input buffer holds a microphone chunk whole, as a device's does.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(32 * 1024, 32 * 1024) { _, _ -> })
        try {
            val before = Thread.getAllStackTraces().keys
            val recorder = Mp4Recorder(controller.get())
            recorder.start(File(controller.get().cacheDir, "clip.mp4").absolutePath, 320, 240)
            val encoders = Thread.getAllStackTraces().keys.filter { it.name == "video-encoder" && it !in before }
            assertEquals(2, encoders.size)
            val answered = CountDownLatch(1)
            recorder.stop({ answered.countDown() }, { answered.countDown() })
            assertTrue(answered.await(5, TimeUnit.SECONDS))
            encoders.forEach { it.join(5000) }
            assertTrue(encoders.none { it.isAlive })
        } finally {
            ShadowMediaCodec.clearCodecs()
        }
    }
}
