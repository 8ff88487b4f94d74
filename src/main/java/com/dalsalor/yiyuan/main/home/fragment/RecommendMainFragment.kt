/*
 * Shows the home recommendation area: a scrollable TabLayout bound to a ViewPager whose pages are
 * rebuilt from the template list that RecommendVM delivers. onTemplatesLoaded clears and refills
 * the fragments and tabTitles lists shared with RecommendPageAdapter, picks the start tab, then
 * dresses tabs with images and an optional new-game guide. Scroll offsets from the pages, from
 * page swipes and from EventBus events become one alpha value; updateTopBarBackground uses it to
 * cross-fade the solid top background against the banner background and to switch the tab text,
 * status bar and search icon colors. Activity and view lifecycle observers pause and resume
 * banners, and EventBus subscribers feed in the main navigation index and web scroll locks.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dalsalor.common.view.download.HomeDownTipView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.main.TopicColorEvent
import com.dalsalor.yiyuan.bean.splash.ScreenTemplateInfo
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentRecommendMainBinding
import com.dalsalor.yiyuan.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.chat.model.helper.NewGameModuleGuide
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.fragment.EmptyFragment
import com.dalsalor.yiyuan.main.home.adapter.RecommendPageAdapter
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.manager.HomeStyleConfigManager
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.utils.SpUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.HomeWindowManager
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.user.StatusBarUtils
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.qtech.for_.tch.recommend.TemplateIndexHolder
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.Constants2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecommendMainFragment : BTBaseFragment() {

    /**
     * Assigned in onCreateView; every view access, including bannerBackgroundReady reading it
     * through its fragment argument, needs onCreateView to have run first.
     */
    internal lateinit var binding: FragmentRecommendMainBinding
    private val viewModel by viewModels<RecommendVM>()

    /**
     * Both lists are handed by reference to RecommendPageAdapter, so pages change only by mutating
     * these lists and then calling notifyDataSetChanged. Tab position i, fragments[i] and
     * tabTitles[i] are expected to describe the same template.
     */
    private val fragments = arrayListOf<Fragment>()
    private val tabTitles = arrayListOf<String>()
    /**
     * Result of the last successful load, null until the first one; most methods that touch tabs
     * or float data do nothing while it is null.
     */
    private var templateList: List<RecomTopResult.TemplateListBean>? = null
    private var pagerAdapter: RecommendPageAdapter? = null

    /**
     * Measured after the first layout pass, so it is 0 until then; it is subtracted from the 300dp
     * scroll distance when alpha is computed.
     */
    private var headerHeight = 0
    /**
     * True only until the first linkType "0" template of a load has been turned into a page; that
     * page gets isFirstRecommend = true in its arguments, later "0" pages get false.
     */
    private var isFirstRecommend = true
    /**
     * Index of the page that last came to rest; onPageScrolled interpolates from it, and activity
     * resume restores it.
     */
    private var lastShowTab = 0
    /**
     * Stays -1 until a tab is selected, and exposureBrowseGGSM reports nothing while it is -1.
     */
    private var topTapSelectPosition = -1
    private var selectedPageIndex = 0
    /**
     * Makes the first tab selection event skip the browse report; every later selection reports
     * one.
     */
    private var isFirstTabClick = true
    /**
     * Set only by setBannerConfig, when the home "0" template has itemStatus 1; it decides whether
     * the first recommend page starts over the banner image or over a white background.
     */
    internal var isHasBanner = false
    /**
     * Taken from a linkType "9" template still present during the load loop; when non-empty, tab 0
     * gets no touch listener in updateTitleOffsets.
     */
    private var roomCode = ""
    private var headerBackgroundChanged = 0


    //== 背景与文本颜色相关状态 ==
    private var scrollRatio = 0f
    /**
     * Cleared when a rank page (linkType "7") is selected and set again by loads and banner setup;
     * changeColor ignores scroll events while it is false.
     */
    private var colorChangeEnabled = false // 是否启用颜色随滚动变化
    /**
     * When true, the next selection of a linkType "9" page clears it and returns early, skipping
     * the float data update.
     */
    private var singleGameDialogShowing = false

    /**
     * When true, the next browse report is skipped once and the flag is cleared.
     */
    private var firstExposure = false

    //== 新游Tag提示相关 ==
    private var showGuide = false
    /**
     * Last known user type; 1 also stands for the logged-out case in refreshIfUserTypeChanged, so
     * a change triggers a reload.
     */
    private var gioUserType = 1
    /**
     * One helper, bound to this fragment's lifecycleScope, is shared by every RecommendFragment a
     * load creates.
     */
    private val bannerLoopHelper by lazy {
        BannerLoopHelper(lifecycleScope).apply {
            setInterval(5000)
        }
    }

    /**
     * Callback for the download tip: clicks are tracked, and hiding or positioning moves the tip
     * view between parents.
     */
    private val tipCallback = object : HomeDownTipView.ShowTipCallBack {
        override fun onClick() {
            EventTracker.clickHomeDownTip("首页")
        }

        // Detaches the tip from whatever parent holds it; a view without a ViewGroup parent is
        // left alone.
        override fun onHide(view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
        }

        // Records the view and its params so reattachTipView can put the tip back later with the
        // same margins.
        override fun onPosition(view: View, layoutParams: ViewGroup.MarginLayoutParams) {
            tipView = view
            tipLayoutParams = layoutParams
            // The root is a vertical LinearLayout, which would stack the tip after the list; the
            // fragment's container is a FrameLayout at the top of the screen, which places it by
            // its margins, under the download icon.
            val parent = binding.root.parent as ViewGroup
            // removeView only succeeds when the tip is a child of this parent; if it sits in
            // another parent it keeps that parent and is not added here, since addView on a view
            // that still has a parent throws.
            parent.removeView(view)
            if (view.parent == null) {
                parent.addView(view, layoutParams)
            }
        }

        override fun canShow(): Boolean {
            return true
        }
    }

    companion object {
        /**
         * Sets an empty Bundle as arguments so the fragment always has an arguments object.
         */
        fun newInstance(): RecommendMainFragment {
            return RecommendMainFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecommendMainBinding.inflate(inflater, container, false)
        // initView creates the adapter and listeners before initData starts observing and loading,
        // so the first result finds them in place.
        initView()
        initData()
        // Clears any guide flag the setup path may have raised; only a later switch config result
        // sets it again.
        showGuide = false
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding this fragment through a transaction pauses the banners of every RecommendFragment
        // page; showing resumes them.
        setRecommendPaused(hidden)
    }

    override fun onPause() {
        super.onPause()
        // Remembers the current page so the activity observer can put the pager back on it after
        // the activity resumes.
        lastShowTab = binding.viewPager.currentItem
    }

    override fun onResume() {
        super.onResume()
        HomeWindowManager.getInstance().notifyHomeResume()
        // Exposure and page-view events fire only when this fragment and every ancestor fragment
        // are visible.
        if (isPageVisible()) {
            exposureBrowseGGSM()
            //首页浏览量
            EventTracker.trackEvent("home_pageview_count", "首页浏览量")
        }
    }

    /**
     * 是否对用户可见
     */
    private fun isPageVisible(): Boolean {
        // Walks up the parent chain; any hidden ancestor makes the page invisible even if this
        // fragment itself is visible.
        var parent = parentFragment
        while (parent != null) {
            if (!parent.isVisible) {
                return false
            }
            parent = parent.parentFragment
        }
        return isVisible && isResumed
    }

    /**
     * Main navigation index from the EventBus; only 0 lets browse reports and user-type checks
     * run.
     */
    private var mMainPagerSelectIndex = 0

    private fun initData() {
        // Observing before loadTemplates ensures the first result is delivered to
        // onTemplatesLoaded.
        viewModel.topResult.observe(viewLifecycleOwner, templateObserver())
        viewModel.loadTemplates()
        // Records the current user type as the baseline that refreshIfUserTypeChanged later
        // compares against.
        updateMyGioType()//登录后重新获取数据用
        MainLifecycleObserver()
        observeNavigation()
        observeHomeStyle()
    }

    private fun observeHomeStyle() {
        // One-shot observer: it removes itself at the first value whatever it is, so a first null
        // or false means the gray layer is never applied during this view's life.
        InitDataManager.getHomeStyleLiveData().observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(success: Boolean?) {
                InitDataManager.getHomeStyleLiveData().removeObserver(this)
                if (success != true) {
                    return
                }
                HomeStyleConfigManager.instance.applyGrayLayer(binding.root)
            }
        })
    }

    private fun observeNavigation() {
        // Every navigation result recomputes the banner state from its templates.
        NavigatorHelper.getInstance().topResult.observe(viewLifecycleOwner, { recomTopResult ->
            setBannerConfig(recomTopResult)
        })
    }

    /**
     * 监听Activity生命周期
     */
    private fun MainLifecycleObserver() {
        // The activity observer calls binding, so it is removed when this fragment's view is
        // destroyed; without that it would keep firing on a dead view.
        val activityLifecycle = requireActivity().lifecycle
        val observer = object : DefaultLifecycleObserver {

            override fun onPause(owner: LifecycleOwner) {
                setRecommendPaused(true)
                //通知首页暂停
                HomeWindowManager.getInstance().notifyHomePause()
            }

            override fun onResume(owner: LifecycleOwner) {
                setRecommendPaused(false)
                //恢复当前位置
                binding.viewPager.setCurrentItem(lastShowTab, false)

            }
        }
        activityLifecycle.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activityLifecycle.removeObserver(observer)
            }
        })
    }

    /**
     * 通知推荐页暂停或恢复
     */
    private fun setRecommendPaused(isPause: Boolean) {
        // Only RecommendFragment pages carry banners; other page types are skipped.
        fragments.forEach {
            if (it is RecommendFragment) {
                it.setBannerPaused(isPause)
            }
        }
    }

    /**
     * 更新首页推荐数据
     */
    fun refreshRecommendFragments() {
        // Pages that have no adapter content yet are skipped, so only loaded lists are rechecked.
        fragments.forEach {
            if (it is RecommendFragment && it.hasAdapterContent()) {
                it.checkAdapterState()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        (binding.topContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Pushes the top bar down by the status bar height so it draws below the status bar.
            it.topMargin = BTApp.getStatusBarHeight(requireContext())
            binding.topContainer.layoutParams = it
        }
        pagerAdapter = RecommendPageAdapter(childFragmentManager, fragments, tabTitles)
        // Height is read after layout because it is 0 during onCreateView.
        binding.headerLayout.post {
            headerHeight = binding.headerLayout.height
        }

        binding.searchButton.setOnClickListener {
            SearchActivity.start(activity)
            EventTracker.trackEvent("home_search_button_click_count", "首页-搜索入口-点击数")
        }
        // 设置刷新图标的背景颜色为白色
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), com.welvezo.youxiaofugdtyz01.R.color.white))
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor)
        // Pull-to-refresh reloads the templates; a successful load disables the refresh layout
        // afterward.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadTemplates()
        }
        // Runs before the posted height read, so headerHeight is still 0 here and the spinner
        // moves from 90dp to 114dp.
        binding.refreshLayout.setProgressViewOffset(false,
                headerHeight + DensityUtils.dp2px(requireContext(), 90),
                headerHeight + DensityUtils.dp2px(requireContext(), 114))

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // State 0 is the idle state: once a swipe settles, listed page types get their
            // scroll-based alpha, others are forced opaque, and the settled page becomes
            // lastShowTab.
            override fun onPageScrollStateChanged(state: Int) {
                val currentItem = binding.viewPager.currentItem
                if (state != 0) return
                if (templateList == null || templateList!!.isEmpty()) {
                    return
                }
                val linkType = templateList!![currentItem].linkType
                val alpha = if (linkType == "1" || linkType == "3" || linkType == "0"
                        || linkType == "20" || linkType == "7" || linkType == "18") {
                    calculateAlpha(currentItem)
                } else {
                    1f
                }
                updateTopBarBackground(alpha, isWhiteBackgroundPage(currentItem))
                lastShowTab = currentItem
            }

            // Blends alpha between the resting page and its neighbor while dragging. Example:
            // resting on 0 with alpha 0, neighbor 1 with alpha 1, offset 0.4 gives target 1,
            // progress 0.4, alpha 0.4. Resting on 2 (alpha 1) and dragging toward 1 (alpha 0) with
            // position 1, offset 0.7 gives progress 0.3 and alpha 0.7.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (positionOffset == 0f) return
                // On the last page there is no right neighbor to blend toward.
                if (position == fragments.size - 1) {
                    return
                }
                val targetPosition = if (position == lastShowTab) position + 1 else position
                val startAlpha = calculateAlpha(lastShowTab)
                val endAlpha = calculateAlpha(targetPosition)
                // Equal end values leave nothing to interpolate, so the bar keeps its current
                // state.
                if (startAlpha == endAlpha) return
                val progress = if (targetPosition < lastShowTab) 1 - positionOffset else positionOffset
                val newAlpha = if (startAlpha < endAlpha) {
                    startAlpha + (endAlpha - startAlpha) * progress
                } else {
                    startAlpha - (startAlpha - endAlpha) * progress
                }
                updateTopBarBackground(newAlpha, isWhiteBackgroundPage(position))
            }

            override fun onPageSelected(position: Int) {
                templateList?.apply {
                    // Rank pages (linkType "7") stop scroll-driven color changes; every other type
                    // allows them.
                    colorChangeEnabled = this[position].linkType != "7"
                    if (this[position].linkType == "9") {
                        if (singleGameDialogShowing) {
                            singleGameDialogShowing = false
                            return
                        }
                    } else {
                        selectedPageIndex = position
                    }
                    updateFloatData(position)

                }
            }

            // Clamps the index to the last page, then maps page scroll to a 0..1 alpha over (300dp
            // - headerHeight). Example: at density 3, 300dp is 900px; with headerHeight 300 the
            // span is 600, so an offset of 300 gives 0.5 and 900 or more gives 1. It also toggles
            // the banner background as a side effect, so the last call in a swipe decides which
            // background is shown.
            private fun calculateAlpha(position: Int): Float {
                val pos = position.coerceAtMost(fragments.size - 1)
                val currentFragment = fragments[pos]
                showBannerBackground(currentFragment is RecommendFragment && currentFragment.requireArguments().getBoolean("isFirstRecommend") && isHasBanner)
                return when {
                    currentFragment is TopicFullFragment -> {
                        1f.coerceAtMost(currentFragment.getScrollOffset() / (DensityUtils.dp2px(BTApp.getInstances(), 300) - headerHeight).toFloat())
                    }

                    currentFragment is WebFragment -> {
                        1f.coerceAtMost(currentFragment.scrollOffset / (DensityUtils.dp2px(BTApp.getContext(), 300) - headerHeight).toFloat())
                    }

                    currentFragment is RecommendFragment && isHasBanner && currentFragment.requireArguments().getBoolean("isFirstRecommend") -> {
                        1f.coerceAtMost(currentFragment.getVerticalScrollOffset() / (DensityUtils.dp2px(BTApp.getContext(), 300) - headerHeight).toFloat())
                    }

                    currentFragment is RecommendFragment && currentFragment.requireArguments().getBoolean("isFirstRecommend") -> {
                        1f.coerceAtMost(currentFragment.getVerticalScrollOffset() / (DensityUtils.dp2px(BTApp.getContext(), 300) - headerHeight).toFloat())
                    }

                    // These page types start fully transparent and rely on isWhiteBackgroundPage
                    // for dark text; non-first recommend pages and others fall through to opaque.
                    currentFragment is NewGameTopicFragment || currentFragment is RankFragment || currentFragment is GameReserveFragment -> 0f
                    else -> 1f
                }
            }
        })
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Stores the position for browse reports, enlarges the tab and, if a guide is pending,
            // tries to show it on this tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                topTapSelectPosition = tab.position

                if (isFirstTabClick) {
                    isFirstTabClick = false
                } else {
                    exposureBrowseGGSM()
                }

                setTabSelected(tab, true)

                if (showGuide) {
                    showTabGuide(tab, tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabSelected(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.downTipView.setShowTipCallBack(tipCallback)
    }

    private fun setTabSelected(tab: TabLayout.Tab, selected: Boolean) {
        // Selected tabs are scaled by 1.45; unselected ones are passed false.
        TabLayout.scaleTab(tab, selected, 1.45f)
    }

    private fun templateObserver(): Observer<RecomTopResult> {
        return Observer {
            onTemplatesLoaded(it)
        }
    }

    private fun onTemplatesLoaded(result: RecomTopResult) {
        // Header height at load time is passed to new pages, which may use it for their top inset.
        val currentHeaderHeight = binding.headerLayout.height

        // -1 is a system error, 0 is success, and any other code shows the server message; both
        // failure paths stop the refresh spinner.
        when (result.code) {
            -1 -> {
                binding.refreshLayout.isRefreshing = false
                showToast_("系统错误")
                return
            }

            0 -> {
                // 清除旧的 Tab 样式
                for (i in 0 until binding.tabLayout.tabCount) {
                    val tab = binding.tabLayout.getTabAt(i)
                    tab?.tabView?.let { tabView ->
                        tabView.titleView.typeface = null
                        tabView.titleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        tabView.setPadding(
                                DimenUtils.dp2px(10, requireContext()),
                                tabView.paddingTop,
                                DimenUtils.dp2px(10, requireContext()),
                                tabView.paddingBottom
                        )
                        tabView.clearAnimation()
                    }
                }

                // 保存模板列表
                templateList = result.templateList

                // 设置Tab数据
                GlobalScope.launch(Dispatchers.Main) {
                    setTabData(result)
                }

                // 更新模板索引
                if (result.templateList.size > 0) {
                    // Template ids are stored as strings in list order.
                    val tempIds = result.templateList.map { it.id.toString() }.toMutableList() // 提取所有 id
                    TemplateIndexHolder.updateTemplateIndex(tempIds)
                }

                // 刷新列表状态
                binding.refreshLayout.isEnabled = false
                fragments.clear()
                tabTitles.clear()
                pagerAdapter?.notifyDataSetChanged()
                binding.tabLayout.populateFromPagerAdapter()

                // -1 means no home tab found yet; it falls back to 0 after the loop.
                var index = -1
                isFirstRecommend = true

                // 移除 linkType == "9" 的项
                result.templateList.firstOrNull { it.linkType == "9" }?.let {
                    result.templateList.remove(it)
                }

                // Each template adds one title, empty when it has an image, because setCustomTab
                // then shows the image instead; known linkTypes add one matching page.
                for (template in result.templateList) {
                    // 根据是否有图片设置 Tab 标题
                    val title = if (template.img.isNullOrEmpty()) template.name else ""
                    tabTitles.add(title)

                    // 根据 linkType 添加对应的 Fragment
                    template.linkType?.let { type ->
                        when (type) {
                            "0" -> {
                                val fragment = RecommendFragment.newInstance(template, currentHeaderHeight, isFirstRecommend)
                                fragment.setBannerLoopHelper(bannerLoopHelper)
                                fragments.add(fragment)
                                isFirstRecommend = false
                            }

                            "1" -> fragments.add(TopicFullFragment.newInstance(template))

                            "3" -> {
                                val data = TrackData.newListTrackBuilder().build()
                                data.withTabTitle(template.name)
                                data.withTabId(template.id.toString())
                                fragments.add(WebFragment.newInstance(template.jumpurl, data))
                            }

                            "7" -> fragments.add(RankFragment.newInstance(template, currentHeaderHeight))
                            "9" -> fragments.add(EmptyFragment())
                            "18" -> fragments.add(GameReserveFragment.newInstance(currentHeaderHeight))

                            //新游开服专题
                            "20" -> {
                                // Remembers the new-game template for download tracking.
                                TrackStackHelper.currentTemplate = ScreenTemplateInfo(template.id, template.name)
                                fragments.add(NewGameTopicFragment.newInstance(template, currentHeaderHeight))
                            }
                        }
                    }

                    // 记录首页Tab位置
                    if (index == -1) {
                        if (template.homePage == 1) {
                            index = result.templateList.indexOf(template)
                        }
                    }

                    // 记录房间号及其位置
                    if ("9" == template.linkType) {
                        // A linkType "9" template left in the list supplies the room code and its
                        // position.
                        roomCode = template.roomCode
                        headerBackgroundChanged = result.templateList.indexOf(template)
                    }
                }

                // 设置定制Tab
                pagerAdapter?.notifyDataSetChanged()

                // Runs after the adapter notify so the rebuilt tabs exist before images are
                // attached.
                setCustomTab(result)

                // 设置当前Tab
                if (index == -1) {
                    index = 0
                }

                val activeTab = binding.tabLayout.getTabAt(index)
                // The pager is moved only if a tab exists at that index, so an empty list leaves
                // the pager unchanged.
                activeTab?.let {
                    // 切换到首页Tab
                    binding.viewPager.currentItem = index
                    lastShowTab = index
                }

                // 更新标题栏和背景的透明度
                val firstFragment = fragments.firstOrNull()
                // The initial background depends on the first page, not on the selected one.
                // Example: a first RecommendFragment with a banner starts at alpha 0 over the
                // banner image, while one without a banner starts at alpha 0 with dark text.
                when {
                    firstFragment is WebFragment || firstFragment is TopicFullFragment -> {
                        colorChangeEnabled = true
                        updateTopBarBackground(0f, false)
                    }

                    firstFragment is RecommendFragment && isHasBanner -> {
                        updateTopBarBackground(0f, false)
                    }

                    firstFragment is RecommendFragment && firstFragment.requireArguments().getBoolean("isFirstRecommend") -> {
                        colorChangeEnabled = true
                        updateTopBarBackground(0f, true)
                    }

                    firstFragment is NewGameTopicFragment || firstFragment is RankFragment -> {
                        colorChangeEnabled = true
                        updateTopBarBackground(0f, true)
                    }

                    else -> {
                        updateTopBarBackground(1f, false)
                    }
                }

                // 更新浮动数据
                updateFloatData(0)

                // 延迟设置Tab点击监听
                scrollToContentTop()

                // 执行曝光
                if (templateList == null) {
                    exposureBrowseGGSM()
                }
            }

            else -> {
                // The error message comes from the server result.
                binding.refreshLayout.isRefreshing = false
                showToast_(result.message)
            }
        }
    }

    /**
     * 设置Tab点击监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun packageRequest() {
        // Posted so the tab views are attached before listeners are set on them.
        binding.tabLayout.post { updateTitleOffsets() }
    }

    private fun updateTitleOffsets() {
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            // Tab 0 gets no listener when a room code is present; every other tab does.
            if (!StringUtils2.isNotEmpty(roomCode) || i != 0) {
                val tab = binding.tabLayout.getTabAt(i)
                tab?.tabView?.setOnTouchListener { _, event ->
                    onTabTouch(i, event)
                }
            }
        }
    }

    private fun onTabTouch(index: Int, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            // Tab index i is used as a templateList index, so tabs and templates must line up.
            onTemplateTapped(templateList!![index])
        }
        // Returning false lets the touch continue to the tab's own click and selection handling.
        return false
    }

    private fun onTemplateTapped(item: RecomTopResult.TemplateListBean) {
        // linkType "9" templates are never reported as clicked.
        if (item.linkType != "9") {
            EventTracker.clickTemplate(item)
        }
    }

    //== Tab 样式与内容 ==
    private fun setCustomTab(data: RecomTopResult) {
        // For each tab, an image template puts an ImageView in the third child slot and hides the
        // title; a text template removes that ImageView and shows the title, because tab views can
        // keep an image from a previous load.
        val totalTabs = binding.tabLayout.tabCount
        for (i in 0 until totalTabs) {
            val tab = binding.tabLayout.getTabAt(i)
            val item = data.templateList[i]

            item?.let {
                if (it.img.isNotEmpty()) {
                    tab?.let { it1 ->
                        val getImageView = if ((it1.tabView.childCount > 2)) {
                            it1.tabView.getChildAt(2) as? ImageView
                        } else {
                            it1.tabView.gravity = Gravity.CENTER
                            // New image views are 20dp tall with wrap-content width, centered in
                            // the tab.
                            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(context, 20))
                            ImageView(context).apply {
                                scaleType = ImageView.ScaleType.CENTER_INSIDE
                            }.also { newImageView ->
                                it1.tabView.addView(newImageView, params)
                                it1.tabView.postInvalidate()
                            }
                        }

                        it1.tabView.titleView.visibility = View.GONE

                        getImageView?.let {
                            Glide.with(requireContext())
                                    .load(item.img)
                                    .placeholder(com.welvezo.youxiaofugdtyz01.R.drawable.ic_loading)
                                    .error(com.welvezo.youxiaofugdtyz01.R.drawable.ic_loading)
                                    .into(it)
                        }
                    }
                } else {
                    tab?.let { tabNonNull ->
                        if (tabNonNull.tabView.childCount > 2) {
                            val childView = tabNonNull.tabView.getChildAt(2)
                            if (childView is ImageView) {
                                tabNonNull.tabView.removeView(childView)
                                tabNonNull.tabView.titleView.visibility = View.VISIBLE
                                tabNonNull.tabView.postInvalidate()
                            }
                        }
                    }
                }

                // The new-game guide is considered only for linkType "20" tabs and only until its
                // SharedPreferences flag is set.
                if (!isNewGameGuideShown() && item.linkType == "20") {
                    if (binding.tabLayout.tabCount < i) return

                    // Old observers are removed first so repeated loads do not stack them.
                    viewModel.switchEnabled.removeObservers(viewLifecycleOwner)
                    viewModel.switchEnabled.observe(viewLifecycleOwner) { show ->
                        showGuide = show == true
                        // When enabled, the download tip is hidden and the tab is selected 50ms
                        // later; that selection reaches onTabSelected with showGuide set, which
                        // starts showTabGuide.
                        if (Constants2.canShowHomeGuide && show == true) {
                            tipView?.let { view ->
                                tipCallback.onHide(view)
                            }
                            binding.tabLayout.postDelayed({
                                if (Constants2.canShowHomeGuide && tab != null) {
                                    tab.select()
                                }
                            }, 50)
                        } else {
                            showGuide = false
                        }
                    }
                    // Triggers the switch value that the observer above waits for.
                    viewModel.loadSwitchConfig()
                }
            }
        }
    }

    /**
     * Saved by onPosition and used by reattachTipView to restore the tip with the same margins.
     */
    private var tipView: View? = null
    private var tipLayoutParams: ViewGroup.MarginLayoutParams? = null

    /**
     * 更新顶部区域背景
     */
    fun updateTopBarBackground(alpha: Float, isWhiteBackground: Boolean) {
        // White-background pages always get dark tab text; otherwise the style follows alpha.
        if (templateList != null) {
            if (isWhiteBackground) {
                updateTabStyle(1f)
            } else {
                updateTabStyle(alpha)
            }
        }
        // Cross-fade: alpha 0.3 gives the top background 0.3 and the banner background 0.7.
        binding.topBackgroundView.alpha = alpha
        binding.bannerBgView.alpha = 1f - alpha
    }

    /**
     * 显示banner顶部样式
     */
    fun showBannerTopStyle() {
        // Forces the banner background and light tab text as if the bar were fully transparent.
        showBannerBackground(true)
        if (templateList != null) {
            updateTabStyle(0f)
        }
    }

    /**
     * 切换banner背景与顶部背景的显示
     */
    private fun showBannerBackground(show: Boolean) {
        // Exactly one of the two background views is visible at a time.
        if (show) {
            binding.topBackgroundView.visibility = View.GONE
            binding.bannerBgView.visibility = View.VISIBLE
            return
        }
        binding.topBackgroundView.visibility = View.VISIBLE
        binding.bannerBgView.visibility = View.GONE
    }

    /**
     * 更新tab样式
     */
    private fun updateTabStyle(alpha: Float) {
        // Above 0.25 the bar counts as white: dark tab text, dark status bar icons and a black
        // search icon; at 0.25 or below, white ones. Example: 0.3 gives dark, 0.2 gives white.
        val isWhiteStyle: Boolean = alpha > 0.25f
        val totalTabs = tabTitles.size
        for (i in 0 until totalTabs) {
            // Only text tabs are tinted; image tabs, whose titles are empty, are skipped, so with
            // no text tabs the status bar is left unchanged.
            if (StringUtils2.isNotEmpty(tabTitles[i])) {
                val tab = binding.tabLayout.getTabAt(i)
                val isSelected = tab != null && binding.viewPager.currentItem == tab.position
                tab?.tabView?.titleView?.let { titleView ->
                    if (isWhiteStyle) {
                        setTabTextColor(titleView, true, isSelected)
                        StatusBarUtils.setLightStatusBar(activity, true)
                    } else {
                        setTabTextColor(titleView, false, isSelected)
                        StatusBarUtils.setLightStatusBar(activity, false)
                    }
                }
            }
        }
        binding.searchButton.imageTintList = ColorStateList.valueOf(if (isWhiteStyle) Color.BLACK else Color.WHITE)
        // Broadcasts the chosen style so other views can match the top bar.
        EventBus.getDefault().post(isWhiteStyle, "top_tab_theme_style")
    }

    /**
     * 设置tab文字颜色
     */
    private fun setTabTextColor(tabTitleView: TextView, isWhiteBackground: Boolean, isSelected: Boolean) {
        // On a white background the selected tab uses color_FF17171A and others color_FF5E5F66;
        // otherwise white and color_b3ffffff.
        val colorResId = when {
            isWhiteBackground -> {
                if (isSelected) {
                    ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.color_FF17171A)
                } else {
                    ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.color_FF5E5F66)
                }
            }

            else -> {
                if (isSelected) {
                    ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.white)
                } else {
                    ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.color_b3ffffff)
                }
            }
        }
        tabTitleView.setTextColor(colorResId)
    }

    /**
     * 设置banner配置
     */
    private fun setBannerConfig(recomTopResult: RecomTopResult?) {
        // Reset on every call, so a result without a qualifying template turns the banner mode
        // off.
        isHasBanner = false
        if (recomTopResult?.templateList != null && recomTopResult.templateList.size > 0) {
            var itemConf: RecomTopResult.HomeItemConfBean? = null
            for (item in recomTopResult.templateList) {
                // Only the first template that is both the home tab and linkType "0" supplies the
                // banner settings.
                if (1 == item.homePage && "0" == item.linkType) {
                    itemConf = item.homeItemConf
                    break
                }
            }
            if (itemConf != null) {
                // Only itemStatus 1 enables banner mode; any other value leaves it off.
                if (itemConf.itemStatus == 1) {
                    isHasBanner = true
                    colorChangeEnabled = true
                    Glide.with(this).asBitmap().load(itemConf.bannerBackgroundImg).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The crop is posted 200ms later while the banner background is shown
                            // at once with alpha 0.
                            binding.bannerBgView.postDelayed({ bannerBackgroundReady(this@RecommendMainFragment, resource) }, 200)
                            showBannerBackground(true)
                            updateTopBarBackground(0f, false)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })

                }
            }
        }
    }

    private fun showTabGuide(tabInfo: TabLayout.Tab, tabPosition: Int) {
        try {
            // Nothing happens once the guide has been shown or while no guide is pending.
            if (isNewGameGuideShown() || !showGuide) {
                return
            }
            TaskUtils.postDelayed2({
                // If the home guide may not show any more, the pending guide is dropped, the tabs
                // scroll back to the start, the first tab is selected 300ms later and the tip is
                // restored.
                if (!Constants2.canShowHomeGuide) {
                    showGuide = false
                    binding.tabLayout.smoothScrollTo(0, 0)
                    binding.tabLayout.postDelayed({
                        scrollToFirstTab()
                    }, 300)
                    reattachTipView()
                    return@postDelayed2
                }
                if (tabPosition < 0 || tabPosition >= fragments.size) {
                    return@postDelayed2
                }
                val fragment = fragments[tabPosition]
                // The guide needs a NewGameTopicFragment page with its own tab layout to point at;
                // otherwise it silently gives up.
                if (fragment !is NewGameTopicFragment) {
                    return@postDelayed2
                }
                val targetView = fragment.getTabLayout() ?: return@postDelayed2
                val titleView = tabInfo.tabView.titleView ?: return@postDelayed2
                NewGameModuleGuide(requireActivity())
                    .apply {
                        setTargets(titleView, targetView, DimenUtils.dp2px(2))
                        setDismissCallback {
                            reattachTipView()
                        }
                    }
                showGuide = false
                // Persisting the flag makes isNewGameGuideShown true from now on, so the guide
                // appears once.
                SpUtils.putBoolean(requireContext(), "guide_home_new_game", true)
                EventTracker.showNewGameGuide()
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scrollToFirstTab() {
        binding.tabLayout.getTabAt(0)?.select()
    }

    private fun bannerBackgroundReady(fragment: RecommendMainFragment, bitmap: Bitmap) {
        // Keeps the top 80dp of the image at full width. Example: at density 3 that is 240px, so a
        // 1080x600 bitmap becomes 1080x240; a bitmap shorter than 240px leaves the background
        // unchanged.
        val desiredHeight = DensityUtils.dp2px(fragment.requireActivity(), 80)
        if (bitmap.height < desiredHeight) return

        Bitmap.createBitmap(
                bitmap,
                0, 0,
                bitmap.width, desiredHeight
        ).copy(Bitmap.Config.ARGB_8888, false).also { croppedBitmap ->
            val binding = fragment.binding
            binding.bannerBgView.background = BitmapDrawable(croppedBitmap)
        }
    }

    private fun isNewGameGuideShown(): Boolean {
        // Reads the flag that showTabGuide writes after the guide is shown.
        return SpUtils.getBoolean(requireContext(), "guide_home_new_game", false)
    }

    private fun setTabData(result: RecomTopResult) {
    }

    /**
     * 选中第一个推荐页
     */
    fun selectFirstRecommendTap() {
        // Only the first RecommendFragment is used; the pager animates there only if it is not
        // already showing it, and its content always scrolls to the top.
        for (index in 0 until fragments.size) {
            val fragment = fragments[index]
            if (fragment is RecommendFragment) {
                lifecycleScope.launch {
                    if (lastShowTab != index) {
                        lastShowTab = index
                        binding.viewPager.setCurrentItem(lastShowTab, true)
                    }
                    fragment.scrollToContentTop()
                }
                return
            }
        }
    }

    /**
     * 选中排行页的游戏标签
     */
    fun selectGameTag(tagName: String, smoothScroll: Boolean) {
        // lastShowTab is updated at once, while the page switch and the tag selection run in a
        // coroutine on the lifecycle scope.
        for (index in 0 until fragments.size) {
            val fragment = fragments[index]
            if (fragment is RankFragment) {
                if (lastShowTab != index) {
                    lastShowTab = index
                }
                lifecycleScope.launch {
                    binding.viewPager.setCurrentItem(index, smoothScroll)
                    fragment.selectTabByTag(tagName)
                }
                return
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "main_navigation_pager_select_index")
    private fun getMainPagerSelectIndex(index: Int) {
        mMainPagerSelectIndex = index
        exposureBrowseGGSM()
        if (mMainPagerSelectIndex == 0) {
            //用户类型变化时重新获取数据
            refreshIfUserTypeChanged()
        }
    }

    /**
     * 浏览量
     *
     */
    private fun exposureBrowseGGSM() {
        Logger2.log("xyz exposureBrowseGGSM_", " mMainPagerSelectIndex:$mMainPagerSelectIndex mTopTapSelectPosition:$topTapSelectPosition ")
        // Reports the selected template only when index 0 is active, a tab has been selected and
        // is in range, and it is not linkType "9"; a set firstExposure swallows one report.
        if (mMainPagerSelectIndex == 0) {
            templateList?.let {
                if (topTapSelectPosition < it.size && topTapSelectPosition != -1 && it[topTapSelectPosition].linkType != "9") {
                    if (firstExposure) {
                        firstExposure = false
                    } else {
                        EventTracker.browseTemplate(it[topTapSelectPosition])
                    }
                }
            }

        }
    }

    internal fun isWhiteBackgroundPage(index: Int): Boolean {
        // White pages are the first recommend page without a banner and the new-game, rank and
        // reserve pages; an out-of-range index or missing arguments is caught and gives false.
        return try {
            (fragments[index] is RecommendFragment && !isHasBanner && fragments[index].requireArguments().getBoolean("isFirstRecommend")) || fragments[index] is NewGameTopicFragment || fragments[index] is RankFragment || fragments[index] is GameReserveFragment
        } catch (e: Exception) {
            false
        }
    }


    private fun isFirstRecommendAt(index: Int): Boolean {
        // Any exception, such as an out-of-range index, gives false.
        return try {
            fragments[index] is RecommendFragment && fragments[index].requireArguments().getBoolean("isFirstRecommend")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 更新首页悬浮数据
     */
    private fun updateFloatData(index: Int) {
        // Float data shows only for the home linkType "0" template that is the first recommend
        // page; any other page also clears Constants2.showHomeFloat.
        templateList?.let {
            if (it[index].homePage == 1 && it[index].linkType == "0" && isFirstRecommendAt(index)) {
                ClassifyEvent.instance.showHomePagerFloatData = true
            } else {
                Constants2.showHomeFloat = false
                ClassifyEvent.instance.showHomePagerFloatData = false
            }
        }
    }

    private fun scrollToContentTop() {
        // The 200ms delay lets the tab strip finish layout before listeners are attached.
        binding.tabLayout.postDelayed({ scrollToContentTopDelayed() }, 200)
    }

    private fun scrollToContentTopDelayed() {
        // Skips the work if the fragment has been detached in the meantime.
        if (context == null) return
        packageRequest()
    }

    fun reattachTipView() {
        try {
            // Removing and re-adding makes the tip the last child, so it is drawn above its
            // siblings; any exception is printed and ignored.
            if (tipLayoutParams == null || tipView == null) return
            val parent = binding.root.parent as ViewGroup
            parent.removeView(tipView)
            parent.addView(tipView, tipLayoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 记录当前用户类型
     */
    private fun updateMyGioType() {
        val userData: UserData? = SessionUtils.getUserData()
        // With no user data the previous value, 1 by default, is kept.
        userData?.apply {
            this@RecommendMainFragment.gioUserType = this.gioUserType
        }
    }

    /**
     * 监听里面是否有变化 如果有变更 重新获取请求
     */
    private fun refreshIfUserTypeChanged() {
        // A logged-out user counts as type 1. Example: stored 2, then logout gives a reload and
        // stores 1; stored 1 with a type-3 user gives a reload and stores 3.
        var isRefresh = false
        val userData: UserData? = SessionUtils.getUserData()
        if (userData == null) {
            if (gioUserType != 1) {
                isRefresh = true
                gioUserType = 1
            }
        } else {
            val userMineData: UserData? = SessionUtils.getUserData()
            userMineData?.let {
                if (gioUserType != userMineData.gioUserType) {
                    isRefresh = true
                    gioUserType = userMineData.gioUserType
                }
            }
        }
        if (isRefresh) {
            viewModel.loadTemplates()
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "CHANGE_RECOMMEND_TOP_COLOR")
    fun changeColor(event: TopicColorEvent) {
        if (colorChangeEnabled) {
            // The ratio is not capped here. Example: y 150, height 750 and headerHeight 150 give
            // 0.25, which still keeps white tab text.
            scrollRatio = event.y.toFloat() / (event.height - headerHeight)
            updateTopBarBackground(scrollRatio, isWhiteBackgroundPage(binding.viewPager.currentItem))
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "web_scroll_status")
    fun updateScrollStatus(status: Boolean) {
        // Ignored unless this fragment is resumed and visible, so a background web page cannot
        // lock the pager.
        if (!isResumed || !isVisible) {
            return
        }
        // Lets a web page turn pager swiping off or on.
        binding.viewPager.setScrollable(status)
    }
}
