package app.lib.core.http

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.appapi.StubServer
import java.net.InetAddress
import java.net.ServerSocket

/**
 * Reads a game list from the local stand-in server through BTApp.getHttpServer(), posts a comment
 * on one game and finds it in that game's comment list.
 */
@RunWith(RobolectricTestRunner::class)
class GameCommentServerTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        val port = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        // The app reads the port setting when it first builds its service.
        System.setProperty("appapi.port", port.toString())
        server = StubServer(StubServer.dataFile())
        server.start(port)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("appapi.port")
    }

    @Test
    fun commentPostedOnAGameIsInItsCommentList() {
        val httpServer = BTApp.getInstances().httpServer

        val games = httpServer.getTagGamePage(BasePresenter.addGetParams(hashMapOf<String, Any>("pageNo" to 1, "pageSize" to 10)))
            .blockingFirst()
        assertEquals(0, games.code)
        val gameId = games.data.result[0].gameId

        val text = "test comment " + System.nanoTime()
        val posted = httpServer.addOrUpdateComment(
            BasePresenter.buildPostBody(hashMapOf<String, Any>("objType" to 2, "objId" to gameId, "comment" to text, "starNum" to 5))
        ).blockingFirst()
        assertEquals(0, posted.code)

        val comments = httpServer.getGameComment(
            BasePresenter.addGetParams(hashMapOf<String, Any>("objId" to gameId, "objType" to 2, "pageNo" to 1, "pageSize" to 10))
        ).blockingFirst()
        assertEquals(0, comments.code)
        assertTrue(comments.data!!.dataPage!!.result.any { it.comment == text })
    }
}
