package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicVideoBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemGameTopicBinding
import com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBinding
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBinding
import com.dalsalor.yiyuan.databinding.ItemWebFullBinding
import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding
import com.dalsalor.yiyuan.databinding.TopicMessageHeaderBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.viewholder.FootViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameTopicHeaderViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageTopViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.WebViewHolder
import com.dalsalor.yiyuan.utils.GsonUtils

/**
 * The list of a game-collection topic page: the topic header, one row per content item (game,
 * text or video), then, when comments are open, the message header, the comments and the
 * load-more footer.
 */
class GameCollectTopicAdapter(
    private val context: Context,
    private val activity: Activity,
    private val trackData: TrackData?,
    private val gameListener: GameViewHolder.GameClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val headerTypes = intArrayOf(TYPE_HEADER)

    private var subjectData: GameTopicBean.DataBeanX? = null
    private val contentList = ArrayList<GameTopicBean.DataBeanX.ContentListBean>()
    private var comments: ArrayList<TopicCommentBean.DataPage.Result> = ArrayList()
    private var commentOpen = false
    private var loadState = 0
    private var topicId: String? = null
    private var title: String? = null
    private var headerInfo: Triple<String, String, Int>? = null
    private var actionListener: MessageViewHolder.ActionListener? = null

    // 缓存视频的播放器，暂停和释放时使用
    private val playerViews = SparseArray<DkPlayerView>()

    fun setActionListener(listener: MessageViewHolder.ActionListener) {
        actionListener = listener
    }

    fun setTopicId(topicId: String?) {
        this.topicId = topicId
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setHeaderInfo(info: Triple<String?, String?, Int>) {
        headerInfo = Triple(info.first ?: "", info.second ?: "", info.third)
    }

    fun setSubjectData(data: GameTopicBean.DataBeanX) {
        subjectData = data
        notifyItemChanged(0)
    }

    fun setContentList(list: List<GameTopicBean.DataBeanX.ContentListBean>?) {
        contentList.clear()
        if (list != null) contentList.addAll(list)
        notifyDataSetChanged()
    }

    fun setCommentOpen(open: Boolean) {
        commentOpen = open
        notifyDataSetChanged()
    }

    /**
     * 0 hides the footer, 1 shows loading, 2 shows the end of the list.
     */
    fun setLoadState(state: Int) {
        loadState = state
        if (commentOpen && comments.isNotEmpty()) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * The page hands over its own comment list, already holding the new page, so the rows are
     * rebound as a whole whether the page replaced ([refresh]) or extended the list.
     */
    fun setComments(list: ArrayList<TopicCommentBean.DataPage.Result>, refresh: Boolean) {
        comments = list
        notifyDataSetChanged()
    }

    /**
     * Called after the page removed comments from the shared list: all of them when [refresh] is
     * true ([value] is how many), else the one at index [value]. The footer row may go with them,
     * so the rows are rebound as a whole.
     */
    fun removeComments(value: Int, refresh: Boolean) {
        notifyDataSetChanged()
    }

    /**
     * Every row is kept in the view cache, so the web rows are not reloaded on scroll.
     */
    fun getCacheSize(): Int = itemCount

    fun pause() {
        for (i in 0 until playerViews.size()) {
            val player = playerViews.valueAt(i)
            if (player.getPlayState() == STATE_PLAYING) player.togglePlayPause()
        }
    }

    fun release() {
        for (i in 0 until playerViews.size()) {
            playerViews.valueAt(i).releasePlayer()
        }
        playerViews.clear()
    }

    private fun commentStart(): Int = headerTypes.size + contentList.size + 1

    override fun getItemCount(): Int {
        var count = headerTypes.size + contentList.size
        if (commentOpen) {
            count += 1 + comments.size
            if (comments.isNotEmpty()) count += 1
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        val contentEnd = headerTypes.size + contentList.size
        return when {
            position < headerTypes.size -> headerTypes[position]
            position < contentEnd -> when (contentList[position - headerTypes.size].type) {
                "text" -> TYPE_TEXT
                "video" -> TYPE_VIDEO
                else -> TYPE_GAME
            }
            position == contentEnd -> TYPE_MESSAGE_HEADER
            position < contentEnd + 1 + comments.size -> TYPE_MESSAGE
            else -> TYPE_FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_HEADER -> GameTopicHeaderViewHolder(ItemGameTopicHeaderBinding.inflate(inflater, parent, false))
            TYPE_TEXT -> WebViewHolder(ItemWebFullBinding.inflate(inflater, parent, false))
            TYPE_VIDEO -> VideoViewHolder(ItemVideoTopicBinding.inflate(inflater, parent, false))
            TYPE_MESSAGE_HEADER -> MessageTopViewHolder(TopicMessageHeaderBinding.inflate(inflater, parent, false))
            TYPE_MESSAGE -> MessageViewHolder(ItemTopicMessageBinding.inflate(inflater, parent, false))
            TYPE_FOOTER -> FootViewHolder(MessageLoadMoreBinding.inflate(inflater, parent, false))
            else -> GameViewHolder(
                subjectData ?: GameTopicBean.DataBeanX(),
                ItemGameTopicBinding.inflate(inflater, parent, false),
                gameListener,
                trackData,
                true
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val index = position - headerTypes.size
        when (holder) {
            is GameTopicHeaderViewHolder -> {
                val data = subjectData ?: return
                holder.bind(data, context)
                playerViews.put(position, holder.binding.videoPlayer)
            }
            is GameViewHolder -> {
                val content = contentList[index]
                val bean = content.data as? GameTopicBean.DataBeanX.ContentListBean.DataBean
                    ?: content.data?.let {
                        GsonUtils.fromJson(
                            GsonUtils.toJsonString(it),
                            GameTopicBean.DataBeanX.ContentListBean.DataBean::class.java
                        )
                    } ?: return
                bean.isShowBottomSpace = content.isShowBottom
                holder.setData(bean, activity, null, topicId ?: "", title, index, headerInfo)
            }
            is WebViewHolder -> holder.loadContent(false, contentList[index].data.toString(), context)
            is VideoViewHolder -> {
                val data = contentList[index].data ?: return
                val videoBean = GsonUtils.fromJson(GsonUtils.toJsonString(data), TopicVideoBean::class.java) ?: return
                videoBean.showBottomSpace = contentList[index].isShowBottom
                holder.bind(videoBean)
                playerViews.put(position, holder.binding.playerView)
            }
            is MessageViewHolder -> {
                val commentIndex = position - commentStart()
                holder.setData(comments[commentIndex], context, actionListener, commentIndex, topicId ?: "")
            }
            is FootViewHolder -> holder.updateState(context, loadState)
        }
    }

    companion object {
        const val TYPE_GAME = 0
        const val TYPE_TEXT = 1
        const val TYPE_VIDEO = 2
        const val TYPE_HEADER = 3
        const val TYPE_MESSAGE = 4
        const val TYPE_FOOTER = 5
        const val TYPE_MESSAGE_HEADER = 6

        // DKPlayer's playing state
        private const val STATE_PLAYING = 3
    }
}
