package com.dalsalor.yiyuan.main.community.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import java.io.Serializable

/**
 * 帖子详情页：全屏承载 [CommunityDetailFragment]。入口可传帖子 id，也可传帖子详情链接
 * （…/post/detail/{articleId}?…），链接时取路径最后一段为帖子 id。
 */
class CommunityDetailActivity : AppCompatActivity() {

    companion object {
        private const val KEY_ARTICLE = "key_article"
        private const val KEY_TRACK_DATA = "key_track_data"
        private const val KEY_COMMENT_INFO = "comment_info"
        private const val KEY_CLICK_SOURCE = "click_source"
        private const val KEY_FROM_CONTENT = "from_content"

        /**
         * @param articleIdOrUrl 帖子 id 或帖子详情链接
         * @param commentInfo 打开后定位的回复（回复 id, 点击来源）
         * @param fromContent 入口列表：1 关注，2 推荐，4 详情，-1 其它
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context?,
            articleIdOrUrl: String?,
            trackData: TrackData? = null,
            commentInfo: Pair<*, *>? = null,
            clickSource: Int = -1,
            fromContent: Int = -1
        ) {
            context ?: return
            val articleId = parseArticleId(articleIdOrUrl)
            if (articleId.isEmpty()) return
            val intent = Intent(context, CommunityDetailActivity::class.java)
            intent.putExtra(KEY_ARTICLE, articleId)
            intent.putExtra(KEY_TRACK_DATA, trackData)
            intent.putExtra(KEY_COMMENT_INFO, commentInfo as Serializable?)
            intent.putExtra(KEY_CLICK_SOURCE, clickSource)
            intent.putExtra(KEY_FROM_CONTENT, fromContent)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** 帖子 id 原样返回；链接取路径最后一段 */
        fun parseArticleId(articleIdOrUrl: String?): String {
            val value = articleIdOrUrl?.trim().orEmpty()
            if (!value.contains("://")) return value
            return Uri.parse(value).lastPathSegment.orEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = View.generateViewId()
        setContentView(container)
        if (savedInstanceState == null) {
            val articleId = intent.getStringExtra(KEY_ARTICLE).orEmpty()
            val trackData = intent.getParcelableExtra<TrackData>(KEY_TRACK_DATA)
            val commentInfo = intent.getSerializableExtra(KEY_COMMENT_INFO) as Pair<*, *>?
            val clickSource = intent.getIntExtra(KEY_CLICK_SOURCE, -1)
            supportFragmentManager.beginTransaction()
                .replace(
                    container.id,
                    CommunityDetailFragment.newInstance(articleId, true, trackData, commentInfo, clickSource)
                )
                .commit()
        }
    }
}
