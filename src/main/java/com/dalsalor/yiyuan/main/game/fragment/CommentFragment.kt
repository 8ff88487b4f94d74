/*
 * Shows a game's player reviews in a paged list inside a scroll view, with sort tabs, liking,
 * deleting, a write-review entry and a score card. Loads and results go through GameInfoVM: each
 * action calls a view-model method, and the matching LiveData observer applies the response to the
 * shared comments list and the adapter. Reaching the bottom of the scroll view loads the next page
 * in the current orderType. A sort change or an "update_game_comment" bus event clears the list
 * and restarts from page 1. Time spent resumed and the number of distinct row positions seen on
 * screen are counted and reported when the fragment is destroyed.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsalor.common.view.ObservableScrollView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseMVVMSelectedAdapter
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.OrderType
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.databinding.GameinfoCommentBinding
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.adapter.CommentAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameCommentOrderTypeAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.core.logic.web.ApiResponse2
import app.common.base.ui.backpress.BackPressHandler
import app.common.base.ui.backpress.FragmentBackHandler
import qsch.qtech.qtech.user.ListUtils
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.SessionUtils
import app.lib.core.ui.message.reply.listener.MessageReplyListener
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class CommentFragment : BTBaseFragment(),
    BaseMVVMSelectedAdapter.SelectListener<OrderType>,
    OnItemClickListener,
    BackPressHandler {
    /**
     * Becomes true once the current page reaches the response's totalPages, and blocks further
     * bottom-of-scroll loads until update() resets it.
     */
    private var noMoreData = false
    /**
     * Copied from each successful comment response, and checked before the write-review screen
     * opens.
     */
    private var canComment = false
    private var gameName: String? = null
    private var gameScore = 0
    /**
     * Guards against starting a second page load while one is in flight; cleared by every comment
     * response, successful or not.
     */
    private var loading = false
    /**
     * Created in setupViews() during onCreateView, so the observers and update() check
     * isInitialized before touching it.
     */
    private lateinit var adapter: CommentAdapter
    /**
     * likeIcon and likeText hold the row views from the latest like tap, so likeObserver can
     * restyle them when the response arrives; a newer tap replaces them.
     */
    private var likeIcon: ImageView? = null
    private var likeText: TextView? = null
    private var binding: GameinfoCommentBinding? = null
    /**
     * Kept so that a value set before the view exists can still be bound in onCreateView.
     */
    private var gameInfo: GameInfoResult.DataBean? = null
    private var clickedPosition = 0
    /**
     * Index in comments of the row whose deletion is pending; deleteObserver removes that index on
     * success.
     */
    private var deletePosition = -1
    /**
     * Shared with CommentAdapter by reference, so each change here must be followed by the
     * matching notify call on the adapter.
     */
    private val comments = ArrayList<GameCommentBean.Data.DataPage.Result>()
    /**
     * Distinct adapter positions that have been on screen at least once; only its size is
     * reported, in onDestroy.
     */
    private val exposureSet: ArraySet<Int> by lazy { ArraySet() }

    private val viewModel: GameInfoVM by viewModels()
    /**
     * Starts at 3, which equals none of the ORDER_TYPE constants, so the first switch to any of
     * them always passes the same-order check and reloads.
     */
    private var orderType = 3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field because the observers, listeners and public setters all
        // reach the views through it after this method returns.
        binding = GameinfoCommentBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        // The comment observer is registered against the view lifecycle before the first load is
        // requested. LiveData only delivers once that owner is started, by which point
        // setupViews() has created the adapter.
        viewModel.commentLiveData.observe(viewLifecycleOwner, commentObserver)
        val id = requireArguments().getInt(GAME_ID)
        // The first page is requested without a sort order; later pages and reloads go through
        // loadGameCommentsByOrder with orderType.
        viewModel.loadGameComments(id, false)
        viewModel.agreeCommentLiveData.observe(viewLifecycleOwner, likeObserver)
        viewModel.deleteBeanLiveData.observe(viewLifecycleOwner, deleteObserver)
        setupViews()
        // Applies game info that setGameInfo() stored before the view existed; later calls bind
        // directly.
        if (gameInfo != null) {
            binding!!.gameScoreItem.bindData(gameInfo)
        }
        return binding!!.root
    }

    /**
     * Counts seconds while the fragment is resumed. The countdown length is Long.MAX_VALUE, so it
     * only stops through onPause's cancel(), and elapsedSeconds keeps adding up across
     * pause/resume cycles.
     */
    private val stayTimer: CountDownTimer =
    object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            elapsedSeconds++
        }

        override fun onFinish() {}
    }

    /**
     * Configures the comment list and tab list and attaches every click, scroll and touch
     * listener; it needs the arguments bundle and a non-null binding.
     */
    private fun setupViews() {
        (binding?.commentRecycler?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        binding?.commentRecycler?.setHasFixedSize(true)
        // The list sits inside the scroll view, which scrolls it and decides when the next page
        // loads, so the list's own nested scrolling is turned off.
        binding?.commentRecycler?.isNestedScrollingEnabled = false
        binding?.commentRecycler?.layoutManager =
            LinearLayoutManager(requireContext())
        // The adapter gets the same comments list this fragment edits, plus the view lifecycle
        // scope for its own coroutine work.
        adapter = CommentAdapter(
            requireActivity(),
            comments,
            requireContext(),
            requireArguments().getInt(GAME_ID),
            gameName,
            viewLifecycleOwner.lifecycleScope
        )
        binding?.commentRecycler?.adapter = adapter
        // Dispatches the header's tap indices: 0 opens the rules page, 1 toggles the sort menu,
        // 2/3/4 pick hot/recent/play-time order, 5 opens review writing, and -1 just collapses the
        // menu.
        binding?.tabClickListener = object : CommentClickListener {
            override fun onClick(index: Int) {
                when (index) {
                    // Logs the rule click only when gameName is known, then collapses the menu
                    // before opening the web page.
                    0 -> {
                        gameName?.let {
                            EventTracker.trackRuleClick(requireArguments().getInt(GAME_ID).toString(), it)
                        }
                        binding?.expanded = false
                        WebActivity.jump(
                            context,
                            "https://docs.example/protocol/comment/rule"
                        )
                    }

                    1 -> {
                        binding?.expanded = binding?.expanded != true
                    }

                    3 -> {
                        gameName?.let {
                            EventTracker.trackOrderChange(requireArguments().getInt(GAME_ID).toString(), it, "最新")
                        }
                        // Picking the order that is already active only collapses the menu, so no
                        // reload is made.
                        if (orderType == ORDER_TYPE_RECENT) {
                            binding?.expanded = false
                            return
                        } else {
                            orderType =
                                ORDER_TYPE_RECENT
                            binding?.selectTypeText?.text = "最新评价"
                            // Each sort choice highlights its own label in the app color and sets
                            // the other two to the neutral color: first for hot, second for
                            // recent, selectAll for play time.
                            binding?.firstFilterText?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.c333333
                                )
                            )
                            binding?.secondFilterText?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    com.norteria.webgame.R.color.appColor
                                )
                            )
                            binding?.selectAllText?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.c333333
                                )
                            )
                            binding?.expanded = false
                            // update("update") clears the list and reloads page 1 in the new
                            // orderType.
                            update("update")
                        }
                    }

                    2 -> {
                        gameName?.let {
                            EventTracker.trackOrderChange(requireArguments().getInt(GAME_ID).toString(), it, "最热")
                        }
                        if (orderType == ORDER_TYPE_HOT) {
                            binding?.expanded = false
                            return
                        } else {
                            orderType =
                                ORDER_TYPE_HOT
                            binding?.selectTypeText?.text = "最热评价"
                            binding?.firstFilterText?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    com.norteria.webgame.R.color.appColor
                                )
                            )
                            binding?.secondFilterText?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.c333333
                                )
                            )
                            binding?.selectAllText?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.c333333
                                )
                            )
                            binding?.expanded = false
                            update("update")
                        }
                    }

                    -1 -> {
                        binding?.expanded = false
                    }

                    4 -> {
                        gameName?.let {
                            EventTracker.trackOrderChange(requireArguments().getInt(GAME_ID).toString(), it, "游戏时长")
                        }
                        if (orderType == ORDER_TYPE_PLAYTIME) {
                            binding?.expanded = false
                            return
                        } else {
                            orderType =
                                ORDER_TYPE_PLAYTIME
                            binding?.selectTypeText?.text = "游戏时长"
                            binding?.firstFilterText?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.c333333
                                )
                            )
                            binding?.secondFilterText?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.c333333
                                )
                            )
                            binding?.selectAllText?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    com.norteria.webgame.R.color.appColor
                                )
                            )
                            binding?.expanded = false
                            update("update")
                        }
                    }

                    // The entry click is logged even when login or eligibility then stops the
                    // flow, while the write event is logged only once both checks pass.
                    5 -> {
                        // 记录点击评论按钮
                        EventTracker.trackCommentEntry(
                            gameScore.toString(),
                            gameName ?: ""
                        )

                        // ensureLogin returning false ends the flow here, before the eligibility
                        // check.
                        if (!SessionUtils.ensureLogin(requireContext())) {
                            return
                        }
                        if (!canComment) {
                            ToastUtils2.showToast("只有玩过游戏的玩家才能评价哦")
                            return
                        } else {
                            // 记录进入评论编辑（符合条件时）
                            EventTracker.trackCommentWrite(
                                gameScore.toString(),
                                gameName ?: ""
                            )
                        }
                        // The review screen opens only when gameName has been set; with a null
                        // name, nothing happens after the checks pass.
                        gameName?.let { gameName ->
                            GameCommentActivity.start(
                                requireContext(),
                                "评价《${gameName}》",
                                requireArguments().getInt(GAME_ID),
                                gameName,
                                -1,
                                0
                            )
                        }
                    }
                }
            }
        }
        binding?.tabRecycler?.layoutManager = LinearLayoutManager(requireContext())

        // Row callbacks from CommentAdapter: like taps and delete taps send a request whose result
        // arrives in likeObserver or deleteObserver.
        adapter.setListener(object : MessageReplyListener {
            override fun onAvatarClick(data: MessageReplayBean.Data) {}
            override fun bindLikeState(position: Int, agreeCount: TextView, likeBtn: ImageView) {
                if (!SessionUtils.ensureLogin(requireContext())) {
                    return
                }
                // Stores the tapped position and views, because TopicLikeBean responses are
                // applied to whatever likeText/likeIcon hold when they arrive.
                clickedPosition = position
                likeText = agreeCount
                likeIcon = likeBtn
                viewModel.agreeComment(comments[position].commentId)
            }

            // Posts an empty string on the "game_comment_delete" bus tag, then remembers the row
            // so deleteObserver can remove it on success.
            override fun onItemClick(position: Int) {
                EventBus.getDefault().post("", "game_comment_delete")
                deletePosition = position
                viewModel.deleteComment(comments[position].commentId)
            }

            override fun bindCollectState(
                position: Int,
                collectCount: TextView,
                collectBtn: ImageView,
                collectState: String
            ) {
            }


        })
        // Each scroll change checks for the bottom edge to page in more reviews, then refreshes
        // exposure counting.
        binding?.scrollView?.setScrollViewListener(object : ObservableScrollView.ScrollViewListener {
            override fun onScrollChanged(
                scrollView: NestedScrollView?,
                x: Int,
                y: Int,
                oldX: Int,
                oldY: Int
            ) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. With content 2000 px and viewport 800 px, that is when scrollY is
                // exactly 1200.
                val view = binding?.scrollView
                //判断滚动到底部
                if (view != null && view.scrollY == (view.getChildAt(0)?.measuredHeight ?: 0) - view.measuredHeight) {
                    //已经达到了底部
                    if (loading || noMoreData || comments.isEmpty()) {
                        // No load is made while one is running, after the last page, or when the
                        // list is empty (e.g. before the first page has arrived).
                        return
                    }
                    // The page number is advanced before the request, so a failed page is not
                    // retried; the next bottom reach asks for the following page.
                    loading = true
                    adapter.setLoadState(1)
                    viewModel.setCurrentPage(viewModel.getCurrentPage() + 1)
                    viewModel.loadGameCommentsByOrder(requireArguments().getInt(GAME_ID), false, orderType)

                }
                // Runs on every scroll event, including those at the bottom that return early is
                // not the case here, only non-returning ones reach this call.
                startExposureRecording()
            }

            fun onScrollLimit(scrollLimit: Boolean) {}
        })
        // Touching the mask outside the score card hides the card. Returning false leaves the
        // event unconsumed, so views below still receive it.
        binding?.mask?.setOnTouchListener { view, motionEvent ->
            val x = motionEvent.rawX.toInt()
            val y = motionEvent.rawY.toInt()
            if (!isPointInView(binding?.scoreCard, x, y)) {
                // 点击在评分卡片外，直接隐藏
                binding?.scoreCard?.visibility = View.GONE
            }
            view.performClick()
            false
        }
    }

    /**
     * Hit test in screen coordinates, inclusive at every edge. A view at (100, 300) measuring
     * 200×150 accepts x from 100 to 300 and y from 300 to 450. A null view never matches, so a
     * missing card is always hidden on touch.
     */
    private fun isPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y in top..bottom && x in left..right
    }


    /**
     * A getter, so every read builds a new Observer; it is read once per onCreateView. Code 0
     * means success, -1 shows a generic error, and any other code shows the server message.
     */
    private val deleteObserver
        get() = Observer { data: ApiResponse2 ->
            when (data.code) {
                0 -> {
                    if (!this::adapter.isInitialized) return@Observer
                    ToastUtils2.showToastWithContext(requireContext(), "删除成功")
                    // The bound check keeps a stale index from removing past the end, e.g. after
                    // update() has emptied the list.
                    if (deletePosition < comments.size) {
                        comments.removeAt(deletePosition)
                    }
                    // A full refresh is used because the removal also shifts every later position.
                    adapter.notifyDataSetChanged()
                }

                -1 -> ToastUtils2.showToastWithContext(
                    requireContext(),
                    "系统错误"
                )

                else -> ToastUtils2.showToastWithContext(requireContext(), data.message)
            }
        }

    /**
     * Restyles the views saved by bindLikeState. A response type of 0 gets the unselected icon and
     * dark text, and any other type gets the selected icon and app color.
     */
    private val likeObserver
        get() = Observer { data: TopicLikeBean ->
            when (data.code) {
                0 -> {
                    // likeShow is shown as given, so the count format comes from the server.
                    likeText?.text = data.data.likeShow
                    likeText?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (data.data.type == 0) R.color.color_FF17171A else com.norteria.webgame.R.color.appColor
                        )
                    )
                    if (data.data.type == 0) {
                        likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                    } else {
                        likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                    }
                }

                -1 -> ToastUtils2.showToastWithContext(requireContext(), "系统错误")
                else -> ToastUtils2.showToastWithContext(requireContext(), data.message)
            }
        }
    /**
     * Applies a comment page: stores eligibility, updates paging state, appends rows, rebuilds the
     * sort tabs and schedules exposure counting. Error codes only clear loading and reset the load
     * state.
     */
    private val commentObserver
        get() = Observer { data: GameCommentBean ->
            if (!this::adapter.isInitialized) return@Observer
            when (data.code) {
                0 -> {
                    // 记录是否可评论
                    canComment = data.data.canComment
                    loading = false
                    adapter.setLoadState(0)
                    // Being on or past the last page ends paging. For example, currentPage 3 with
                    // totalPages 3 sets noMoreData and load state 2, replacing the 0 just set.
                    if (viewModel.getCurrentPage() >= data.data.dataPage.totalPages) {
                        noMoreData = true
                        adapter.setLoadState(2)
                    }
                    binding?.commentData = data.data
                    // An empty list means a first load or a reload after update(), so a full
                    // refresh is used. Otherwise the page is appended and only the new range is
                    // announced: 20 rows plus a 10-row page inserts positions 20–29.
                    if (comments.size == 0) {
                        comments.addAll(data.data.dataPage.result)
                        adapter.notifyDataSetChanged()
                    } else {
                        val start = comments.size
                        comments.addAll(data.data.dataPage.result)
                        adapter.notifyItemRangeInserted(
                            start,
                            data.data.dataPage.result.size
                        )
                    }
                    // Sort tabs are rebuilt from every successful response, including appended
                    // pages.
                    setOrderTypes(data)

                    // 列表绘制前记录曝光
                    binding?.commentRecycler?.let { recyclerView ->
                        recyclerView.doOnPreDraw {
                            // Exposure is counted just before the next draw, once the new rows
                            // have been laid out and can be found by position.
                            startExposureRecording()
                        }
                    }
                }
                -1 -> {
                    loading = false
                    adapter.setLoadState(0)
                    showToast_("系统错误")
                }
                else -> {
                    loading = false
                    adapter.setLoadState(0)
                    showToast_(data.message)
                }
            }
        }

    /**
     * Builds a new tab adapter whenever the response has a non-empty order list. The header text
     * starts at the first entry; then every entry flagged nowOrderType becomes selected and labels
     * the header. If several are flagged, the last one wins.
     */
    private fun setOrderTypes(data: GameCommentBean) {
        if (data.data.orderTypeList != null) {
            val list = data.data.orderTypeList as ArrayList<OrderType>
            Logger2.log("setGameOrderType", GsonUtils.toJsonString(data.data))
            if (ListUtils.isNotEmpty(list)) {
                val tabAdapter = GameCommentOrderTypeAdapter(list)
                tabAdapter.setSelectedPosition(0)
                binding?.selectTypeText?.text = list[0].desc
                binding?.tabRecycler?.adapter = tabAdapter
                tabAdapter.setOnItemClickListener(this@CommentFragment)
                tabAdapter.setSelectClickListener(this@CommentFragment)
                tabAdapter.setNewInstance(list)
                tabAdapter.notifyDataSetChanged()
                var index = 0
                for (item in list) {
                    if (item.nowOrderType) {
                        tabAdapter.setSelectedPosition(index)
                        binding?.selectTypeText?.text = list[index].desc
                    }
                    ++index
                }
            }
        }
    }

    /**
     * Tab-list selection by order type: track the change, collapse the menu, and reload only when
     * the picked type differs from the current one. Unlike the header taps, this path stores
     * item.orderType and item.desc instead of fixed values and does not recolor the filter labels.
     */
    override fun onItemClicked(v: View?, item: OrderType, position: Int) {
        when (item.orderType) {
            0 -> {
                gameName?.let {
                    EventTracker.trackOrderChange(requireArguments().getInt(GAME_ID).toString(), it, "最新")
                }
                if (orderType == ORDER_TYPE_RECENT) {
                    binding?.expanded = false
                    return
                } else {
                    orderType = item.orderType
                    binding?.selectTypeText?.text = item.desc
                    binding?.expanded = false
                    update("update")
                }
            }

            ORDER_TYPE_HOT -> {
                gameName?.let {
                    EventTracker.trackOrderChange(requireArguments().getInt(GAME_ID).toString(), it, "最热")
                }
                if (orderType == ORDER_TYPE_HOT) {
                    binding?.expanded = false
                    return
                } else {
                    orderType = item.orderType
                    binding?.selectTypeText?.text = item.desc
                    binding?.expanded = false
                    update("update")
                }
            }

            ORDER_TYPE_PLAYTIME -> {
                gameName?.let {
                    EventTracker.trackOrderChange(requireArguments().getInt(GAME_ID).toString(), it, "游戏时长")
                }
                if (orderType == ORDER_TYPE_PLAYTIME) {
                    binding?.expanded = false
                    return
                } else {
                    orderType = item.orderType
                    binding?.selectTypeText?.text = item.desc
                    binding?.expanded = false
                    update("update")
                }
            }

            else -> {
                // Order types without a named constant are tracked with their own description,
                // then follow the same collapse-or-reload pattern.
                gameName?.let {
                    EventTracker.trackOrderChange(requireArguments().getInt(GAME_ID).toString(), it, item.desc)
                }
                if (orderType == 2) {
                    binding?.expanded = false
                    return
                } else {
                    orderType = item.orderType
                    binding?.selectTypeText?.text = item.desc
                    binding?.expanded = false
                    update("update")
                }
            }
        }
    }

    /**
     * The selection callbacks and the BaseQuickAdapter item click are required by the interfaces,
     * but clicks are handled in onItemClicked.
     */
    override fun onBindSelected(
        holder: BaseViewHolder?,
        item: OrderType,
        selected: Boolean
    ) {
    }

    override fun onItemSelected(v: View?, item: OrderType, position: Int) {
    }

    override fun onItemUnselected(v: View?, item: OrderType, position: Int) {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * Reports the accumulated resumed seconds and the count of distinct exposed positions. Both
     * only ever grow during the fragment's lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        
        // 记录停留时长
        EventTracker.trackStayDuration(elapsedSeconds)
        
        // 记录曝光次数
        EventTracker.trackExposureCount(exposureSet.size)
    }

    /**
     * Back first closes a visible score card and consumes the press; otherwise it lets child
     * fragments handle it. This needs the view to exist, because scoreCard is read through a
     * non-null assertion.
     */
    override fun onBackPressed(): Boolean {
        return if (binding?.scoreCard!!.visibility == View.VISIBLE) {
            binding?.scoreCard!!.visibility = View.GONE
            true
        } else {
            FragmentBackHandler.isChildFragmentBackHandled(this)
        }
    }

    /**
     * Pausing cancels the timer, and resuming starts a new countdown, so only resumed time adds
     * ticks to elapsedSeconds.
     */
    override fun onPause() {
        super.onPause()
        stayTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        stayTimer.start()
    }

    /**
     * Called by the header layout's tab views with the indices handled in setupViews().
     */
    interface CommentClickListener {
        fun onClick(index: Int)
    }

    /**
     * Safe to call before the view exists: the value is stored and bound in onCreateView, and
     * bound immediately if the binding is present.
     */
    fun setGameInfo(gameInfo: GameInfoResult.DataBean?) {
        this.gameInfo = gameInfo
        binding?.gameScoreItem?.bindData(gameInfo)
    }

    /**
     * Only used as a label in the write-review events.
     */
    fun setGameScore(gameScore: Int) {
        this.gameScore = gameScore
    }

    /**
     * Bus event that collapses the sort menu from outside this fragment; the string payload is
     * ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "close_game_select_type")
    fun closeGameSelectType(str: String?) {
        binding?.expanded = false
    }

    /**
     * Forwards the name to the adapter if it already exists; otherwise setupViews() passes the
     * stored name when it creates the adapter.
     */
    fun setGameName(gameName: String) {
        this.gameName = gameName
        if (this::adapter.isInitialized) {
            adapter.gameName = gameName
        }
    }

    /**
     * Called from the sort handlers and by the bus tag "update_game_comment". Only the exact
     * string "update" triggers a reload, and nothing happens before the adapter exists.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_game_comment")
    fun update(str: String) {
        if (!this::adapter.isInitialized) return
        if (str == "update") {
            adapter.setLoadState(0)
            loading = true
            noMoreData = false
            // The size is read before clearing so the removal notice covers every row that was
            // shown. The empty list then makes commentObserver take its full-refresh path for page
            // 1.
            val size = comments.size
            comments.clear()
            adapter.notifyItemRangeRemoved(0, size)
            // Paging restarts at 1 and noMoreData is cleared, so bottom-of-scroll loading works
            // again after a reload.
            viewModel.setCurrentPage(1)
            viewModel.loadGameCommentsByOrder(requireArguments().getInt(GAME_ID), false, orderType)
        }
    }

    /**
     * Increased once per second by stayTimer's onTick, which only runs after construction, so
     * declaring it after the timer is fine.
     */
    private var elapsedSeconds = 0

    /**
     * 计算视图在窗口中的矩形位置
     */
    private fun computeRect(view: View?): Rect {
        // A null view gives an empty Rect at 0,0. Unlike isPointInView, this uses window
        // coordinates, and every rect compared in exposure counting comes from here.
        if (view == null) {
            return Rect()
        }
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        return Rect(left, top, left + view.width, top + view.height)
    }

    /**
     * 启动曝光记录
     */
    private fun startExposureRecording() {
        // Deferred until the view lifecycle is resumed, so calls made while paused wait instead of
        // measuring hidden views.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            try {
                // 列表顶端Y坐标
                val listRecyclerTop = computeRect(binding?.commentRecycler).top
                // 区域底端Y坐标
                val boundaryBottom = computeRect(binding?.scrollView).bottom
                // The list is non-scrolling inside the scroll view, so the layout manager may hold
                // views for many positions. Each one is tested against the visible band between
                // the list top and the scroll view's bottom edge.
                val layoutManager = binding?.commentRecycler?.layoutManager as? LinearLayoutManager
                    ?: return@launchWhenResumed
                val recycler = binding?.commentRecycler ?: return@launchWhenResumed
                val itemCount = recycler.adapter?.itemCount ?: return@launchWhenResumed
                
                // 遍历已布局的项目
                for (index in 0 until itemCount) {
                    // Positions without a laid-out view are skipped.
                    val child = layoutManager.findViewByPosition(index) ?: continue
                    val childTop = computeRect(child).top
                    // A row counts when its top edge lies in [list top, scroll view bottom). With
                    // the list top at 400 and the bottom at 1800, a row starting at 1750 counts
                    // and one starting at 1800 does not. Positions are set entries, so repeated
                    // scrolls or reloads over the same position count once.
                    if (listRecyclerTop <= childTop && childTop < boundaryBottom) {
                        exposureSet.add(index)
                    }
                }
            } catch (e: Exception) {
                // Any failure while measuring is printed and the counting pass ends, without
                // affecting the fragment.
                e.printStackTrace()
            }
        }
    }


    /**
     * The fixed order values used by the header taps and by onItemClicked's case labels.
     */
    companion object {
        private const val GAME_ID = "game_id"
        private const val ORDER_TYPE_RECENT = 0
        private const val ORDER_TYPE_HOT = 1
        private const val ORDER_TYPE_PLAYTIME = 2

        /**
         * The game id is the only argument. Every requireArguments().getInt(GAME_ID) in this class
         * relies on the fragment being built here, since requireArguments() throws when no bundle
         * is set.
         */
        fun newInstance(gameId: Int): CommentFragment {
            val fragment = CommentFragment()
            val args = Bundle()
            args.putInt(GAME_ID, gameId)
            fragment.arguments = args
            return fragment
        }
    }
}
