/*
 * Shows one topic page as a single RecyclerView: the topic's content items first, then a paged
 * comment list, and it auto-plays the best-placed video item. onResume and lazyLoad ask
 * RecommendVM for the topic, and topicObserver hands the result to onTopicLoaded. That method
 * configures the adapter, records where comments start and, after an 800 ms post, starts the first
 * comment page through GameCollectTopicVM. Comment list, publish, delete and like replies come
 * back through LiveData observers registered in observeViewModels, which has to run after binding
 * and adapter exist. Scroll callbacks drive paging, the comment entry's visibility, video playback
 * and a colour event on the event bus, and they share the paging state held in comments,
 * loadingMore, noMoreData and collectVm.pageNo.
 */
package com.dalsalor.yiyuan.main.home.fragment

import qsch.qtech.sq.analytics.ToastUtils2
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.TopicColorEvent
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentTopicFullBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.dalsalor.yiyuan.main.home.adapter.TopicFullAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dueeeke.videoplayer.util.PlayerUtils
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.welvezo.youxiaofugdtyz01.R
import base.common.module.main.download.tracker.support.setTrackMap
import base.common.module.main.download.tracker.support.TrackMaps
import app.core.logic.web.ApiResponse2
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Needs a "subjectID" string argument, as set by newInstance, because onResume, lazyLoad and subId
 * all read it through requireArguments.
 */
class TopicFullFragment : BTBaseFragment() {

    /**
     * RecommendVM supplies the topic itself; GameCollectTopicVM owns the comment page counter and
     * the comment, publish, delete and like requests.
     */
    private val recommendVm: RecommendVM by viewModels()
    private val collectVm: GameCollectTopicVM by viewModels()
    private lateinit var binding: FragmentTopicFullBinding
    private lateinit var adapter: TopicFullAdapter


    /**
     * Registers every observer and click listener in one place; it reads viewLifecycleOwner,
     * adapter and binding, so onCreateView invokes it last, and observers bound to
     * viewLifecycleOwner stop with the view.
     */
    private val observeViewModels = {
        recommendVm.topic.observe(viewLifecycleOwner, getTopicObserver())
        collectVm.commentListLiveData.observe(viewLifecycleOwner, getCommentObserver())
        collectVm.commentAddLiveData.observe(viewLifecycleOwner, getPublishObserver())
        collectVm.commentDeleteLiveData.observe(viewLifecycleOwner, getDeleteObserver())
        collectVm.subjectLikeLiveData.observe(viewLifecycleOwner, getLikeObserver())

        adapter.setMessageListener(object : MessageViewHolder.ActionListener {

            override fun onUserClick(i: Int, openId: String, nickName: String) {
                EventTracker.trackUserEntry(i, topicId, topicTitle, openId, nickName)
            }

            // The index and the tapped text and icon views are kept in fields because onLikeResult
            // only receives the server reply; a second tap before that reply replaces them.
            override fun onPraiseClick(i: Int, likeZan: TextView, icAgree: ImageView) {
                if (!SessionUtils.ensureLogin(requireActivity())) return
                pendingCommentIndex = i
                likeView = likeZan
                likeIcon = icAgree
                // 调用点赞
                collectVm.praiseComment(comments[i].commentId)
            }

            // selectedCommentIndex is the position onDeleteResult later removes from comments when
            // the reply has code 0.
            override fun onDeleteClick(i: Int) {
                if (!SessionUtils.ensureLogin(requireActivity())) return
                collectVm.deleteComment(comments[i].commentId)
                selectedCommentIndex = i
            }

        })

        binding.commentEntry.setOnClickListener(View.OnClickListener { v: View? ->
            v?.let { onCommentButtonClick(it) }
        })

        // 用户信息变化时，如有刷新标记则重新请求话题信息
        val userLiveData = UserManager.getInstance().getUserLiveData()
        userLiveData.observe(viewLifecycleOwner) { x: UserData? ->
            onUserChanged(x)
        }
    }

    /**
     * topicId and topicTitle are filled by a successful onTopicLoaded and are used as tracking
     * arguments.
     */
    var topicId: Int = 0
    var topicTitle: String = ""
    /**
     * The default is replaced in onCreateView by the "subjectID" argument, which may be null;
     * callers pass it on as is or substitute an empty string.
     */
    var subjectId: String? = "-1"
    private lateinit var topicData: GameTopicBean.DataBeanX
    /**
     * Adapter position of the first comment; only set when comments are open, so it stays 0
     * otherwise and updateCommentVisibility then does nothing.
     */
    private var commentsStartPosition = 0
    /**
     * 113dp in pixels; a fully visible video only starts when its top in the window lies below
     * this value.
     */
    private var thresholdPx = 0
    /**
     * True only when the topic's openComment is 1; it gates comment paging, the delayed comment
     * load and the comment entry.
     */
    private var commentEnabled = false
    /**
     * Set true in onResume and false in onPause; onGlobalLayoutChanged only auto-plays while it is
     * true.
     */
    private var isPageResumed: Boolean = false

    /**
     * 滚动监听器
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Playback is rechecked only when scrolling settles and PlayerUtils reports a network
            // type other than 4, the same test isPlayWhenReady uses.
            if (PlayerUtils.getNetworkType(requireContext()) != 4) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkVideoPlayback(binding.rvGameList)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Each scroll step runs the paging check first, then the comment entry update, then
            // the colour event.
            onScrollBy(dy)
            updateCommentVisibility()
            // Posts, on every onScrolled call, a TopicColorEvent tagged
            // "CHANGE_RECOMMEND_TOP_COLOR" that carries a 300dp distance in pixels and the current
            // vertical scroll offset.
            EventBus.getDefault().post(
                TopicColorEvent(DensityUtils.dp2px(requireContext(), 300), binding.rvGameList.computeVerticalScrollOffset()),
                "CHANGE_RECOMMEND_TOP_COLOR"
            )
        }

    }
    /**
     * Kept as a field so onGlobalLayoutChanged can remove the exact instance that onTopicLoaded
     * added.
     */
    private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    private fun attachScrollListener() {
        binding.rvGameList.addOnScrollListener(onScrollListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        subjectId = requireArguments().getString("subjectID")
        binding = FragmentTopicFullBinding.inflate(inflater, container, false)
        // scrollToCommentsStart and updateCommentVisibility cast this manager to
        // LinearLayoutManager, so a replacement must remain one.
        val linearLayoutManager = WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.rvGameList.setLayoutManager(linearLayoutManager)
        thresholdPx = DensityUtils.dp2px(requireContext(), 113)
        // Posting defers attaching the scroll listener until after the current message, so it is
        // attached only after onCreateView has returned.
        binding.rvGameList.post { this.attachScrollListener() }

        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { this.onGlobalLayoutChanged() }
        // Game clicks build tracking data for the clicked position and read topicData.title, which
        // a successful onTopicLoaded sets.
        adapter = TopicFullAdapter(requireContext(), requireActivity(), false, object : GameViewHolder.GameClickListener {
                override fun onClick(gameId: Int, position: Int) {
                    val trackData = getTrackData(position)
                    GameInfoActivity.jump(requireActivity(), gameId, GrowingData.createSubjectData(subjectId ?: "", topicData.title, 5), trackData)
                }})
        binding.rvGameList.setAdapter(adapter)

        // Runs only here, after adapter and binding are assigned, because the lambda uses both.
        observeViewModels.invoke()

        return binding.root
    }

    private val isPlayWhenReady: Boolean
        get() = PlayerUtils.getNetworkType(requireContext()) != 4

    /**
     * Uses a non-null assertion; onResume and lazyLoad check the argument for null before reading
     * it.
     */
    val subId: String
        get() = requireArguments().getString("subjectID")!!

    /**
     * 用户信息变化后是否需要重新请求话题数据
     */
    private var needsReload = false


    /**
     * 依次检测各个可见条目是否需要播放视频
     */
    private fun checkVideoPlayback(view: RecyclerView) {
        updateVideoPlayback(view)
    }

    /**
     * 如果列表滑动到最底部，则请求加载下一页
     */
    private fun loadMoreComments(dy: Int) {
        // Loads the next page only when the list cannot scroll further down and the finger moved
        // downward (dy > 0). Example: at the bottom with pageNo 1 this bumps pageNo to 2 and
        // requests it. loadingMore blocks repeats until onCommentListResult clears it, and the
        // empty check waits for the first page.
        if (!binding.rvGameList.canScrollVertically(1) && dy > 0) {
            if (!loadingMore && !noMoreData && comments.isNotEmpty()) {
                // 未开启评论时不加载
                if (!commentEnabled) return
                loadingMore = true
                // Footer state 1 is shown while a page is in flight; onCommentListResult sets 0,
                // or 2 after the last non-empty page.
                adapter.setFooterState(1)
                collectVm.pageNo += 1
                collectVm.loadSubjectComments(subjectId)
            }
        }
    }

    /**
     * Paging flags shared by loadMoreComments, onCommentListResult, onCommentDelayElapsed,
     * onPublishResult and update.
     */
    private var loadingMore = false
    private var noMoreData = false
    /**
     * The fragment owns this list and hands the same instance to the adapter through setComments,
     * so removals and clears here change what the adapter holds.
     */
    private val comments = ArrayList<TopicCommentBean.DataPage.Result>()
    /**
     * True until one comment page has been handled; onCommentListResult uses it to decide whether
     * a single comment should scroll the list.
     */
    private var firstPage = true
    /**
     * 是否已过延迟时间
     */
    private var delayPassed = false


    /**
     * Observers are held in fields and returned by the get...Observer methods, so every
     * registration uses the same instance.
     */
    private val publishObserver: androidx.lifecycle.Observer<BaseDataModel<CommentIdBean>> = object : androidx.lifecycle.Observer<BaseDataModel<CommentIdBean>> {
        override fun onChanged(entry: BaseDataModel<CommentIdBean>) {
            onPublishResult(entry)
        }

    }
    private val topicObserver: androidx.lifecycle.Observer<GameTopicBean> = object : androidx.lifecycle.Observer<GameTopicBean> {
        override fun onChanged(entry: GameTopicBean) {
            onTopicLoaded(entry)
        }

    }
    private val commentObserver: androidx.lifecycle.Observer<TopicCommentBean> = object : androidx.lifecycle.Observer<TopicCommentBean> {
        override fun onChanged(entry: TopicCommentBean) {
            onCommentListResult(entry)
        }

    }
    private val likeObserver: androidx.lifecycle.Observer<TopicLikeBean> = object : androidx.lifecycle.Observer<TopicLikeBean> {
        override fun onChanged(entry: TopicLikeBean) {
            onLikeResult(entry)
        }

    }

    private val deleteObserver: androidx.lifecycle.Observer<ApiResponse2> = object : androidx.lifecycle.Observer<ApiResponse2> {
        override fun onChanged(entry: ApiResponse2) {
            onDeleteResult(entry)
        }

    }

    /**
     * 滚动到评论起始位置，并让评论起始项距顶部 110dp
     */
    private fun scrollToCommentsStart() {
        binding.rvGameList.scrollToPosition(commentsStartPosition)
        val linearLayoutManager = binding.rvGameList.getLayoutManager() as LinearLayoutManager
        // The offset passed here is in pixels, converted from 110dp for the current screen
        // density.
        linearLayoutManager.scrollToPositionWithOffset(commentsStartPosition, DensityUtils.dp2px(requireActivity(), 110))
    }

    /**
     * 列表当前的纵向滚动距离，视图未创建时返回 1
     */
    fun getScrollOffset(): Int {
        // The isInitialized check lets callers ask for the offset before onCreateView has run.
        if (this::binding.isInitialized) {
            return binding.rvGameList.computeVerticalScrollOffset()
        }
        return 1
    }

    private fun getDeleteObserver(): androidx.lifecycle.Observer<ApiResponse2> {
        return deleteObserver
    }

    private fun getLikeObserver(): androidx.lifecycle.Observer<TopicLikeBean> {
        return likeObserver
    }

    private fun getCommentObserver(): androidx.lifecycle.Observer<TopicCommentBean> {
        return commentObserver
    }

    private fun getPublishObserver(): androidx.lifecycle.Observer<BaseDataModel<CommentIdBean>> {
        return publishObserver
    }

    private fun getTopicObserver(): androidx.lifecycle.Observer<GameTopicBean> {
        return topicObserver
    }

    private fun onScrollBy(dy: Int) {
        // 滚动时检查是否需要加载更多评论
        loadMoreComments(dy)
    }

    private fun hasVideoPlayers(): Boolean {
        // True only when the adapter returns a non-null collection of player views with at least
        // one entry.
        return adapter.getPlayerViews() != null && adapter.getPlayerViews()!!.size() > 0
    }

    private fun onGlobalLayoutChanged() {
        // The first play needs laid-out children, at least one player and a resumed page; until
        // all three hold, the listener stays attached and runs again on the next layout.
        if (binding.rvGameList.childCount > 0 && hasVideoPlayers() && this.isPageResumed) {
            // view可视区域改变完成时，立刻播放视频
            updateVideoPlayback(binding.rvGameList)
            // 只需执行一次，执行后移除监听器
            binding.rvGameList.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    /**
     * 话题请求结果处理：成功后设置话题相关信息，并开启评论数据请求
     * @param entry 话题数据
     */
    private fun onTopicLoaded(entry: GameTopicBean) {
        // Code -2 with data only tracks the view, releases the players and rechecks playback 800
        // ms later without rebuilding the list; code 0 rebuilds everything; -1 shows a generic
        // error toast and any other code shows the server message.
        when (entry.code) {
            -2 -> {
                if (entry.data == null) return
                EventTracker.trackTopicShow(entry.data.type, entry.data.id, entry.data.title)
                adapter.releaseAllPlayers()
                // Launched in viewLifecycleOwner's scope, so the delayed check is cancelled if the
                // view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    delay(800)
                    checkVideoPlayback(binding.rvGameList)
                }
            }

            0 -> {
                EventTracker.trackTopicShow(entry.data.type, entry.data.id, entry.data.title)
                // topicData is assigned before anything that reads it, such as createTrackData and
                // game clicks.
                topicData = entry.data
                binding.topicData = entry.data

                // 话题曝光埋点
                trackTopicExposure(entry.data)
                // Mirrors the arguments that game clicks pass to GrowingData.createSubjectData.
                adapter.setTopicInfo(Triple(subjectId, topicData.title, 5))

                if (!TextUtils.isEmpty(entry.data.backgroundColor)) {
                    adapter.setItemBackgroundColor(entry.data.backgroundColor)
                }
                // Players from the previous data are released before the adapter receives new
                // topic content.
                adapter.releaseAllPlayers()
                adapter.setPageTag(requireArguments().getString("subjectID"))
                adapter.setPageId(entry.data.title)
                adapter.setSourceName(entry.data.fontColor)
                // updateShowBottom changes the items in place and returns the same bean.
                entry.data = updateShowBottom(entry.data)
                topicTitle = entry.data.title
                topicId = entry.data.id
                commentEnabled = entry.data.openComment == 1
                if (entry.data.openComment == 1) {
                    // Example: with 5 content items, comments start at position 6.
                    commentsStartPosition = entry.data.contentList.size + 1
                }
                adapter.setTopicBean(entry.data)
                // The item view cache matches the item count, so scrolled-off items stay cached
                // instead of going through the recycled pool.
                binding.rvGameList.setItemViewCacheSize(adapter.getTotalCount())
                if (isPlayWhenReady) {
                    // A one-shot global layout listener starts the first video once the new items
                    // are laid out.
                    binding.rvGameList.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener)
                }
                if (commentEnabled) {
                    // After 800 ms onCommentDelayElapsed resets paging and requests page 1 of the
                    // comments.
                    binding.rvGameList.postDelayed({
                        onCommentDelayElapsed()
                    }, 800)
                }
                binding.bottomBar.visibility = View.GONE
            }

            -1 -> if (!isDetached) {
                // The toast is skipped once the fragment is detached.
                showToast_("系统错误")
            }

            else -> if (!isDetached) {
                showToast_(entry.message)
            }
        }
    }

    private fun getTrackData(index: Int): TrackData? {
        return createTrackData(index)
    }

    private fun createTrackData(index: Int): TrackData? {
        // Returns null until a topic has loaded; the tab name and id come from the arguments set
        // in newInstance.
        if (!this::topicData.isInitialized) return null
        val tabName = requireArguments().getString("key_tab_name")
        val tabId = requireArguments().getString("key_tab_id")
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.withName(topicData.title)
        trackData.withId(topicData.id.toString())
        trackData.withIndex(index)
        trackData.withType(topicData.type.toString())
        trackData.withTabTitle(tabName)
        trackData.withTabId(tabId)
        return trackData
    }

    /**
     * 加载评论数据请求结果处理
     */
    private fun onCommentListResult(entry: TopicCommentBean) {
        when (entry.code) {
            0 -> {
                val page = entry.dataPage ?: return
                adapter.setPageTag(subjectId)
                var emptyPos = 0
                // A page-1 reply while comments are already shown is treated as a reload. Example:
                // 12 comments are shown and a publish resets pageNo to 1, so emptyPos becomes 12,
                // the list is cleared and the adapter is told 12 entries went away.
                if (comments.size > 0 && collectVm.pageNo == 1) {
                    // 重新加载第一页时，先清空之前已添加内容
                    emptyPos = comments.size
                    comments.clear()
                    adapter.notifyContentChanged(emptyPos, true)
                }
                val oldCount = comments.size
                comments.addAll(page.result)
                // An empty list before this page means a full set; otherwise only the appended
                // comments are added.
                if (oldCount == 0) {
                    adapter.setComments(comments, true)
                    // Scrolls to the comments after a reload, or when a later first page holds
                    // exactly one comment.
                    if (emptyPos != 0 || (comments.size == 1 && !this.firstPage)) {
                        // 重新加载了第一页，或非首次加载时只有一条评论，滚动到评论起始位置
                        scrollToCommentsStart()
                    }
                } else {
                    // 分页请求，只添加新增的数据
                    adapter.setComments(comments, false)
                }

                adapter.setFooterLoading(true)
                binding.rvGameList.setItemViewCacheSize(adapter.getTotalCount())
                adapter.setFooterState(0)

                // Example: with totalPages 3 and pageNo 3, noMoreData becomes true and the footer
                // shows state 2, or state 0 if there are no comments; an empty result with
                // totalPages 0 also ends paging.
                if (collectVm.pageNo >= page.totalPages) { // 没有更多数据
                    if (comments.isEmpty()) {
                        adapter.setFooterState(0)
                    } else {
                        adapter.setFooterState(2)
                    }
                    noMoreData = true
                }
                loadingMore = false
                firstPage = false
            }

            -1 -> {
                // Errors clear loadingMore and reset the footer, so a later scroll to the bottom
                // can request again.
                loadingMore = false
                adapter.setFooterState(0)
                ToastUtils2.showToastWithContext(requireActivity(), "系统错误")
            }

            else -> {
                loadingMore = false
                adapter.setFooterState(0)
                ToastUtils2.showToastWithContext(requireActivity(), entry.message)
            }
        }
    }

    /**
     * 加载评论延迟执行
     */
    private fun onCommentDelayElapsed() {
        // 从第一页重新查询评论，先清空之前已添加内容
        collectVm.pageNo = 1
        // Paging restarts from page 1; clearing the list first stops stale comments from mixing
        // with the new first page.
        noMoreData = false
        firstPage = true
        if (comments.isNotEmpty()) {
            val emptyPos = comments.size
            comments.clear()
            adapter.notifyContentChanged(emptyPos, true)
        }
        // 查询评论
        collectVm.loadSubjectComments(subjectId)
        // delayPassed is set here and the entry visibility updated right away, so the entry
        // appears at once if the comment area is already on screen.
        delayPassed = true
        updateCommentVisibility()
    }

    /**
     * 列表滚动到评论区时显示评论入口，否则隐藏
     */
    private fun updateCommentVisibility() {
        // Nothing changes until comments are open, the delay has passed and a start position
        // exists.
        if (commentEnabled) {
            if (delayPassed && commentsStartPosition > 0) {
                val layoutManager = binding.rvGameList.getLayoutManager() as LinearLayoutManager
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // Example: with comments starting at 6, a last visible position of 6 shows the
                // entry and 5 hides it.
                if (lastVisible >= commentsStartPosition) {
                    binding.commentEntry.visibility = View.VISIBLE
                } else {
                    binding.commentEntry.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 下一条内容不是文本时，当前条目显示底部
     */
    private var updateShowBottom = { bean: GameTopicBean.DataBeanX ->
        for (index in bean.contentList.indices) {
            // Each item but the last gets its flag from the next item's type; the last item keeps
            // its old flag. Example: [text, image, text] gives true for index 0 and false for
            // index 1, and index 2 is untouched.
            if (index < bean.contentList.size - 1) {
                if (bean.contentList[index + 1].type != "text") {
                    bean.contentList[index].isShowBottom = true
                } else {
                    bean.contentList[index].isShowBottom = false
                }
            }
        }
        bean
    }

    /**
     * 如果文章中包含视频，则处理视频播放和暂停逻辑
     *
     * @param recyclerView RecyclerView
     */
    private val updateVideoPlayback = updateVideoPlayback@{ recyclerView: RecyclerView ->
        val childCount = recyclerView.childCount
        // Children are visited in layout order. Video items before the chosen one are released,
        // the chosen one pauses all players and then starts, and children after it are not
        // visited, so each pass starts at most one video.
        for (i in 0 until childCount) {
            val childView = recyclerView.getChildAt(i)
            // Video items carry their VideoViewHolder in the view tag; other tags are skipped.
            if (childView != null && childView.tag != null) {
                if (childView.tag is VideoViewHolder) {
                    val videoViewHolder = childView.tag as VideoViewHolder?

                    val displayFrame = Rect()
                    videoViewHolder!!.binding.root.getLocalVisibleRect(displayFrame)
                    val videoSreenHeight = videoViewHolder.binding.root.height

                    val itemPosXY = IntArray(2)
                    childView.getLocationInWindow(itemPosXY)

                    // A video is fully visible when its local visible rect runs from 0 to its full
                    // height. Example: with thresholdPx 339 (113dp at 3x density), a full item
                    // whose top is at y=300 is released, while one at y=400 starts.
                    if (displayFrame.top == 0 && displayFrame.bottom == videoSreenHeight) {
                        //表示该条目完全显示
                        if (itemPosXY[1] > thresholdPx) {
                            adapter.pauseAllPlayers()
                            videoViewHolder.binding.playerView.startPlayback()
                            return@updateVideoPlayback
                        }
                    }
                    // A video that is not fully visible, or is too close to the top, is released.
                    videoViewHolder.binding.playerView.releasePlayer()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Players pause whenever the page leaves the foreground, and auto-play on layout is
        // blocked until onResume.
        adapter.pauseAllPlayers()
        this.isPageResumed = false
    }

    override fun onResume() {
        super.onResume()
        this.isPageResumed = true
        // The topic is requested again on every resume, as well as from lazyLoad.
        if (requireArguments().getString("subjectID") != null) {
            recommendVm.loadTopic(subId)
        }
    }

    /**
     * 懒加载
     */
    override fun lazyLoad() {
        super.lazyLoad()
        if (requireArguments().getString("subjectID") != null) {
            recommendVm.loadTopic(subId)
        }
    }

    /**
     * pendingCommentIndex, likeView and likeIcon are set by onPraiseClick and read by
     * onLikeResult.
     */
    private var pendingCommentIndex = 0

    private var likeView: TextView? = null

    private var likeIcon: ImageView? = null

    private fun onLikeResult(entry: TopicLikeBean) {
        when (entry.code) {
            0 -> {
                likeView?.text = entry.data.likeShow
                // Reply type 0 gets the grey colour and the iv_agree icon; any other type gets the
                // app colour and iv_agree_choice.
                if (entry.data.type == 0) {
                    likeView?.setTextColor(ContextCompat.getColor(requireActivity(), R.color._8A8A8F))
                } else {
                    likeView?.setTextColor(ContextCompat.getColor(requireActivity(), com.norteria.webgame.R.color.appColor))
                }
                if (entry.data.type == 0) {
                    likeIcon?.setImageResource(R.drawable.iv_agree)
                } else {
                    likeIcon?.setImageResource(R.drawable.iv_agree_choice)
                }
            }
            -1 -> {
                ToastUtils2.showToastWithContext(requireActivity(), "系统错误")
            }

            else -> {
                ToastUtils2.showToastWithContext(requireActivity(), entry.message)
            }
        }
    }

    private fun onDeleteResult(entry: ApiResponse2) {
        when (entry.code) {
            0 -> {
                ToastUtils2.showToastWithContext(requireActivity(), "删除成功")
                // The comment is removed by value at the stored index, and the adapter is told the
                // same index.
                comments.remove(comments[selectedCommentIndex])
                adapter.notifyContentChanged(selectedCommentIndex, false)
                if (comments.size == 0) {
                    adapter.setFooterState(0)
                }
            }
            -1 -> {
                ToastUtils2.showToastWithContext(requireActivity(), "系统错误")
            }

            else -> {
                ToastUtils2.showToastWithContext(requireActivity(), entry.message)
            }
        }
    }

    /**
     * Stays -1 until a delete is tapped.
     */
    private var selectedCommentIndex = -1

    private fun onCommentButtonClick(view: View) {
        // Tracking runs before the login check, so taps from users who are not logged in are
        // tracked too.
        EventTracker.trackTopicComment(subjectId, topicTitle)
        if (!SessionUtils.ensureLogin(requireActivity())) return
        val dialog = CommentDialog(requireActivity(), "写留言", subjectId ?: "")
        dialog.setOnCommitListener(object : CommentDialog.CommitListener {

            override fun onCommit(commitBean: CommentDialog.CommitBean) {
                val content = commitBean.content
                val images = commitBean.imgList

                // A post is accepted when it has text or at least one image counted by
                // ImgUploadManager.
                val imageCount = ImgUploadManager.getInstance().countPendingImages(images)
                // 检查内容是否为空
                if (content.isEmpty() && imageCount == 0) {
                    ToastUtils2.showToastWithContext(requireActivity(), "请输入内容")
                    return
                }

                // The dialog is cleared and closed before the request; the outcome arrives through
                // publishObserver.
                dialog.clearInput()
                dialog.dismiss()
                collectVm.addOrUpdateComment(content, subjectId, images)
                // The tracking call records the image count and whether the text holds emoji,
                // along with the emoji ids found in it.
                EventTracker.trackCommentPublish(0, subjectId, 3, imageCount, EmojiXmlLoader.INSTANCE.containsEmoji(content), EmojiXmlLoader.INSTANCE.extractEmojiIds(content))
            }

        })
        dialog.show()
    }

    /**
     * 评论发表结果处理
     */
    private fun onPublishResult(entry: BaseDataModel<CommentIdBean>) {
        when (entry.code) {
            0 -> {
                adapter.setFooterState(0)
                noMoreData = false
                // 重置为第一页
                collectVm.pageNo = 1
                // 查询评论，刷新列表
                collectVm.loadSubjectComments(subjectId)
                ToastUtils2.showToastWithContext(requireActivity(), "发表成功")
            }

            -1 -> {
                ToastUtils2.showToastWithContext(requireActivity(), "系统错误")
            }

            else -> {
                ToastUtils2.showToastWithContext(requireActivity(), entry.message)
            }
        }
    }

    /**
     * 收到刷新话题数据事件后，标记在用户信息变化时重新加载
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_topic_data")
    private fun refreshData(str: String) {
        // The flag is consumed by onUserChanged, so the topic is reloaded on the next user-data
        // change rather than here.
        needsReload = true
    }

    /**
     * 发表留言成功后，刷新列表
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_topic_comment")
    fun update(str: String) {
        if (str == "update") {
            adapter.setFooterState(0)
            noMoreData = false
            // Setting loadingMore blocks scroll paging until the page-1 reply clears it.
            loadingMore = true
            // 重置为第一页
            collectVm.pageNo = 1
            // 查询评论
            collectVm.loadSubjectComments(subjectId)
        }
    }


    /**
     * 用户变化时处理
     */
    private fun onUserChanged(entry: UserData?) {
        // Reloads at most once for each refresh event, since the flag is reset before the request.
        if (needsReload) {
            needsReload = false
            recommendVm.loadTopic(subId)
        }
    }

    fun trackTopicExposure(data: GameTopicBean.DataBeanX) {
        val tabName = requireArguments().getString("key_tab_name")
        val tabId = requireArguments().getString("key_tab_id")
        // Attaches the topic's exposure tracking map to the list view.
        binding.rvGameList.setTrackMap(
            TrackMaps.buildGameMap(data.title, data.id.toString(), data.type.toString(), tabName, tabId))
    }

    companion object {
        /**
         * 参数配置方法
         *
         * @param templateListBean 推荐位模板
         * @return fragment
         */
        fun newInstance(templateListBean: RecomTopResult.TemplateListBean) =
            TopicFullFragment().apply {
                // jumpurl becomes the subject id, and the numeric id is stored as a string for
                // tracking.
                arguments = Bundle().apply {
                    putString("subjectID", templateListBean.jumpurl)
                    putString("key_tab_name", templateListBean.name)
                    putString("key_tab_id", templateListBean.id.toString())
                }
            }
    }
}
