/*
 * Hosts a three-page ViewPager2 with the follow, recommend and circle feeds, tied to a TabLayout,
 * and records analytics for how each page is shown, clicked and how long it stays visible. Two
 * per-second CountDownTimers count seconds on the follow and recommend pages. Page changes,
 * onHiddenChanged, onPause and onResume start, stop and report those counts. Login changes and
 * comment-message results from ArticleVM drive a small message bubble drawn over the follow tab.
 * Navigation requests arrive through two event buses and are applied to the pager once it has been
 * laid out.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommentMassage
import com.dalsalor.yiyuan.databinding.FragmentCommunityMainBinding
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.dalsalor.yiyuan.main.home.widget.LevelSystemTipView
import com.dalsalor.yiyuan.manager.UserManager
import com.google.android.material.tabs.TabLayoutMediator
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.EventTracker
import common.core.util.event.tab.SelectCircleTabEvent
import common.core.util.event.tab.SelectRecommendTabEvent
import qsch.qtech.qtech.user.Logger2
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import cloud.talrolor.common.user.ext.ViewExtensions.removeFromParent
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import cloud.talrolor.common.user.ext.ViewExtensions
import org.greenrobot.eventbus.Subscribe
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class CommunityMainFragment : BTBaseFragment() {
    /**
     * Inflated once per fragment instance, so every onCreateView call returns the same binding and
     * root view.
     */
    private val bindingLazy by lazy { FragmentCommunityMainBinding.inflate(layoutInflater) }
    /**
     * A total of Long.MAX_VALUE never runs out in practice, so this acts as an open-ended seconds
     * counter that only stops when cancel() is called; onFinish is left empty for that reason.
     */
    private val followTimer: CountDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            followStayTime += 1
        }

        override fun onFinish() {

        }
    }

    /**
     * Same open-ended counter as followTimer, but for the recommend page; each tick adds one to
     * recommendStayTime.
     */
    private val recommendTimer: CountDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            recommendStayTime += 1
        }

        override fun onFinish() {

        }
    }


    private val binding get() = bindingLazy
    private var followStayTime = 0 //单位秒
    private var recommendStayTime = 0 //单位秒
    /**
     * Page the pager was on before the latest onPageSelected; starts at 1 so that initData opens
     * the recommend page first.
     */
    private var currentPage = 1
    private val viewModel: ArticleVM by viewModels()
    private val articleVM get() = viewModel
    /**
     * Set when the fragment becomes visible and cleared on hide, so a hide only reports stay time
     * if a matching show happened.
     */
    private var isShowed = false // 记录当前fragment是否可见
    /**
     * Set by onResume and cleared at the end of onHiddenChanged, so a show that directly follows a
     * resume skips a second recommend expose event.
     */
    private var resumed = false // 记录是否刚执行过onResume
    /**
     * Set by a tab touch and consumed by reportTabStay, which uses it to tell a user tab click
     * apart from a swipe or a programmatic selection.
     */
    private var userTouched: Boolean = false
    /**
     * True while a follow-page message bubble is requested; sent as "1" or "0" with follow-tab
     * click, show and expose events.
     */
    private var hasFollowMessage = false
    /**
     * Kept so initData can detach the previous mediator before attaching a new one when it runs
     * again.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Builds the pager, subscribes to view-model results, and shows the circle guide the first
     * time. It also rebuilds the pager whenever login state flips.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initData()
        observeViewModel()
        // Snapshot of login state before observing; LiveData delivers its current value on
        // observe, and comparing with this snapshot keeps that first delivery from rebuilding the
        // pager again.
        var hasLogin = UserManager.getInstance().getUserData() != null
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner, Observer {
            if (hasLogin != (it != null)) {
                initData()
            }
            hasLogin = it != null
        })

        // 展示圈子引导
        if (!NavigatorHelper.getInstance().isCircleGuideShown) {
            // Shown only while NavigatorHelper reports that the guide has not been shown yet; the
            // guide's callback calls dismissCircleGuide.
            initCircleGuideTip()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Sizes the top spacer to the status bar height so the content below it starts under the
        // system bar.
        binding.topStatusBar.setViewHeight(
            BTApp.getStatusBarHeight(
                requireActivity()
            )
        )

        return binding.root
    }

    /**
     * Can run more than once (after each login change), so each step either replaces or first
     * removes what a previous run attached. It keeps currentPage, so a rebuild returns to the same
     * page.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initData() {
        // Item count comes from tabTitles, so pages 0 and 1 are ArticleItemFragment instances
        // keyed by position and every other position is the circle page.
        binding.followRecommendPager.adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return tabTitles.size
                }

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> ArticleItemFragment.newInstance(position) //关注页
                        1 -> ArticleItemFragment.newInstance(position) //推荐页
                        else -> CommunityCircleFragment.newInstance() //圈子页
                    }
                }
            }
        // Detaching first keeps an older mediator from still driving the tab layout from the
        // replaced adapter.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.followRecommendPager,
            true
        ) { tab, position -> tab.text = tabTitles[position] }
        tabMediator?.attach()

        // Uses smoothScroll false so the jump happens at once without scrolling through the middle
        // page.
        selectTab(currentPage)

        // Unregistering before registering keeps a rerun of initData from adding the same callback
        // twice, which would report every page change twice.
        binding.followRecommendPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.followRecommendPager.registerOnPageChangeCallback(pageChangeCallback)

        // tab点击事件
        setupTabTouch()
    }

    /**
     * Posted so the loop runs after the mediator has created the tab views; tabs added later get
     * no listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupTabTouch() {
        binding.tabLayout.post {
            for (i in 0 until binding.tabLayout.tabCount) {
                // Returns false so the touch is not consumed and the tab still handles the click
                // and selects its page.
                binding.tabLayout.getTabAt(i)?.view?.setOnTouchListener { _, event -> //记录用户点击了tab
                    if (event != null && event.action == MotionEvent.ACTION_UP) {
                        userTouched = true
                    }
                    false
                }
            }
        }
    }

    /**
     * Pairs with the register call in onViewCreated, so the two onEvent handlers only receive
     * events while a view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * Receives a Boolean posted with this tag and forwards it as the refresh flag to
     * postRefreshScrollToTop.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "select_community_tap")
    private fun topTabThemeStyle(toTop: Boolean) {
        postRefreshScrollToTop(toTop)
    }


    /**
     * Switches to the circle page. If the pager has not finished layout yet, the switch waits for
     * its next layout pass.
     */
    @Subscribe
    fun onEvent(event: SelectCircleTabEvent?) {
        val pager = binding.followRecommendPager
        if (ViewCompat.isLaidOut(pager) && !pager.isLayoutRequested) {
            selectTab(2)
            return
        }
        // One-shot listener: it removes itself before selecting, so later layouts do not keep
        // forcing the circle page.
        pager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                v.removeOnLayoutChangeListener(this)
                selectTab(2)
            }
        })
    }

    /**
     * Handles show and hide when the fragment is switched with hide/show rather than by lifecycle.
     * It mirrors onPause and onResume for the current page's timer and stay-time reports.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger2.log(
            "CommunityMainFragment", "hidden:" + hidden
                    + ", mIsShowed:" + isShowed
                    + ", followStayTimeInSec:" + followStayTime
                    + ", decStayTimeInSec:" + recommendStayTime
        )
        // Stay time is only reported and reset when isShowed confirms a matching show; the circle
        // page has no timer, so it only flips the flags.
        if (hidden) {
            paused = true
            if (isShowed) {
                when (binding.followRecommendPager.currentItem) {
                    0 -> {
                        followTimer.cancel()
                        //更新关注页停留时间
                        if (followStayTime != 0) {
                            EventTracker.trackStayTime("关注", followStayTime)
                            followStayTime = 0
                        }
                    }
                    1 -> {
                        recommendTimer.cancel()
                        //更新推荐页停留时间
                        if (recommendStayTime != 0) {
                            EventTracker.trackStayTime("推荐", recommendStayTime)
                            recommendStayTime = 0
                        }
                    }
                }
                isShowed = false
            }
        } else {
            paused = false
            isShowed = true
            // Posts the value 1 tagged "community_tab_hide" on the simple EventBus each time this
            // fragment becomes visible.
            EventBus.getDefault().post(1, "community_tab_hide")
            val currentItem = binding.followRecommendPager.currentItem
            when (currentItem) {
                0 -> {
                    followStayTime = 0
                    followTimer.cancel()
                    followTimer.start()
                    EventTracker.trackTabExpose(
                        "关注",
                        if (hasFollowMessage) {
                            "1"
                        } else {
                            "0"
                        }
                    )
                }
                1 -> {
                    recommendStayTime = 0
                    recommendTimer.cancel()
                    recommendTimer.start()
                    // onResume already sent the recommend expose event when resumed is true, so it
                    // is skipped here to avoid counting it twice.
                    if (!resumed) {
                        EventTracker.trackTabExpose("推荐", "0")
                    }
                }
                2 -> {
                    EventTracker.trackTabExpose("圈子", "0")
                }
            }
        }
        // Cleared on every call, so the resume/show pairing only suppresses the first show after a
        // resume.
        resumed = false
    }

    /**
     * Stops the counter of the visible page and reports its seconds, then resets it so a later
     * resume starts again from zero. It does not check isShowed.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        // 页面暂停的时候，不再记录时间
        val currentItem = binding.followRecommendPager.currentItem
        Logger2.log(
            "CommunityMainFragment", " mIsShowed:" + isShowed
                    + ", followStayTimeInSec:" + followStayTime
                    + ", decStayTimeInSec:" + recommendStayTime
        )
        // A count of 0 means no full tick happened, so nothing is reported in that case.
        when (currentItem) {
            0 -> {
                followTimer.cancel()
                //更新关注页停留时间
                if (followStayTime != 0) {
                    EventTracker.trackStayTime("关注", followStayTime)
                    followStayTime = 0
                }
            }
            1 -> {
                recommendTimer.cancel()
                //更新推荐页停留时间
                if (recommendStayTime != 0) {
                    EventTracker.trackStayTime("推荐", recommendStayTime)
                    recommendStayTime = 0
                }
            }
        }
    }

    /**
     * Restarts counting and sends an expose event for the current page, unless the fragment is
     * hidden; onHiddenChanged covers that case when it becomes visible.
     */
    override fun onResume() {
        super.onResume()
        val currentItem = binding.followRecommendPager.currentItem
        Logger2.log(
            "CommunityMainFragment", " mIsShowed:" + isShowed
                    + ", followStayTimeInSec:" + followStayTime
                    + ", decStayTimeInSec:" + recommendStayTime
        )
        // Returning here leaves paused, isShowed and resumed as they were, so a hidden fragment
        // neither counts nor reports.
        if (isHidden) {
            return
        }
        paused = false
        isShowed = true
        when (currentItem) {
            0 -> {
                followTimer.cancel()
                //将当前页面停留时间清空
                followStayTime = 0
                followTimer.start()
                EventTracker.trackTabExpose(
                    "关注",
                    if (hasFollowMessage) {
                        "1"
                    } else {
                        "0"
                    }
                )
            }
            1 -> {
                recommendTimer.cancel()
                //将当前页面停留时间清空
                recommendStayTime = 0
                recommendTimer.start()
                EventTracker.trackTabExpose("推荐", "0")
            }
            2 -> {
                EventTracker.trackTabExpose("圈子", "0")
            }
        }
        // Read by the next onHiddenChanged to skip a second recommend expose.
        resumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    /**
     * Drives stay-time accounting on each page change. It starts the new page's counter, then
     * stops and reports the page recorded in currentPage, then sends click/show/expose events, and
     * only at the end updates currentPage.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Stored in the companion, so the last selected page outlives this instance.
            defaultTab = position
            // 页面变化的时候，记录时间
            when (position) {
                0 -> {
                    followTimer.cancel()
                    followTimer.start()
                }
                1 -> {
                    recommendTimer.cancel()
                    recommendTimer.start()
                }
                2 -> {
                    EventBus.getDefault().post(1, "select_community_circle_tab")
                }
            }
            //上次停留的是其他页面
            if (position != currentPage) {
                //从哪儿过来，上报哪儿
                when (currentPage) {
                    0 -> {
                        followTimer.cancel()
                        //更新关注页停留时间
                        if (followStayTime != 0) {
                            EventTracker.trackStayTime("关注", followStayTime)
                            followStayTime = 0
                        }
                    }
                    1 -> {
                        recommendTimer.cancel()
                        //更新推荐页停留时间
                        if (recommendStayTime != 0) {
                            EventTracker.trackStayTime("推荐", recommendStayTime)
                            recommendStayTime = 0
                        }
                    }
                }
            }
            // Runs before showFollowMessage(false) below, so a switch to the follow page still
            // reports the red-dot flag that was set when it was selected.
            reportTabStay(position)
            // When a logged-in user moves onto the follow page from another page, the bubble is
            // cleared. The "community_tab_click_follow" event is posted only if a bubble view
            // currently exists.
            if (position == 0 && currentPage != position && SessionUtils.isLoggedIn()) {
                if (position == 0 && followBubble != null) {
                    EventBus.getDefault().post(0, "community_tab_click_follow")
                }
                showFollowMessage(false)
            }
            // Passes refresh false, so a page change only asks the feed about its scroll-to-top
            // state and does not request a refresh.
            postRefreshScrollToTop(false)
            // Updated last, because the reporting steps above still need the page being left.
            currentPage = position
        }
    }

    /**
     * Loads follow comment messages on every logged-in value from the user LiveData, and also at
     * once when SessionUtils.ensureLoggedIn() returns true. Results reach
     * getCommentMessageObserver.
     */
    fun observeViewModel() {
        articleVM.commentMessageResult.observe(viewLifecycleOwner, getCommentMessageObserver())
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                articleVM.loadMyFocusCommentMessages()
            }
        }
        if (SessionUtils.ensureLoggedIn()) {
            articleVM.loadMyFocusCommentMessages()
        }
    }

    /**
     * A failed or empty result returns without changing the bubble, so an existing bubble stays on
     * screen; only a non-empty message shows one.
     */
    fun getCommentMessageObserver() = Observer<BaseDataModel<CommentMassage>> {
        if (it.isSuccess) {
            if (!StringUtils2.isNotEmpty(it.data.massageContent)) {
                return@Observer
            }
            showFollowMessage(true, it.data.massageContent)
        }
    }

    /**
     * Moving without animation still fires onPageSelected on pageChangeCallback once it is
     * registered, so stay-time and tab events follow from this call.
     */
    private fun selectTab(position: Int) {
        binding.followRecommendPager.setCurrentItem(position, false)
    }

    /**
     * Same deferred selection as the circle-tab handler, but targets the recommend page (position
     * 1).
     */
    @Subscribe
    fun onEvent(event: SelectRecommendTabEvent?) {
        val pager = binding.followRecommendPager
        if (ViewCompat.isLaidOut(pager) && !pager.isLayoutRequested) {
            selectTab(1)
            return
        }
        pager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                selectTab(1)
            }
        })
    }

    /**
     * Always sends two events: a click event when userTouched is set and a show event otherwise,
     * then an expose event. Only the follow page (position 0) passes "1" when hasFollowMessage is
     * true; every other page passes "0".
     */
    fun reportTabStay(position: Int) {
        // Reset right away, so a single tab touch is counted as a click for only one page change.
        if (userTouched) {
            userTouched = false
            // 点击事件上报
            if (tabTitles[position] == "关注") {
                //显示红点
                if (hasFollowMessage) {
                    EventTracker.trackTabClick(
                        tabTitles[position],
                        "1"
                    )
                } else {
                    EventTracker.trackTabClick(
                        tabTitles[position],
                        "0"
                    )
                }
            } else {
                EventTracker.trackTabClick(
                    tabTitles[position],
                    "0"
                )
            }
        } else {
            if (position == 0) {
                if (hasFollowMessage) { //显示红点
                    EventTracker.trackTabShow(
                        tabTitles[0],"1"
                    )
                } else {
                    EventTracker.trackTabShow(
                        tabTitles[0],"0"
                    )
                }
            } else {
                EventTracker.trackTabShow(
                    tabTitles[position], "0"
                )
            }
        }
        // Sent after the click/show event for every selection, whichever way the page was reached.
        if (position == 0) {
            EventTracker.trackTabExpose(
                tabTitles[position],
                if (hasFollowMessage) {
                    "1"
                } else {
                    "0"
                }
            )
        } else {
            EventTracker.trackTabExpose(
                tabTitles[position], "0"
            )
        }

    }

    /**
     * Posted so the tab views exist before showCircleGuideTip looks up the circle tab's custom
     * view.
     */
    fun initCircleGuideTip() {
        binding.tabLayout.post {
            showCircleGuideTip()
        }
    }

    /**
     * Tells the current page's feed to scroll to top or refresh by posting on the simple EventBus.
     * The circle page is handled separately.
     */
    fun postRefreshScrollToTop(refresh: Boolean) {
        val currentItem = binding.followRecommendPager.currentItem
        // On the circle page it sets hideBubbleLiveData to false, posts
        // "community_tab_click_circle", and returns without the refresh event.
        if (currentItem == 2) {
            NavigatorHelper.getInstance().hideBubbleLiveData.postValue(false)
            EventBus.getDefault().post(2, "community_tab_click_circle")
            return
        }
        // The Pair carries the page index so each ArticleItemFragment can tell whether the event
        // is meant for it; e.g. (1, true) addresses the recommend feed with refresh on.
        EventBus.getDefault().post(Pair(currentItem, refresh), "refresh_show_scroll_to_top")
    }

    /**
     * The single bubble view currently added to rootLayout, or null; each new show removes it
     * before anything else is drawn.
     */
    private var followBubble: TextView? = null

    /**
     * Positions depend on the follow tab's measured view, so drawing is delayed until that tab has
     * been laid out; without a tab at index 0 nothing happens.
     */
    private fun showBubbleOnTab(
        fragment: CommunityMainFragment, anchorToText: Boolean, message: String
    ) {
        //关注页
        val tab = binding.tabLayout.getTabAt(0) ?: return
        val tabView = tab.view

        // Already laid out and no pending layout means the measured position is current, so the
        // bubble can be drawn right away.
        if (ViewCompat.isLaidOut(tabView) && !tabView.isLayoutRequested) {
            showFollowMessageOnTab(fragment, anchorToText, message)
            return
        }

        // One-shot: removes itself before drawing, so only one bubble is produced per request.
        tabView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                v.removeOnLayoutChangeListener(this)
                showFollowMessageOnTab(fragment, anchorToText, message)
            }
        })
    }

    /**
     * Always removes any old bubble. Only when anchorToText is true does it add a new pill,
     * centred over the first android.R.id.text1 view found in the fragment and sitting just above
     * it.
     */
    private fun showFollowMessageOnTab(
        fragment: CommunityMainFragment, anchorToText: Boolean, message: String
    ) {
        // Returns quietly if the fragment's view is already gone by the time the posted call runs.
        val view = fragment.view ?: return
        //移除旧的消息气泡
        followBubble?.let {
            // Removed from rootLayout and from whatever other parent it has, so no earlier bubble
            // stays visible.
            fragment.binding.rootLayout.removeView(it)
            it.removeFromParent()
        }
        followBubble = null
        if (anchorToText) {
            val location = IntArray(2)
            // 在页面中查找第一个 tab 标题文本
            val textView: TextView = view.findViewById(android.R.id.text1) ?: return
            // Screen coordinates are then used directly as margins from rootLayout's top and
            // start.
            textView.getLocationOnScreen(location)
            val textViewWidth: Int = textView.width
            val textViewLeft = location[0]
            val textViewTop: Int = location[1]
            val dp6: Int = DimenUtils.dp2px(6)
            // Despite its name, this 16dp value becomes the bubble's height and also how far above
            // the text top it sits.
            val defaultBubbleWidth: Int = DimenUtils.dp2px(16)

            val view = TextView(view.context)
            view.textSize = 9f
            view.setTextColor(ColorUtil2.getColorValue(R.color.white))
            view.text = message
            view.background =
                ColorUtil2.getDrawable(R.drawable.bg_community_follow)
            view.includeFontPadding = false
            view.gravity = Gravity.CENTER
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
            followBubble = view
            var horizontalSpace: Int
            var stringWidth: Float

            // One-character messages get an extra 2dp on each side so the pill is not too narrow;
            // e.g. "3" gets 8dp per side and "12" gets 6dp.
            if (message.length == 1) horizontalSpace = dp6 + DimenUtils.dp2px(2)
            else horizontalSpace = dp6
            // Width is the measured text plus horizontal padding on both sides, given the 9sp size
            // set above.
            stringWidth = followBubble!!.paint.measureText(message)
            stringWidth = stringWidth + horizontalSpace * 2
            val bubbleLayoutParams = ConstraintLayout.LayoutParams(
                stringWidth.toInt(), defaultBubbleWidth
            )
            // Left margin centres the bubble on the text. E.g. text at x=100 with width 60 and
            // bubble width 40 gives 100 - (40 - 60) / 2 = 110, so the bubble spans 110..150,
            // centred on 130. Top margin puts the bubble's bottom edge on the text's top.
            bubbleLayoutParams.setMargins(
                (textViewLeft - (stringWidth - textViewWidth) / 2).toInt(),
                textViewTop - defaultBubbleWidth, 0, 0
            )
            // Anchoring top and start to the parent is what makes the margins act as absolute
            // offsets inside rootLayout.
            bubbleLayoutParams.topToTop = fragment.binding.rootLayout.id
            bubbleLayoutParams.startToStart = fragment.binding.rootLayout.id
            followBubble!!.layoutParams = bubbleLayoutParams
            fragment.binding.rootLayout.addView(followBubble)
        }
    }

    /**
     * The flag is updated at once so later analytics see it, while the bubble is drawn on a later
     * frame after tab layout; show false removes the bubble.
     */
    fun showFollowMessage(show: Boolean, message: String = "") {
        hasFollowMessage = show
        // With show false, showBubbleOnTab only removes the old bubble, because anchorToText is
        // false.
        binding.tabLayout.post { showBubbleOnTab(this, show, message) }
    }

    // 显示圈子的引导提示
    private fun showCircleGuideTip() {
        // Uses the circle tab's custom view as the anchor; if the tab or its custom view is
        // missing, no guide is shown and nothing is tracked.
        val tab = binding.tabLayout.getTabAt(2) ?: return
        val customView = tab.customView?: return

        // If the view is already measured the guide is shown at once; otherwise it is shown after
        // the next layout, through the same steps.
        if (ViewCompat.isLaidOut(customView) && !customView.isLayoutRequested) {
            val helper = LevelSystemTipView(requireActivity())
            helper.positionTo(customView)
            helper.setCallBack {
                NavigatorHelper.getInstance().dismissCircleGuide()
            }
            EventTracker.trackCircleGuideShown()
            return
        }

        // One-shot listener that positions the guide on the view that was just laid out and tracks
        // that it was shown.
        customView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                v.removeOnLayoutChangeListener(this)
                val helper = LevelSystemTipView(requireActivity())
                helper.positionTo(v)
                helper.setCallBack {
                    NavigatorHelper.getInstance().dismissCircleGuide()
                }
                EventTracker.trackCircleGuideShown()
            }
        })
    }

    /**
     * These fields are static and shared by every instance of this fragment.
     */
    companion object {
        /**
         * 上次停留的tab页面
         */
        var defaultTab = 1

        /**
         * 是否暂停
         */
        var paused = false

        /**
         * Set by MainActivity on every bottom-tab change: false while this community tab is the
         * one selected, true on any other tab.
         */
        var touchEnabled = true

        /**
         * Index order matches pager positions 0..2, and its size is the adapter's item count, so
         * adding a title adds a page that falls into the circle branch.
         */
        val tabTitles = arrayListOf("关注", "推荐", "圈子")

        /**
         * Takes no arguments; the fragment keeps all of its state in instance fields and the
         * companion.
         */
        fun newInstance(): CommunityMainFragment {
            return CommunityMainFragment()
        }
    }
}
