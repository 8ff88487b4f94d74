package com.dalsalor.yiyuan.main.community.viewmodel

import android.os.Looper
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Posts a reply on a community post to the local stand-in server with the community view model's
 * request, then opens the post's reply list through CommunityDetailViewModel and finds the reply.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityReplyServerTest {

    private lateinit var server: StubServer
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Before
    fun startServer() {
        val port = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        // The app reads the port setting when it first builds its services.
        System.setProperty("appapi.port", port.toString())
        server = StubServer(StubServer.dataFile())
        server.start(port)
    }

    @After
    fun stopServer() {
        scope.cancel()
        server.stop()
        System.clearProperty("appapi.port")
    }

    /** Runs the main looper until [done] holds or ten seconds pass. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun replyPostedOnAPostShowsInItsReplyList() {
        val articleId = "7001"
        val text = "reply " + System.nanoTime()

        // a top-level reply on the post, as CommunityMessageViewModel.postCommunityReply sends it
        var posted: BaseDataModel<CommentIdBean>? = null
        scope.launch(Dispatchers.IO) {
            postCommendRequest(text, "1002", "", articleId, "0", "", "0", "0", emptyList(), false, "1002", null) {
                posted = it
            }
        }
        idleUntil { posted != null }
        assertEquals(0, posted!!.code)

        val viewModel = CommunityDetailViewModel()
        val presenter = object : PagingDataPresenter<CommunityBeanPaging>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<CommunityBeanPaging>) {}
        }
        viewModel.getReplyPaging().observeForever { pagingData ->
            scope.launch { presenter.collectFrom(pagingData) }
        }
        viewModel.getReplyPages(articleId)

        idleUntil { presenter.snapshot().items.any { it.replyBean.content == text } }
        assertTrue(presenter.snapshot().items.any { it.replyBean.content == text })
    }
}
