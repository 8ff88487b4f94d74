package com.dalsalor.yiyuan.main.community

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.JobScreens
import com.dalsalor.yiyuan.main.JobScreens.Companion.rowOf
import com.dalsalor.yiyuan.main.JobScreens.Companion.texts
import com.dalsalor.yiyuan.main.JobScreens.Companion.viewWithText
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.welvezo.youxiaofugdtyz01.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.appapi.LocalServerRule

/**
 * The community jobs from the community tab against the local server's posts and replies.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {

    @get:Rule
    val local = LocalServerRule()
    private val screens = JobScreens()

    @After
    fun close() = screens.close()

    /** The post screen opened from the community tab's list, with its replies loaded. */
    private fun openPost(title: String): CommunityDetailActivity {
        screens.login()
        val main = screens.main()
        screens.waitFor { main.mBinding.communityNavLayout.isShown }
        main.mBinding.communityNavLayout.performClick()
        screens.waitFor { viewWithText(main.window.decorView, title) != null }
        rowOf(viewWithText(main.window.decorView, title)!!).performClick()
        return screens.next(main, CommunityDetailActivity::class.java)
    }

    /** Scrolls the post screen's list to its end, where the replies are. */
    private fun replies(post: CommunityDetailActivity): List<String> {
        val list = post.findViewById<RecyclerView>(R.id.rv_community)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        screens.idle()
        return texts(post)
    }

    @Test
    fun postWithAReplyOpensWithTheReplyUnderIt() {
        val post = openPost("新手攻略")
        screens.waitFor { texts(post).contains("先做主线任务，再去打副本。") }
        assertTrue(texts(post).toString(), texts(post).contains("先做主线任务，再去打副本。"))
        screens.waitFor { replies(post).contains("有用，谢谢") }
        assertTrue(replies(post).toString(), replies(post).containsAll(listOf("阿杰", "有用，谢谢")))
    }
}
