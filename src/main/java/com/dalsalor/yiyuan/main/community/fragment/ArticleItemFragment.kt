/*
 * Shows one paged list of community articles, in one of three modes chosen by the type argument:
 * the followed feed, the recommended feed, or a community module's list. onCreateView reads the
 * arguments, and lazyLoad then runs initView and initData. Those wire LiveData observers, the
 * adapter, the scroll listener and the pull-to-refresh before the first fetchData. Every load goes
 * through fetchData to ArticleVM, and results come back through articleListObserver into the
 * shared dataList that the adapter renders. Scroll callbacks drive pull-to-refresh enabling,
 * title-bar alpha, navigator visibility and exposure reporting, while EventBus subscribers react
 * to tab clicks and scroll-to-top requests.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.ArticleQuantityBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentCommunityArticleBinding
import com.dalsalor.yiyuan.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatCommunityViewModel
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils
import androidx.lifecycle.repeatOnLifecycle
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.dalsalor.yiyuan.utils.ggsm.ArticleExposureUtils
import com.welvezo.youxiaofugdtyz01.R
import app.common.ui.community.item.helper.CommunityTrackReporter
import common.core.app.widget.recycler.load.LoadMoreListener
import com.dalsalor.common.view.EmptyLoginView
import androidx.fragment.app.FragmentActivity
import qsch.qtech.qtech.user.SessionUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.sq.analytics.ToastUtils2
import qsch.qtech.qtech.case_.ui.ActivityUtils
import qsch.qtech.qtech.case_.ui.setupSwipeRefresh
import qsch.qtech.sq.analytics.EventTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 社区-文章列表
 */
class ArticleItemFragment : BTBaseFragment() {

    /**
     * Lazily inflated once per fragment instance, so every onCreateView call returns this same
     * root view.
     */
    internal val binding: FragmentCommunityArticleBinding by lazy {
        FragmentCommunityArticleBinding.inflate(layoutInflater)
    }

    // 页码
    private var pageNo = 1

    // 首页还是关注， 社区列表
    internal var type = METHOD_FOCUS

    // 社区id
    private var communityId: Int = 0

    // 圈子id
    private var circleId: String = ""

    // 游戏id
    private var gameId: Int = 0

    // 模块id
    private var moduleId: Int = 0

    /**
     * Fragment-scoped view model that issues every list, banner, hot-search, like and view-count
     * request this fragment observes.
     */
    internal val articleViewModel: ArticleVM by viewModels()

    /**
     * Shared with the host activity; this fragment reads its order value and bottom-navigator
     * visibility and writes that visibility in module mode.
     */
    internal val chatViewModel by activityViewModels<ChatCommunityViewModel>()

    /**
     * The same list object is handed to ArticleItemAdapter, so each mutation here must be followed
     * by a matching notify call. Index 0 may hold a List (banners or hot searches) ahead of the
     * ArticleInfoBean rows.
     */
    internal val dataList = arrayListOf<Any>()

    /** The layout puts an EmptyLoginView at the binding's empty slot. */
    private val emptyView: EmptyLoginView
        get() = binding.empty as EmptyLoginView

    /**
     * Sort order passed to loadArticlePage; seeded from arguments and replaced by orderObserver or
     * reloadList.
     */
    private var orderType = 0

    /**
     * Null until initData runs, which is why callbacks reach it with safe calls.
     */
    private var adapter: ArticleItemAdapter? = null

    private var hotSearchList: List<HotSearchBean>? = null

    /**
     * Created only when the context resolves to a FragmentActivity, and released in onDestroy.
     */
    private var bannerHelper: BannerLoopHelper? = null

    /**
     * Kept so onDestroy can detach the listener added in initData.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Only used in module mode: mirrors bottomNavigatorVisible and, together with a zero scroll
     * offset, decides whether pull-to-refresh is allowed.
     */
    private var isLogin = false

    /**
     * Set by fetchData and cleared when a list result arrives; updateRefreshOnScroll only stops
     * the refresh spinner while this is false.
     */
    private var loading = false

    /**
     * True while a follow-tab-click refresh is in flight. The refresh listener then skips posting
     * TAG_REFRESH_ARTICLE, and module-mode scrolling leaves the refresh state alone.
     */
    internal var needRefresh = false
    /**
     * Index into dataList of the last opened article, or -1 for none; registerReserveListener
     * refreshes that row on each resume.
     */
    internal var clickedIndex = -1
    // 点击回到顶部后，滚动停止时恢复标题栏
    private var pendingScrollToTop = false

    /**
     * 加载更多
     */
    private val loadMoreListener = object : LoadMoreListener {

        // Page number the last successful result reported; a load-more is only honoured when it
        // equals pageNo, so only one next-page request is outstanding at a time.
        private var lastPage = 0

        // Example: page 1 arrives, so lastPage = pageNo = 1. The first onLoadMore raises pageNo to
        // 2 and fetches. Further calls see 1 != 2 and return until page 2's result sets both to 2.
        override fun onLoadMore() {
            if (lastPage != pageNo) {
                return
            }
            // Nothing is fetched while the adapter is still null.
            adapter?.apply {
                pageNo++
                fetchData()
            }
        }

        fun setLastPage(pageIndex: Int) {
            lastPage = pageIndex
        }
    }

    private var refreshJob: Job? = null
    @SuppressLint("NotifyDataSetChanged")
    private val articleListObserver = Observer<BasePageModel<ArticleInfoBean>> {
        if (it.requestSuccess()) {
            // pageNo is taken from the server's page, so the next load-more continues from what
            // actually arrived.
            pageNo = it.dataPage.pageNo
            loadMoreListener.setLastPage(pageNo)
            val data = it.dataPage.result
            // A first page replaces only the article rows; cleanArticleList keeps any banner or
            // hot-search row at index 0.
            if (it.dataPage.pageNo == 1) {
                cleanArticleList()
                adapter?.notifyDataSetChanged()
            }
            // New rows are appended after the current end, e.g. 12 existing items and 10 new ones
            // notify inserts at 12..21.
            val lastIndex = dataList.size
            dataList.addAll(data)
            adapter?.notifyItemRangeInserted(lastIndex, data.size)
            // Ends paging once the returned page reaches the total, e.g. page 3 of 3 stops further
            // load-more.
            adapter?.setLoadEnd(it.dataPage.pageNo >= it.dataPage.totalPages)
        } else {
            adapter?.showLoadError()
            ToastUtils2.showToast(it.message)
        }
        // The empty view is decided by all rows, so a list holding only a banner row still hides
        // it.
        binding.empty.visibility = if (dataList.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (dataList.isEmpty()) {
            emptyView.setLoginVisible(false)
            // The message depends on mode: the followed feed gets its own wording, every other
            // mode gets the generic one.
            emptyView.setMessage(if (type == METHOD_FOCUS) "你关注的TA还未发布过内容喔～" else "暂无数据")
        }
        // After a first page: resets exposure tracking for the new articles, returns the list to
        // the top, and calls updateExposure with its default unbind after 2000 ms.
        if (pageNo == 1) {
            reportExposure(true)
            viewLifecycleOwner.lifecycleScope.launch {
                binding.rv.scrollToPosition(0)
            }
            TaskUtils.postDelayed2({
                updateExposure()
            }, 2000)
        }
        // Clearing this lets updateRefreshOnScroll stop the refresh spinner on the next scroll.
        loading = false
        // 点击关注tab触发的刷新
        if (needRefresh) {
            // needRefresh is cleared once the next list result arrives after a follow-tab refresh.
            viewLifecycleOwner.lifecycleScope.launch {
                needRefresh = false
            }
        }
    }

    /**
     * Puts the banner list in row 0. If row 0 already holds a List it is replaced in place,
     * otherwise a new row is inserted; empty or failed results change nothing.
     */
    private val bannerObserver = Observer<BaseDataListModel<BannerInfoBean>> {
        if (it.isSuccess() && it.dataList.isNotEmpty()) {
            if (dataList.isNotEmpty() && dataList[0] is List<*>) {
                dataList.removeAt(0)
                dataList.add(0, it.dataList)
                adapter?.notifyItemChanged(0)
            } else {
                dataList.add(0, it.dataList)
                adapter?.notifyItemInserted(0)
            }
        }
    }

    /**
     * Each non-empty hot-search result is inserted as a new row 0, pushing existing rows down by
     * one.
     */
    private val hotSearchObserver = Observer<BaseDataListModel<HotSearchBean>> {
        if (it.isSuccess() && it.dataList.isNotEmpty()) {
            hotSearchList = it.dataList
            dataList.add(0, hotSearchList!!)
            adapter?.notifyItemInserted(0)
        }
    }

    /**
     * Applies a like result to the matching article: the first ArticleInfoBean with the same
     * articleId gets the new state and count. The non-null payload asks the adapter for a partial
     * rebind; with no match nothing happens.
     */
    private val linkObserver = Observer<BaseDataModel<LinkBeanInfo>> {
        if (it.isSuccess) {
            val data = it.data
            dataList.filterIsInstance<ArticleInfoBean>().find { item ->
                item.articleId == data.articleId
            }?.let { item ->
                item.praiseSelf = data.type
                item.likeCountStr = data.likeShowStr
                adapter?.notifyItemChanged(dataList.indexOf(item), Any())
            }
        } else {
            ToastUtils2.showToast(it.message)
        }
    }

    /**
     * The pair's first value is a dataList index; only an ArticleInfoBean at that index is
     * updated, with a partial-rebind payload.
     */
    private val viewCountObserver = Observer<Pair<Int, ArticleQuantityBean>> {
        dataList[it.first].run {
            if (this is ArticleInfoBean) {
                this.viewNumStr = it.second.viewNumStr
                adapter?.notifyItemChanged(it.first, Any())
            }
        }
    }

    /**
     * Fires from chatViewModel.unreadCount. A value different from the current orderType becomes
     * the new order and restarts the list from page 1 with the spinner shown.
     */
    private val orderObserver = Observer<Int> {
        if (it == null || orderType != it) {
            orderType = it
            binding.refresh.isRefreshing = true
            reloadList(orderType)
        }
    }

    /**
     * Events carry the target list type first, so only the matching fragment reacts. true scrolls
     * to top; false re-posts navigator visibility from the current offset, using the same 800 px
     * threshold as onScrolled.
     */
    @Subscriber(tag = TAG_SCROLL_TO_TOP, mode = ThreadMode.MAIN)
    private fun refreshShowScrollToTop(toTop: Pair<Int, Boolean>) {
        if (toTop.first == type) {
            if (toTop.second) {
                scrollToTop()
                EventTracker.trackScrollToTop(type)
            } else {
                NavigatorHelper.instance.navigatorVisibleLive.postValue(scrollOffset > 800)
            }
        }
    }

    /**
     * Example: with item 40 first visible, the list jumps to 5 and then smooth-scrolls, keeping
     * the animation short. Below 6 it only smooth-scrolls. pendingScrollToTop makes
     * checkTopVisible restore the title bar once scrolling stops.
     */
    private fun scrollToTop() {
        pendingScrollToTop = true
        val manager = binding.rv.layoutManager as LinearLayoutManager
        if (manager.findFirstVisibleItemPosition() < 6) {
            binding.rv.smoothScrollToPosition(0)
        } else {
            // 距离较远时先跳到附近再平滑滚动
            binding.rv.scrollToPosition(5)
            binding.rv.smoothScrollToPosition(0)
        }
    }

    /**
     * 点击关注tab时刷新关注列表
     */
    @Subscriber(tag = TAG_CLICK_FOLLOW_TAB, mode = ThreadMode.MAIN)
    fun clickFollowTap(tab: Int) {
        // Only the fragment whose type equals the clicked tab reloads. needRefresh marks the
        // reload as coming from a tab click.
        if (type == tab) {
            needRefresh = true
            refreshData()
        }
    }

    /**
     * Shows the spinner and restarts from page 1 with the current order.
     */
    private fun refreshData() {
        binding.refresh.isRefreshing = true
        reloadList(orderType)
    }

    /**
     * 加载列表数据
     */
    private fun fetchData() {
        // Sends the request for pageNo in the current mode; results come back through
        // articleListObserver.
        loading = true
        when (type) {
            METHOD_FOCUS -> {
                // The followed feed needs a session. Without one, only the spinner is stopped, and
                // initView's user observer calls fetchData again after login.
                if (SessionUtils.isLoggedIn()) {
                    articleViewModel.loadMyFocusComments(pageNo)
                } else {
                    binding.refresh.isRefreshing = false
                }
            }
            METHOD_HOME_RECOMMEND -> {
                articleViewModel.loadBrowseComments(pageNo)
            }
            METHOD_DETAIL -> {
                // Module mode is the only one that passes community, module and order to the
                // request.
                articleViewModel.loadArticlePage(
                    communityId,
                    moduleId,
                    orderType,
                    pageNo
                )
            }
            else -> {

            }
        }
    }

    /**
     * 滑动偏移量
     */
    private var scrollOffset = 0

    /**
     * Cancels any pending post so only the latest visibility request is applied. launchWhenResumed
     * delays the post until the view lifecycle is resumed.
     */
    private fun changeNavigator(show: Boolean) {
        refreshJob?.cancel()
        refreshJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            chatViewModel.bottomNavigatorVisible.postValue(show)
        }
    }

    /**
     * 首次加载数据
     */
    private fun initData() {
        // The banner helper runs on the host activity's lifecycleScope; with no FragmentActivity
        // it stays null and the adapter gets null.
        bannerHelper = context?.let { ActivityUtils.findActivity(it) as? FragmentActivity }?.lifecycleScope?.let {
            BannerLoopHelper(it)
        }
        // Each time the fragment reaches RESUMED, exposure tracking is bound to the list again.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                updateExposure(true)
            }
        }
        // Adapter callbacks: hot-search taps are tracked with this list's ids. Likes go to
        // praiseArticle, whose result comes back through linkObserver. Article taps open the
        // detail screen.
        adapter = ArticleItemAdapter(dataList, type, {
            // 点击热搜
            CommunityTrackReporter.trackCommentClick(
                type,
                communityId.toString(),
                gameId.toString(),
                circleId,
                moduleId.toString(),
                it
            )
        }, {
            // 点赞
            articleViewModel.praiseArticle(it.articleId)
        }, {
            openCommunityDetail(it.articleId)
            // Remembered so the row can be rebound when the fragment resumes after the detail
            // screen.
            clickedIndex = dataList.indexOf(it)
        }, bannerHelper)
        binding.rv.apply {
            initLayoutManager()
            adapter = this@ArticleItemFragment.adapter
            // 添加分割线
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                // Sets spacing in px from dp: the first item gets 4 dp on top and, when it is the
                // only item, 4 dp below. Middle items get 12 dp on top, and the last gets 12 dp on
                // top and 4 dp below. Side margins are 14 dp, or 0 in module mode.
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Gives no offsets when the adapter is missing.
                    val total = parent.adapter?.itemCount ?: return
                    val position = parent.getChildAdapterPosition(view)
                    val divider = DimenUtils.dp2px(4)
                    val topMargin = DimenUtils.dp2px(12)
                    val sideMargin = if (type == METHOD_DETAIL) {
                        0
                    } else {
                        DimenUtils.dp2px(14)
                    }
                    if (position < total) {
                        if (position == 0) {// 第一个item上方4dp，只有一个item时下方也是4dp
                            outRect.set(
                                sideMargin, divider, sideMargin, if (total == 1) {
                                    divider
                                } else {
                                    0
                                }
                            )
                        } else if (position == total - 1) {// 最后一个item上方12dp， 下方4dp
                            outRect.set(sideMargin, topMargin, sideMargin, divider)
                        } else {// 中间的item上方12dp， 下方0dp
                            outRect.set(sideMargin, topMargin, sideMargin, 0)
                        }
                    }
                }

                // Module mode only: paints an 8 dp band above visible children. The loop starts at
                // child 1, so the first visible child never gets one.
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    if (type == METHOD_DETAIL) {
                        val paint = Paint()
                        paint.color = ColorUtil2.getColorValue(R.color.color_F3F4F8)
                        val dividerHeight = DimenUtils.dp2px(8)
                        // 子项不超过两个时不绘制
                        val childCount = parent.childCount
                        if (childCount > 2) {
                            var skipIndex = false
                            for (i in 1 until childCount) {
                                // Children that no longer map to an adapter position are skipped.
                                val itemPosition = parent.getChildAdapterPosition(parent.getChildAt(i))
                                if (itemPosition == RecyclerView.NO_POSITION) {
                                    continue
                                }
                                // 遇到该类型的item后不再绘制
                                if (this@ArticleItemFragment.adapter?.getItemViewType(itemPosition) == 100) {
                                    break
                                }
                                if (skipIndex) {
                                    skipIndex = false
                                    continue
                                }
                                // 该类型的item及其下一个item不绘制
                                if (this@ArticleItemFragment.adapter?.getItemViewType(itemPosition) == 10001) {
                                    skipIndex = true
                                    continue
                                }
                                val child = parent.getChildAt(i) ?: continue
                                // 上方展示间隔
                                val rect = Rect(
                                    child.left,
                                    child.top - dividerHeight,
                                    child.right,
                                    child.top
                                )
                                c.drawRect(rect, paint)
                            }
                        }
                    }
                }
            })
        }
        // Each mode observes its own list LiveData with the same articleListObserver; recommend
        // also loads banners.
        when (type) {
            METHOD_FOCUS -> {
                // 关注列表
                articleViewModel.myFocusCommentResult.observe(
                    viewLifecycleOwner,
                    articleListObserver
                )
            }
            METHOD_HOME_RECOMMEND -> {
                // 浏览列表
                articleViewModel.browseCommentResult.observe(
                    viewLifecycleOwner,
                    articleListObserver
                )
                articleViewModel.bannerResult.observe(viewLifecycleOwner, bannerObserver)
                // 获取轮播图
                articleViewModel.loadBanners()
            }
            METHOD_DETAIL -> {
                // 文章列表
                articleViewModel.articleResult.observe(viewLifecycleOwner, articleListObserver)
                // 监听排序方式
                chatViewModel.unreadCount.observe(viewLifecycleOwner, orderObserver)
                articleViewModel.hotSearchResult.observe(viewLifecycleOwner, hotSearchObserver)
                // The hot-search results that hotSearchObserver consumes are presumably produced
                // by this module load.
                articleViewModel.loadCommunityModules(communityId, moduleId)
                // Seeds isLogin and pull-to-refresh from the current value before the observer
                // below takes over.
                if (chatViewModel.bottomNavigatorVisible.value == true) {
                    isLogin = true
                    binding.refresh.isEnabled = true
                }
                chatViewModel.bottomNavigatorVisible.observe(viewLifecycleOwner) {
                    isLogin = it
                    updateRefreshEnabled()
                }
            }
            else -> {

            }
        }

        // Like and view-count updates apply in every mode.
        articleViewModel.praiseResult.observe(viewLifecycleOwner, linkObserver)
        articleViewModel.quantityArticle.observe(viewLifecycleOwner, viewCountObserver)

        // 首次进来加载数据
        fetchData()
        // Attached after the first fetch; loadMoreListener still ignores calls until the first
        // page sets lastPage.
        adapter?.setOnLoadMoreListener(loadMoreListener)

        // Created here, so exposure calls made before initData see null and do nothing.
        exposureUtils = ArticleExposureUtils()
        // Last navigator-hidden value posted, so a value is only posted when the 800 px threshold
        // is crossed.
        var hideNavigator = false
        val actionRunnable = { updateExposure(true) }
        // Start time of the current module-mode scroll gesture, 0 when idle.
        var lastScrollTime = 0L
        var scrollCheckJob: Job? = null
        val scrollListener = object : RecyclerView.OnScrollListener() {
            // When scrolling stops: refresh the title bar, unbind exposure, and schedule a rebind
            // after 2000 ms. In module mode the bottom navigator is also shown again and the
            // gesture timer reset.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkTopVisible()
                    updateExposure()
                    // 2秒后再次曝光上报
                    TaskUtils.postDelayed2(actionRunnable, 2000)
                }
                if (type == METHOD_DETAIL && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollCheckJob?.cancel()
                    scrollCheckJob = viewLifecycleOwner.lifecycleScope.launch {
                        changeNavigator(true)
                    }
                    lastScrollTime = 0L
                }
            }

            // Any further scroll removes the pending 2000 ms rebind, so it only runs after 2 s
            // with no scrolling.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateRefreshOnScroll(recyclerView)
                TaskUtils.removeCallbacks2(actionRunnable)
                // 推荐列表滑动时更新可见状态
                if (type == METHOD_HOME_RECOMMEND) {
                    // The visibility result is stored in the companion flag, which every instance
                    // of this class shares.
                    setEnabled(exposureUtils!!.checkVisibleOnScroll(recyclerView))
                }
                scrollOffset = recyclerView.computeVerticalScrollOffset()
                reportExposure()
                if (type == METHOD_FOCUS || type == METHOD_HOME_RECOMMEND) {
                    // Example: scrolling from 790 to 810 px posts true once; scrolling back below
                    // 800 posts false once.
                    val needHide = scrollOffset > 800
                    if (hideNavigator != needHide) {
                        hideNavigator = needHide
                        NavigatorHelper.instance.navigatorVisibleLive.postValue(hideNavigator)
                    }
                }
                // With limit 0 the title bar fades with scrollOffset; see updateTitleAlpha.
                updateTitleAlpha(0)
                if (type == METHOD_DETAIL) {
                    // In module mode the bottom navigator hides only after more than 300 ms of
                    // continuous scrolling. Example: start at t=0, and a scroll at t=350 hides it
                    // if it is visible.
                    if (dy != 0) {
                        if (lastScrollTime == 0L) {
                            lastScrollTime = System.currentTimeMillis()
                        }
                        if (System.currentTimeMillis() - lastScrollTime > 300) {
                            if (chatViewModel.bottomNavigatorVisible.value == true) {
                                changeNavigator(false)
                            }
                        }
                    }
                    updateRefreshEnabled()
                }
            }
        }
        binding.rv.addOnScrollListener(scrollListener.also {
            this@ArticleItemFragment.scrollListener = it
        })
        // The two tab feeds start with the navigator-hidden value false.
        if (type == METHOD_FOCUS || type == METHOD_HOME_RECOMMEND) {
            NavigatorHelper.instance.navigatorVisibleLive.postValue(false)
        }

        binding.refresh.setupSwipeRefresh()
        binding.refresh.setOnRefreshListener {
            when(type) {
                METHOD_FOCUS -> EventTracker.trackEvent("关注")
                METHOD_HOME_RECOMMEND -> EventTracker.trackEvent("推荐")
            }
            // Pull-to-refresh always restarts from page 1. The refresh event is posted only for
            // user pulls, not tab-click refreshes, which set needRefresh first.
            reloadList(orderType)
            // 非点击关注tab触发的刷新时，发送刷新事件
            if (!needRefresh) {
                EventBus.getDefault().post(2, TAG_REFRESH_ARTICLE)
            }
        }
    }

    /**
     * For the followed feed without a session, shows the login prompt. It then waits for the first
     * non-null user, removes its own observer and loads.
     */
    private fun initView() {
        if (type == METHOD_FOCUS && !SessionUtils.isLoggedIn()) {
            binding.empty.visibility = View.VISIBLE
            emptyView.setLoginVisible(true)
            emptyView.setOnLoginClickCallBack {
            }
            emptyView.setMessage("登录后，即可查看你关注的TA发布的内容")

            UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner, object : Observer<UserData?> {
                override fun onChanged(t: UserData?) {
                    if (t != null) {
                        UserManager.getInstance().getUserLiveData().removeObserver(this)
                        fetchData()
                    }
                }
            })
        }
        registerReserveListener()
    }

    /**
     * While refreshing nothing changes; otherwise pull-to-refresh is enabled only when isLogin is
     * true and the list is at offset 0.
     */
    private fun updateRefreshEnabled() {
        if (binding.refresh.isRefreshing) {
            return
        }
        if (isLogin && scrollOffset == 0) {
            if (!binding.refresh.isEnabled) {
                binding.refresh.isEnabled = true
            }
        } else {
            if (binding.refresh.isEnabled) {
                binding.refresh.isEnabled = false
            }
        }
    }

    /**
     * Runs the one-time setup; initView goes first so the login prompt is in place before initData
     * fetches.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initView()
        initData()
    }

    /**
     * Module mode only ever disables here, unless a tab-click refresh is running;
     * updateRefreshEnabled re-enables it. Other modes stop a finished spinner and allow pulling
     * only when adapter position 0 is first with its top at or below the list top, or the list has
     * no children.
     */
    private fun updateRefreshOnScroll(recyclerView: RecyclerView) {
        if (type == METHOD_DETAIL) {
            if (needRefresh) {
                return
            }
            // 如果未登录或未滑动到顶部，禁用刷新
            if (!(isLogin && scrollOffset == 0)) {
                binding.refresh.isEnabled = false
            }
            return
        }
        if (!loading && binding.refresh.isRefreshing) {
            binding.refresh.isRefreshing = false
        }
        val topView = if (recyclerView.childCount > 0) {
            recyclerView.getChildAt(0)
        } else null
        if (topView != null) {
            val firstPosition = recyclerView.getChildLayoutPosition(topView)
            // 只有在列表第一个Item的顶部完全显示的时候，才能下拉刷新
            if (type != METHOD_DETAIL) {
                binding.refresh.isEnabled = firstPosition == 0 && topView.top >= 0
            }
        } else {
            binding.refresh.isEnabled = true
        }
    }

    /**
     * Passed to ArticleExposureUtils.observeExposure; article callbacks lead to reportArticle, and
     * circle callbacks are ignored here.
     */
    interface ExposureCallback {
        fun onArticleClick(info: ArticleInfoBean)
        fun onCircleClick(info: CommunityCircleInfo)
    }

    private var exposureUtils: ArticleExposureUtils? = null

    /**
     * Arguments written by newInstance are read back here; missing keys give 0 or an empty circle
     * id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        needRefresh = false
        arguments?.apply {
            type = getInt(KEY_TYPE)
            communityId = getInt(KEY_COMMUNITY_ID)
            moduleId = getInt(KEY_MODULE_ID)
            orderType = getInt(KEY_ORDER_TYPE)
            gameId = getInt(KEY_GAME_ID)
            circleId = getString(KEY_CIRCLE_ID).orEmpty()
        }
        return binding.root
    }

    /**
     * Detaches the scroll listener kept in initData and releases the banner helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        scrollListener?.let {
            binding.rv.removeOnScrollListener(it)
        }
        // 轮播图释放
        bannerHelper?.release()
    }

    /**
     * Tracking data depends on the host activity: GamersCircleActivity gets a list builder,
     * MainActivity a data object named after itself, and any other host null. fromContent encodes
     * the mode as 1, 2 or 4, and -1 otherwise.
     */
    private fun openCommunityDetail(articleId: Int) {
        val activity = requireActivity()
        val trackData = when (activity) {
            is GamersCircleActivity -> {
                TrackData.newListTrackBuilder().build()
            }

            is MainActivity -> {
                TrackData.createTrackData(activity.javaClass.simpleName, "社区首页")
            }

            else -> {
                null
            }
        }
        val fromContent = when(type) {
            METHOD_FOCUS -> { // 首页-关注
                1
            }
            METHOD_HOME_RECOMMEND -> {
                2
            }
            METHOD_DETAIL -> {
                4
            }
            else -> {
                -1
            }
        }
        CommunityDetailActivity.start(
            requireActivity(),
            articleId.toString(),
            trackData = trackData,
            fromContent = fromContent
        )
    }

    /**
     * tab隐藏时重置帖子的上报状态
     */
    @Subscriber(tag = TAG_TAB_HIDE, mode = ThreadMode.MAIN)
    fun reSetIsReport(edit: Int) {
        // Clearing isReport lets reportArticle report each article again once it is exposed after
        // the tab returns.
        dataList.filterIsInstance<ArticleInfoBean>().forEach {
            it.isReport = false
        }
    }

    /**
     * bind attaches exposure tracking to the list, the default detaches it; the recommend feed
     * uses exposure type 1, other modes 0.
     */
    private fun updateExposure(bind: Boolean = false) {
        val exposureType = if (type == METHOD_HOME_RECOMMEND) 1 else 0
        if (bind) {
            exposureUtils?.bind(binding.rv, articleViewModel, adapter, exposureType)
        } else {
            exposureUtils?.unbind(articleViewModel, adapter, exposureType)
        }
    }

    /**
     * 第一篇帖如果不可见，展示顶部标题栏
     */
    private fun checkTopVisible() {
        // Finds whether adapter position 0 is clipped: a visible rect starting below its top, or
        // ending above its height, counts as not visible. A missing view counts as not visible.
        val manager = binding.rv.layoutManager
        val topView = manager?.findViewByPosition(0)
        val visible = if (topView == null) {
            false
        } else {
            val height = topView.height
            val visibleRect = Rect()
            topView.getLocalVisibleRect(visibleRect)
            !((visibleRect.top > 0 && visibleRect.left == 0 && visibleRect.bottom == height) ||
                    (visibleRect.top == 0 && visibleRect.left == 0 && visibleRect.bottom < height))
        }
        // With row 0 not visible and no pending scroll-to-top, the fade set by onScrolled is left
        // as is; otherwise the title bar is fully shown and the pending flag cleared.
        if (!visible && !pendingScrollToTop) {
            return
        }
        updateTitleAlpha(1)
        pendingScrollToTop = false
    }

    /**
     * Removes only ArticleInfoBean rows, so banner and hot-search rows survive a reload.
     */
    private fun cleanArticleList() {
        if (dataList.isEmpty()) {
            return
        }
        dataList.removeAll {
            it is ArticleInfoBean
        }
    }

    /**
     * Fades the title bar out over the first 300 px unless limit is 1, which forces it opaque.
     * Example: offset 0 gives 1, offset 150 gives 1 - 0.5 = 0.5, and offset over 300 gives 0.
     */
    private fun updateTitleAlpha(limit: Int) {
        val alpha = if (scrollOffset > 300.0f || limit == 1) {
            if (limit == 1) {
                1f
            } else {
                0f
            }
        } else {
            val newAlpha = scrollOffset / 300.0f
            (if (newAlpha < 0) 0f else newAlpha).let { if (it > 1) 1f else it }.let { Math.abs(1f - it) }
        }
        binding.titleBar.alpha = alpha
    }

    /**
     * 曝光上报：首次加载和滑动时上报
     */
    private fun reportExposure(reset: Boolean = false) {
        // Runs only after initData has created exposureUtils; only article rows are handed over,
        // and reset starts tracking afresh for a first page.
        val mExposureUtils = exposureUtils ?: return
        val dataList = dataList.filterIsInstance<ArticleInfoBean>()
        mExposureUtils.observeExposure(
            viewLifecycleOwner.lifecycle,
            binding.rv,
            dataList,
            this.adapter,
            reset,
            object : ExposureCallback {
                override fun onArticleClick(info: ArticleInfoBean) {
                    reportArticle(info)
                }

                override fun onCircleClick(info: CommunityCircleInfo) {
                }
            }
        )
    }

    /**
     * Restarts from page 1. lastPage 0 differs from pageNo 1, so load-more stays blocked until the
     * first page arrives.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun reloadList(orderType: Int) {
        pageNo = 1
        loadMoreListener.setLastPage(0)
        this@ArticleItemFragment.orderType = orderType
        // Module mode keeps non-article rows like hot searches. Other modes clear everything, and
        // the recommend feed reloads banners to restore its banner row.
        if (type == METHOD_DETAIL) {
            cleanArticleList()
        } else {
            dataList.clear()
        }
        adapter?.notifyDataSetChanged()
        if (type == METHOD_HOME_RECOMMEND) {
            articleViewModel.loadBanners()
        }
        fetchData()
    }

    /**
     * 上报帖子
     */
    private fun reportArticle(articleInfo: ArticleInfoBean) {
        // isReport makes each article report once until reSetIsReport clears the flags.
        if (articleInfo.isReport) {
            return
        }
        articleInfo.isReport = true
        CommunityTrackReporter.trackReleaseInfo(
            type,
            communityId.toString(),
            gameId.toString(),
            circleId,
            moduleId.toString(),
            articleInfo
        )
    }

    /**
     * Rebinds the last opened row with a partial payload on every resume, when its index is still
     * within the list.
     */
    private fun registerReserveListener() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (clickedIndex in dataList.indices) {
                    adapter?.notifyItemChanged(clickedIndex, Any())
                }
            }
        }
    }

    companion object {

        /**
         * Values of the type argument; fetchData and the observers in initData branch on them.
         */
        private const val METHOD_FOCUS = 0
        private const val METHOD_HOME_RECOMMEND = 1
        private const val METHOD_DETAIL = 2

        private const val KEY_TYPE = "key_type"
        private const val KEY_COMMUNITY_ID = "key_community_id"
        private const val KEY_MODULE_ID = "key_module_id"
        private const val KEY_ORDER_TYPE = "key_order_type"
        private const val KEY_GAME_ID = "key_game_id"
        private const val KEY_CIRCLE_ID = "key_circle_id"

        /**
         * EventBus tags for the subscribers above and for the refresh event this fragment posts.
         */
        private const val TAG_CLICK_FOLLOW_TAB = "community_tab_click_follow"
        private const val TAG_SCROLL_TO_TOP = "refresh_show_scroll_to_top"
        private const val TAG_TAB_HIDE = "community_tab_hide"
        private const val TAG_REFRESH_ARTICLE = "handle_refresh_article"

        /**
         * Kept in the companion object, so one value is shared by every instance and written by
         * the recommend feed's scroll handler.
         */
        private var sEnabled = true

        fun isEnabled(): Boolean {
            return sEnabled
        }

        fun setEnabled(enabled: Boolean) {
            sEnabled = enabled
        }

        /**
         * Stores all parameters in arguments, which onCreateView reads back into the fields.
         */
        fun newInstance(
            type: Int,
            communityId: Int = 0,
            moduleId: Int = 0,
            orderType: Int = 0,
            gameId: Int = 0,
            circleId: String = ""
        ): Fragment {
            return ArticleItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type)
                    putInt(KEY_COMMUNITY_ID, communityId)
                    putInt(KEY_MODULE_ID, moduleId)
                    putInt(KEY_ORDER_TYPE, orderType)
                    putInt(KEY_GAME_ID, gameId)
                    putString(KEY_CIRCLE_ID, circleId)
                }
            }
        }
    }
}
