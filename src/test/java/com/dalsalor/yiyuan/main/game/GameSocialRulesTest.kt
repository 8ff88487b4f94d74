package com.dalsalor.yiyuan.main.game

import android.os.Looper
import android.text.style.StyleSpan
import app.core.logic.web.ErrorCallback
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.main.helper.CommentParseHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.appapi.StubServer
import java.net.InetAddress
import java.net.ServerSocket

/**
 * Error paths and rules of the game detail page: a failed like gives the error placeholder, a
 * server error reaches the error callback, and comment text is parsed by the page's tab mode.
 */
@RunWith(RobolectricTestRunner::class)
class GameSocialRulesTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        val port = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        System.setProperty("appapi.port", port.toString())
        server = StubServer(StubServer.dataFile())
        server.start(port)
    }

    @After
    fun stopServer() {
        runCatching { server.stop() }
        System.clearProperty("appapi.port")
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun likeWithNoServerGivesTheErrorPlaceholderNotALike() {
        val vm = GameInfoVM()
        val answers = mutableListOf<TopicLikeBean>()
        vm.agreeCommentLiveData.observeForever { answers.add(it) }
        server.stop()

        vm.agreeComment(1)
        idleUntil { answers.isNotEmpty() }

        assertEquals(1, answers.size)
        assertEquals(-1, answers[0].code)
        assertEquals(-1, answers[0].data.type)
    }

    @Test
    fun unknownGameShowsTheServersErrorNotAGame() {
        val vm = GameDetailInfoVM()
        val shown = mutableListOf<GameInfoResult>()
        val errors = mutableListOf<String>()
        vm.data.observeForever { shown.add(it) }

        vm.fetchGameDetail(ErrorCallback { errors.add(it) }, 999999)
        idleUntil { shown.isNotEmpty() }

        assertEquals(listOf("game not found"), errors)
        assertEquals(1, shown.size)
        assertNotEquals(0, shown[0].code)
    }

    @Test
    fun commentTextIsParsedCompactOnlyOnTabTwo() = runBlocking {
        val html = "<p>one</p><p><b>two</b> &amp; three</p>"

        val compact = CommentParseHelper.parseComment(html, 2)
        val legacy = CommentParseHelper.parseComment(html, 0)

        assertEquals("one\ntwo & three", compact.toString().trim())
        assertEquals("one\n\ntwo & three", legacy.toString().trim())
        val bold = legacy.getSpans(0, legacy.length, StyleSpan::class.java)
        assertEquals(1, bold.size)
        assertEquals("two", legacy.subSequence(legacy.getSpanStart(bold[0]), legacy.getSpanEnd(bold[0])).toString())
    }
}
