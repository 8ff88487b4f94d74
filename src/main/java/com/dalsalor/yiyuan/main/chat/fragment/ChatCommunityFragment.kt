/*
 * Hosts the community page of one circle: a collapsing header with topic icons, notices, admin
 * avatars and a post banner, then a tab pager of article lists that can be sorted by a chosen
 * order. The fragment takes a SwapCommentBean and an entry mode from its arguments and copies the
 * ids into fields in onCreateView. After lazyLoad it registers LiveData observers on the
 * activity-scoped ChatCommunityViewModel before asking it to load icons, top config and admins.
 * The article tabs are built only after both the top config and the order list have loaded. App
 * bar scrolling drives a 0..1 progress that is read through getVerticalScrollProgress, and the nav
 * panel slide animation.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CircleAdminBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.databinding.ActNimChartCommunityBinding
import com.dalsalor.yiyuan.databinding.PopArticleTypeListBinding
import com.dalsalor.yiyuan.main.chat.adapter.ArticleTypeAdapter
import com.dalsalor.yiyuan.main.chat.adapter.CommunityNoticeAdapter
import com.dalsalor.yiyuan.main.chat.adapter.HeadTopicAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatCommunityViewModel
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.helper.PageVisibleTimer
import com.dalsalor.yiyuan.main.home.view.VerticalItemDecoration
import com.dalsalor.yiyuan.main.search.activity.TopicSearchActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvezo.youxiaofugdtyz01.R
import kotlin.math.absoluteValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.base.core.net.UrlConfig
import app.core.module.feature.chat.title.ScrollProgressProvider
import lib.core.common.page.community.track.CommunityTracker
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import app.core.logic.web.singleClick
import qsch.qtech.sq.analytics.EventTracker
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Community page for one circle. It exposes how far the header has collapsed through
 * getVerticalScrollProgress.
 */
class ChatCommunityFragment: BTBaseFragment(), ScrollProgressProvider {
    companion object {
        /**
         * The bundle keys written here must match the ones read by the lazy enterModel and
         * commentBean properties, otherwise both fall back to 0 and null.
         */
        fun newInstance(commentBean: SwapCommentBean, enterModel: Int): ChatCommunityFragment {
            val bundle = Bundle()
            bundle.putParcelable("swap_comment", commentBean)
            bundle.putInt("enter_model", enterModel)
            val instance = ChatCommunityFragment()
            instance.arguments = bundle
            return instance
        }
    }


    /**
     * Scoped to the activity, so this state and its LiveData are shared with any other fragment of
     * the same activity that asks for this view model.
     */
    private val viewModel by activityViewModels<ChatCommunityViewModel>()
    private val binding by lazy { ActNimChartCommunityBinding.inflate(layoutInflater) }
    /**
     * Empty or zero until onCreateView copies values from commentBean; each keeps its default when
     * the bean or the field is null.
     */
    private var tid = ""
    private var circleId = ""
    private var commentId = 0
    private var gameId:Int? = null
    private val enterModel by lazy { arguments?.getInt("enter_model")?:0}
    private val commentBean by lazy { arguments?.getParcelable<SwapCommentBean>("swap_comment") }
    private var articleTypePopup: PopupWindow? = null
    /**
     * Collapse ratio of the app bar, computed as offset / 300. Starts at 1 and is reset to 0 once
     * the top config response arrives.
     */
    private var verticalScrollProgress: Float = 1f

    override fun getVerticalScrollProgress(): Float = verticalScrollProgress
    private var orderList: List<OrderList> = emptyList()
    private var topConfig: CommunityTopConfigBean? = null
    private var navAnimator: AnimatorSet? = null
    private var navAnimationJob: Job? = null
    /**
     * Measures how long the page was visible; onPause reads it for both stat reports.
     */
    private val pageVisibleTimer = PageVisibleTimer(lifecycle)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so a recreated view re-reads the same arguments.
        this.tid = commentBean?.tid ?: this.tid
        this.circleId = commentBean?.circleId?.toString() ?: this.circleId
        this.commentId = commentBean?.commentId ?: this.commentId
        this.gameId = commentBean?.gameId?:this.gameId
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any open sort popup and running nav animation so neither outlives the view they
        // point at.
        articleTypePopup?.dismiss()
        navAnimator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // The same duration is sent raw to the view model and divided by 1000 for the tracker.
        reportCommentEvent(pageVisibleTimer.getVisibleDuration().toString())
        CommunityTracker.trackStayTime(commentBean,pageVisibleTimer.getVisibleDuration()/1000)
    }
    private fun reportCommentEvent(visibleTime: String) {
        // Without a bean there are no ids to report, so nothing is sent.
        commentBean ?: return
        viewModel.reportAppStatTime(commentBean!!.commentId.toString(),visibleTime, commentBean!!.gameId.toString())
    }
    /**
     * Receives the "handle_refresh_article" EventBus tag on the main thread and only forwards the
     * type to the tracker.
     */
    @Subscriber(tag = "handle_refresh_article", mode = ThreadMode.MAIN)
    fun handleRefreshArticle(type: Int) {
        CommunityTracker.trackArticleRefresh(commentBean,type)
    }
    override fun lazyLoad() {
        // initView must run before initData, because initData's observers use viewLifecycleOwner
        // and the bindings set up here.
        initView()
        initData()
    }


    fun initView() {
        // Setup top offset
        adjustTopPadding()

        // Setup app bar scroll callback
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset.absoluteValue)
        })
        // Shows the bottom navigator at once if the app bar already has a settled layout.
        // Otherwise it waits for the first layout pass.
        if (ViewCompat.isLaidOut(binding.appBarLayout) && !binding.appBarLayout.isLayoutRequested) {
            viewModel.setBottomNavigatorVisible(true)
        } else {
            binding.appBarLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself makes the listener fire once, so later layouts do not keep
                    // forcing the navigator visible.
                    v.removeOnLayoutChangeListener(this)
                    viewModel.setBottomNavigatorVisible(true)
                }
            })
        }
        // Setup image actions
        binding.bannerImage.singleClick {
            // Opens the post editor only when the real name check passes. The community modules
            // come from the view model's current top config value, and a null module list is
            // passed if it has not loaded.
            if (NimManager.getInstance().checkRealNameAuth(requireActivity())) {
                val topConfig = viewModel.communityTopConfig.value
                val communityModule = topConfig?.data?.communityModule
                EditPostActivity.start(requireActivity(), gameId.toString(), circleId, commentId.toString(), null, null, communityModule)
                CommunityTracker.trackPostClick(commentBean)
            }
        }

        // Setup header filter click
        binding.flSelectedType.singleClick {
            showArticleTypePopup()
            // Reports the module of the tab now shown, or null if the config or tabs are not there
            // yet.
            CommunityTracker.trackOrderTypeClick(commentBean,topConfig?.communityModule?.getOrNull(binding.pager.currentItem))
        }
        commentBean?.let {
            CommunityTracker.trackPageEnter(it, PreEnterRoomInfo.getPostEnterTypeName(enterModel))
        }
    }

    fun initData() {
        // Observers are bound before the loads start, so the first results are not missed.
        viewModel.topIcons.observe(viewLifecycleOwner, topIconsObserver())
        viewModel.communityTopConfig.observe(viewLifecycleOwner, topConfigObserver())
        viewModel.circleAdmins.observe(viewLifecycleOwner, circleAdminObserver())
        viewModel.bottomNavigatorVisible.observe(viewLifecycleOwner, showChangedObserver())
        viewModel.loadTopIcons(commentId)
        viewModel.loadCommunityTopConfig(commentId, circleId)
        viewModel.loadCircleAdminsByTid(tid)
    }


    private fun adjustTopPadding() {
        // Makes the toolbar 50dp plus the status bar height so that its content sits below the
        // status bar.
        updateBannerHeight(DimenUtils.dp2px(50) + BTApp.getStatusBarHeight(requireContext()))
    }
    private fun updateBannerHeight(height: Int) {
        // Posted so the layout params are changed after the toolbar is attached and has params to
        // edit.
        binding.toolbar.post {
            setBannerHeight(height)
        }
    }
    private fun setBannerHeight(height: Int) {
        val params = binding.toolbar.layoutParams
        params.height = height
        binding.toolbar.layoutParams = params
    }

    /**
     * A failed response leaves the header as it is. An empty list collapses it.
     */
    private fun topIconsObserver(): Observer<BaseDataListModel<TopIconBean>> = Observer { data ->
        if (!data.isSuccess()) return@Observer
        if (data.dataList.isEmpty()){
            binding.setRefreshing(false)
            binding.setExpanded(false)
            return@Observer
        }
        binding.setExpanded(true)
        val headTopicAdapter = HeadTopicAdapter(commentBean,data.dataList)
        binding.topRecycler.initLayoutManager(true)
        binding.topRecycler.adapter = headTopicAdapter
        // setupPager receives 5, and the indicator is bound only when there are more than 5 icons;
        // with 5 or fewer setRefreshing is false.
        headTopicAdapter.setupPager(binding.topRecycler, 5)
        if (data.dataList.size>5){
            binding.setRefreshing(true)
            headTopicAdapter.bindIndicator(binding.viewIndicator)
        }else{
            binding.setRefreshing(false)
        }
    }

    /**
     * With one admin the second avatar is hidden. With two or more, the second admin's image goes
     * to setTitle and the first to avatar, and any further admins are not shown.
     */
    private fun circleAdminObserver(): Observer<BaseDataListModel<CircleAdminBean>> = Observer { data ->
        if (data.isSuccess()) {
            val isValid = data.dataList.isNotEmpty()
            binding.llCircleAdmin.isVisible = isValid
            if (isValid) {
                if (data.dataList.size == 1){
                    binding.rvAdmin2.isVisible = false
                }else{
                    binding.setTitle(data.dataList[1].headImg)
                }
                binding.avatar = data.dataList[0].headImg
                binding.llCircleAdmin.singleClick {
                    // communityType falls back to 0 when the top config has not loaded yet.
                    WebActivity.jump(requireActivity(),UrlConfig.getConservatorUrl(
                        circleId,
                        topConfig?.communityType?:0,
                        commentId,))
                    commentBean?.let {
                        CommunityTracker.trackAdminClick(it)
                    }
                }
            }
        } else {
            binding.llCircleAdmin.isVisible = false
        }
    }

    /**
     * topConfig is stored even on failure, so later reads may see the failed response's data.
     */
    private fun topConfigObserver(): Observer<BaseDataModel<CommunityTopConfigBean>> = Observer { data ->
        topConfig = data.data
        if (data.isSuccess) {
            val notices = data.data.notice
            if (data.data.notice.isNotEmpty()) {
                val communityNoticeAdapter = CommunityNoticeAdapter(commentBean,notices)
                binding.rvAd.initLayoutManager()
                binding.rvAd.adapter = communityNoticeAdapter
                binding.rvAd.addItemDecoration(
                    VerticalItemDecoration(
                        DimenUtils.dp2px(10),
                        DimenUtils.dp2px(16),
                        DimenUtils.dp2px(16)
                    )
                )
                // The bottom spacer is shown only with notices. An empty list hides the notice
                // list instead.
                binding.vBottomSpace.isVisible = true
            }else{
                binding.rvAd.isVisible = false
            }
            bindTopConfig(data.data)
            observeArticleModules(data.data.communityModule)
        }
        // Runs for success and failure alike, resetting the progress to 0 and telling the title
        // bar to redraw.
        verticalScrollProgress = 0f
        refreshTitleBar()
    }

    private fun showArticleTypePopup() {
        // A new popup is built on every click, and articleTypePopup always points at the latest
        // one, which is what onDestroyView dismisses.
        val popupWindow = PopupWindow(requireActivity())
        articleTypePopup = popupWindow
        val background = GradientDrawable().apply {
            setCornerRadius(DimenUtils.dp2px(4).toFloat())
            shape = GradientDrawable.RECTANGLE
            setColor(ColorUtil2.getColorValue(R.color.white))
        }
        popupWindow.setBackgroundDrawable(background)
        // Touches outside the popup close it.
        popupWindow.isOutsideTouchable = true
        popupWindow.elevation = DimenUtils.dp2px(4).toFloat()

        val popupBinding = PopArticleTypeListBinding.inflate(LayoutInflater.from(requireActivity()))
        popupWindow.contentView = popupBinding.root
        val adapter = ArticleTypeAdapter(orderList) { index ->
            articleTypePopup?.dismiss()
            // Marks only the tapped row as selected, so exactly one entry carries selected
            // afterwards.
            orderList.forEachIndexed { idx, item ->
                item.selected = idx == index
            }
            val item = orderList[index]
            // The module is the tab current at tap time, used only for tracking.
            val communityModule = topConfig?.communityModule?.getOrNull(binding.pager.currentItem)
            applyOrder(item)
            CommunityTracker.trackOrderTypeSelect(commentBean,communityModule,item)
        }
        popupBinding.rv.initLayoutManager()
        popupBinding.rv.addItemDecoration(VerticalItemDecoration(DimenUtils.dp2px(16)))
        popupBinding.rv.adapter = adapter

        val location = IntArray(2)
        binding.countText.getLocationOnScreen(location)
        // Display popup window
        popupWindow.showAsDropDown(binding.countText, DimenUtils.dp2px(-20), DimenUtils.dp2px(4), Gravity.BOTTOM or Gravity.START)
    }

    private fun applyOrder(item: OrderList) {
        // postValue hands orderType to the view model asynchronously, and countText shows the
        // chosen order's label at once.
        viewModel.unreadCount.postValue(item.orderType)
        binding.countText.text = item.desc
    }

    private fun observeArticleModules(modules: List<CommunityModule>) {
        // This observer is added each time a top config response succeeds, and each order list
        // result rebuilds the tabs for the modules captured here.
        viewModel.orderList.observe(viewLifecycleOwner) {
            onOrderListLoaded(modules, it)
        }
        viewModel.loadOrderList()
    }

    private fun onOrderListLoaded(
        modules: List<CommunityModule>,
        model: BaseDataListModel<OrderList>
    ) {
        // A failed or empty order list leaves the tabs unbuilt.
        if (!model.isSuccess() || model.dataList.isEmpty()) return

        val dataList = model.dataList
        // The server-marked current order wins. Otherwise the first entry is selected. For
        // example, entries A, B and C where only B has nowOrderType make B selected and its desc
        // shown.
        val item = dataList.find { it.nowOrderType }

        if (item != null) {
            item.selected = true
        } else {
            dataList[0].selected = true
        }
        orderList = dataList
        binding.countText.text = orderList.find { it.selected }?.desc ?: ""
        bindArticleTabs(modules)
    }

    private fun onAppBarOffsetChanged(layout: AppBarLayout?, offset: Int) {
        // Offset 150 gives 0.5 and offset 300 gives 1. Past 1, the value is written only if the
        // previous one was still at most 1. So scrolling 150, then 450, then 600 stores 0.5, then
        // 1.5, and skips 2.0, capping the stored value at the first reading above 1.
        val value = offset / 300f
        val update = value <= 1 || this.verticalScrollProgress <= 1
        if (update) {
            this.verticalScrollProgress = value
            refreshTitleBar()
        }
        // The bottom navigator is visible only when the app bar is fully expanded, at offset 0.
        viewModel.setBottomNavigatorVisible(offset == 0)
    }

    fun refreshTitleBar() {
        // Posts an empty payload on the "refresh_gamers_circle_title_bar" tag. Subscribers are
        // expected to pull getVerticalScrollProgress.
        EventBus.getDefault().post("", "refresh_gamers_circle_title_bar")
    }

    private fun setNavAnimation(isVisible: Boolean) {
        // Cancelling the previous job and running animator keeps only the latest visibility
        // request animating.
        navAnimationJob?.cancel()
        navAnimationJob = viewLifecycleOwner.lifecycleScope.launch {
            if (navAnimator?.isRunning == true) {
                navAnimator?.cancel()
            }

            if (!isActive) return@launch

            navAnimator = AnimatorSet()
            val alpha = if (isVisible) 0f to 1f else 1f to 0f

            // The slide distance is the panel's measured width plus 8dp, so a hidden panel sits
            // fully off its own position. For example, width 200 with 8dp at 24px slides between 0
            // and 224.
            val width = binding.infoLayout.measuredWidth.toFloat() + DimenUtils.dp2px(8)
            val translationX = if (isVisible) width to 0f else 0f to width
            navAnimator?.playTogether(
                ObjectAnimator.ofFloat(
                    binding.infoLayout,
                    "alpha",
                    alpha.first,
                    alpha.second
                ),
                ObjectAnimator.ofFloat(
                    binding.infoLayout,
                    "translationX",
                    translationX.first,
                    translationX.second
                ),
                ObjectAnimator.ofFloat(binding.infoLayout, "translationY", 0f, 0f)
            )
            // Alpha and translationX both run over 300 ms together. The translationY animator
            // stays at 0.
            navAnimator?.duration = 300
            navAnimator?.start()
        }
    }

    private fun bindArticleTabs(modules: List<CommunityModule>) {
        val tabTitles = modules.map { it.moduleName }

        // Without modules the whole article section, including the sort and refresh controls, is
        // hidden.
        if (tabTitles.isEmpty()) {
            binding.tabLayout.isVisible = false
            binding.pager.isVisible = false
            binding.flSelectedType.isVisible = false
            binding.ivArticleRefresh.isVisible = false
            return
        }

        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                val module = modules[position]
                // Reads orderList at page creation, so pages created after a new order was picked
                // start with that order. Falls back to 1 when nothing is selected.
                val orderType = orderList.find { it.selected }?.orderType ?: 1
                val fragment = ArticleItemFragment.newInstance(
                    2,
                    commentId,
                    module.moduleId.toInt(),
                    orderType,
                    topConfig?.gameId ?: 0,
                    circleId
                )
                return fragment
            }
        }

        binding.ivArticleRefresh.singleClick {
            // Broadcasts 2 on "community_tab_click_follow" and tracks a refresh of type 1.
            EventBus.getDefault().post(2, "community_tab_click_follow")
            CommunityTracker.trackArticleRefresh(commentBean,1)
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page selection is reported both as a select and as an exposure of that
                // module.
                CommunityTracker.trackModuleSelect(commentBean,modules[position])
                CommunityTracker.trackModuleExposure(commentBean,modules[position])
            }
        })
        // The adapter must be set before attach, since TabLayoutMediator needs the pager's
        // adapter. Passing true keeps tabs in sync when the adapter's data changes.
        binding.pager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.pager, true) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    private fun bindTopConfig(topConfig: CommunityTopConfigBean) {
        binding.setConfig(topConfig)
        // Opens topic search with the circle name, the fixed "1" argument and the ids, after
        // logging E2 with the same ids.
        binding.timeText.singleClick {
            EventTracker.E2(commentId.toString(),circleId,topConfig.gameId.toString())
            TopicSearchActivity.start(
                requireActivity(),
                topConfig.circleName,
                "1",
                commentId.toString(),
                circleId,
                topConfig.gameId.toString()
            )

        }
    }

    // Plays the nav animation only when the visibility actually changes.
    private fun showChangedObserver(): Observer<Boolean> = Observer { show ->
        val oldShow = binding.infoLayout.tag as? Boolean
        // The last state is kept in the view's tag. The first value only records it, since a null
        // old state means nothing to animate from.
        binding.infoLayout.tag = show
        if (oldShow != null && show != oldShow) {
            setNavAnimation(show)
        }
    }
}
