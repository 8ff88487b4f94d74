/*
 * Runs a circle screen opened with a JumpEnterBean extra. A coroutine loads a SwapCommentBean and
 * a PreEnterRoomInfo through the view model, then builds a ViewPager2 with a chat-room page and,
 * when commentId is nonzero, a community page. The page-change callback drives the title-bar
 * alpha, the tab mode, analytics reports and the shared Constants2 flags. A global layout listener
 * sends the title bar's window rectangle to registered listeners. Event-bus handlers close the
 * screen, refresh the title alpha or switch pages, and onDestroy saves the last page and reports
 * the visible time.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.base.chat.circle.helper.CommunityReporter
import common.core.app.chat.helper.circle.CommunityTitleController
import common.core.app.chat.helper.circle.GameTypeManager
import app.core.module.feature.chat.title.ScrollProgressProvider
import app.core.module.feature.chat.title.TitleBarView
import app.core.base.feature.detail.CommunityDetailCallback
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StatusBarUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.ViewExtensions
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.callback.ViewPage2HalfScreenCallback
import com.dalsalor.yiyuan.databinding.ActivityGamersCircleBinding
import com.dalsalor.yiyuan.main.chat.adapter.GamersCircleAdapter
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.task.ShowWebDialogTask
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleViewModel
import com.dalsalor.yiyuan.main.community.dialog.CommunityDetailDialog
import com.dalsalor.yiyuan.main.helper.PageVisibleTimer
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class GamersCircleActivity : BaseActivity(), TitleBarView, CommunityDetailCallback {
    companion object {
        const val JUMP_INFO = "jump_info"
        const val ENTER_MODEL = "enter_model"

        /**
         * FLAG_ACTIVITY_NEW_TASK is added only for a context that is not an Activity, because
         * Android requires a new task when it starts an activity from such a context.
         */
        fun start(context: Context, jumpInfo: JumpEnterBean) {
            val intent = Intent(context, GamersCircleActivity::class.java)
                .putExtra(JUMP_INFO, jumpInfo)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Inflated on first access; initViewProperty hands its root to setContentView, so touching it
     * earlier only inflates the views without attaching them.
     */
    val mBinding: ActivityGamersCircleBinding by lazy {
        ActivityGamersCircleBinding.inflate(layoutInflater)
    }

    /**
     * Title and fragment pairs in page order. Once initFragments runs, index 0 is the chat-room
     * page, and index 1 exists only when commentId is nonzero. Titles go to titleHelper.bindTabs
     * and fragments go to the adapter, so both share the same indices.
     */
    private val pages: MutableList<Pair<String, Fragment>> = ArrayList()

    private lateinit var mAdapter: GamersCircleAdapter

    private val titleViewModel by viewModels<GamersCircleTitleViewMode>()

    lateinit var jumpEnterBean: JumpEnterBean

    /**
     * Page to open first: the result of NimEnterSourceType.getModePosition, or
     * GameTypeManager.getTypeByTid when that result is -1.
     */
    private var modePosition: Int = 0

    private val viewModel by viewModels<GamersCircleViewModel>()

    private var commentBean: SwapCommentBean? = null

    private val pageVisibleTimer = PageVisibleTimer(lifecycle)

    private val titleHelper: CommunityTitleController by lazy {
        CommunityTitleController(this, mBinding.includeTitle, titleViewModel)
    }

    /**
     * Last selected page, which onDestroy saves per tid. It stays 1 until setupViewPager copies
     * modePosition into it.
     */
    private var currentPosition = 1

    /**
     * Last title-bar rectangle in window coordinates. It is null until the first layout pass, is
     * replayed to late listeners, and suppresses notifications when nothing changed.
     */
    private var titleBarRect: Rect? = null

    /**
     * Held in a field so that onDestroy can remove the same instance it registered.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        onGlobalLayout()
    }

    private val titleBarPositionChangeListeners by lazy {
        mutableListOf<(Rect) -> Unit>()
    }

    /**
     * Lets the activity bar show only on page 0 (see onHalfPageSelected).
     */
    private var isLLActivityBarVisible: Boolean = false
    /**
     * Expanded state flipped by toggleExpand and forced to true by setActivityBarButtonVisible.
     */
    private var isFrist: Boolean = false

    override fun getOpenFullScreenCommunityDetail(): Boolean {
        return false
    }

    private fun getFragmentByPosition(position: Int): Fragment? {
        return mAdapter.getFragment(position)
    }

    /**
     * Returns 1f when the page has no fragment or its fragment does not implement
     * ScrollProgressProvider.
     */
    private fun getScrollProgress(position: Int): Float {
        val fragmentByPosition = getFragmentByPosition(position)
        if (fragmentByPosition is ScrollProgressProvider) {
            return fragmentByPosition.getVerticalScrollProgress()
        }
        return 1f
    }

    /**
     * Builds the analytics map for the current page. channel_type is 1 for the chat room and 2 for
     * the community page, channel_type_id is roomId or commentId as text, and red_dot is 1 or 0,
     * or null when redDotVisible is unset. The keys must match the casts in the page-change
     * callback.
     */
    private fun queryUpLoadState(): Map<String, Any?> {
        val currentItem = mBinding.vp.currentItem
        val fragmentByPosition = pages.get(currentItem).second

        val channelType = when (fragmentByPosition) {
            is ChatRoomFragment -> 1
            is ChatCommunityFragment -> 2
            else -> null
        }
        val typeId = when (fragmentByPosition) {
            is ChatRoomFragment -> commentBean?.roomId
            is ChatCommunityFragment -> commentBean?.commentId.toString()
            else -> null
        }
        val redDot = titleViewModel.redDotVisible.get()?.let { if (it) 1 else 0 }

        return mapOf(
            "circle_id" to commentBean?.circleId,
            "circle_name" to commentBean?.circleName,
            "channel_type" to channelType,
            "channel_type_id" to typeId,
            "red_dot" to redDot,
        )
    }

    private fun updateRedPoint(model: BaseDataModel<MessageRedPointBean>) {
        // A failed response leaves the previously bound red point data in place.
        if (model.isSuccess) {
            mBinding.messageRedPoint = model.data
        }
    }


    private fun onCloseClick(view: View) {
        // Skips finish() when the activity is already finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    private fun showMoreGroup(visible: Boolean) {
        mBinding.includeTitle.moreGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "nim_leave_room")
    private fun exitRoom(msg: String) {
        // The payload is ignored; the circle is reported before the screen closes.
        CommunityReporter.reportCommentCircle(commentBean)
        finish()
    }

    private fun setCurrentPage(position: Int) {
        mBinding.vp.setCurrentItem(position)
    }

    // 标题栏布局完成事件
    private fun onGlobalLayout() {
        // Runs on every layout pass. A window location of (0,48) and a size of 1080x144 give
        // Rect(0,48,1080,192).
        val titleView = mBinding.includeTitle.root
        val point = IntArray(2)
        titleView.getLocationInWindow(point)
        val newRect = Rect(
            point[0],
            point[1],
            point[0] + titleView.width,
            point[1] + titleView.height
        )
        // Listeners hear only about changed rectangles, but the new value is stored either way.
        if (newRect != titleBarRect) {
            titleBarPositionChangeListeners.forEach { listener ->
                listener.invoke(newRect)
            }
        }
        titleBarRect = newRect
    }

    private fun onMessageClick(bean: SwapCommentBean, view: View) {
        // Stops when SessionUtils.ensureLogin returns false; the red point report uses whatever
        // data is bound at click time.
        if (!SessionUtils.ensureLogin(this)) {
            return
        }
        MessageCenterActivity.start(this, 3)
        CommunityReporter.reportCommentRedPoint(bean, mBinding.messageRedPoint)
    }

    override fun initTitle(roomName: String, sessionType: Int, groupInfo: EnterChartBean.DataList?) {
        titleHelper.bindRoomName(roomName, sessionType, groupInfo)
    }

    override fun registerOnTitleBarPositionChangeListener(listener: (Rect) -> Unit) {
        titleBarPositionChangeListeners.add(listener)
        // Replays the last known rectangle at once, so a listener that registers after layout
        // still gets the position without waiting for the next change.
        titleBarRect?.let {
            listener.invoke(it)
        }
    }

    override fun unRegisterOnTitleBarPositionChangeListener(listener: (Rect) -> Unit) {
        titleBarPositionChangeListeners.remove(listener)
    }

    override fun dismissCommunityDetail() {
        // Looks only at the activity's own fragment manager and dismisses the first
        // CommunityDetailDialog it finds.
        supportFragmentManager.fragments.find { it is CommunityDetailDialog }?.let {
            (it as CommunityDetailDialog).dismiss()
        }
    }

    override fun initViewProperty() {
        findViewById<View>(android.R.id.content)?.let {
            it.setBackgroundColor(ColorUtil2.getColorValue(R.color.white))
        }
        val jumpInfo = intent.getParcelableExtra<JumpEnterBean>(JUMP_INFO)
        // Finishing here happens before setContentView and before jumpEnterBean is assigned, which
        // is why onDestroy checks isInitialized.
        if (jumpInfo == null) {
            finish()
            return
        }
        jumpEnterBean = jumpInfo
        // webPageHost stays 3 while this screen exists, and onDestroy sets it to 2.
        Constants2.webPageHost = 3
        setContentView(mBinding.root)
        setupViews()

        // Loading runs in lifecycleScope, so it is cancelled together with the activity.
        lifecycleScope.launch {

            // With a tid, it is used directly. Otherwise GameTypeManager.fetchTid derives one from
            // gameId and writes it back into jumpEnterBean.tid, so getEnterRoomInfo and onDestroy
            // later use the same tid. Either way the returned bean gets that tid.
            val bean: SwapCommentBean? = if (jumpEnterBean.hasTid) {
                viewModel.swapCommentId(jumpEnterBean.tid)?.apply { tid = jumpEnterBean.tid }
            } else {
                val gameId = GameTypeManager.fetchTid(jumpEnterBean.gameId).also {
                    jumpEnterBean.tid = it
                }
                viewModel.swapCommentId(gameId)?.apply {
                    tid = gameId
                }
            }

            // A null from either lookup closes the screen while the loading view is still showing.
            if (bean == null) {
                finish()
                return@launch
            }

            val enterRoomInfo = viewModel.getEnterRoomInfo(jumpEnterBean.tid)
            if (enterRoomInfo == null) {
                finish()
                return@launch
            }

            titleViewModel.titleName.set(bean.circleName)

            // Pages are built only after both lookups succeed and the title name is set.
            applyEnterInfo(bean, enterRoomInfo)

            EventTracker.reportCircleEnter(
                bean.circleId,
                bean.circleName,
                false,
                PreEnterRoomInfo.getPostEnterTypeName(enterRoomInfo.enterType)
            )
        }

    }

    override fun initData() {

    }


    /**
     * Flipping isFrist to true rotates the icon to 0°, and false rotates it to 180°, over 300 ms.
     * The label comes from the chat-room page's getDisplayText; when that page is not a
     * ChatRoomFragment or the call returns null, the label falls back to "收起" or "展开".
     */
    private fun toggleExpand(activity: GamersCircleActivity, view: View) {
        activity.isFrist = !activity.isFrist

        val target = if (activity.isFrist) 0f else 180f
        mBinding.includeTitle.activityBarIcon.animate()
            .rotation(target)
            .setDuration(300)
            .start()

        val fragmentByPosition = pages.get(0).second
        val playMessage = if (fragmentByPosition is ChatRoomFragment) {
            val text = fragmentByPosition.getDisplayText(activity.isFrist)
            text
        } else {
            null
        }

        activity.mBinding.includeTitle.activityBarText.text = playMessage
            ?: if (activity.isFrist) "收起" else "展开"
    }


    private fun applyEnterInfo(bean: SwapCommentBean, info: PreEnterRoomInfo) {
        // commentBean is stored first because queryUpLoadState and updateCommentMode read it
        // later.
        commentBean = bean
        modePosition = NimEnterSourceType.getModePosition(
            jumpEnterBean.sourceType,
            info.enterType,
            jumpEnterBean.tabPosition
        )

        if (modePosition == -1) {
            modePosition = GameTypeManager.getTypeByTid(jumpEnterBean.tid)
        }
        initFragments(bean, info)
        initMessages(bean)
    }

    private fun initFragments(bean: SwapCommentBean, info: PreEnterRoomInfo) {
        // setShown receives true whenever the starting page is not 0.
        ShowWebDialogTask.setShown(modePosition != 0)
        mBinding.loading.visibility = View.GONE

        // On a rebuild the old pages are dropped and modePosition goes back to 0, so the viewer
        // reopens on the chat page. setShown above has already used the earlier value.
        if (pages.isNotEmpty()) {
            pages.clear()
            modePosition = 0
        }

        val roomId = jumpEnterBean.roomId
        val triggerSource = jumpEnterBean.triggerSource

        val roomFrag = ChatRoomFragment.newInstance(
            jumpEnterBean,
            bean,
            info.enterType
        )
        pages.add(
            ColorUtil2.getStringRes(R.string.string_chart) to roomFrag
        )

        // 有帖子时再添加帖子页
        if (bean.commentId != 0) {
            val communityFrag =
                ChatCommunityFragment.newInstance(bean, info.enterType)
            pages.add(
                ColorUtil2.getStringRes(R.string.string_topic_title_cite) to communityFrag
            )
        }

        // The fragments are handed over in the same order as pages, and setupViewPager must follow
        // so that pages.size is final.
        mAdapter.setFragments(pages.map { it.second }, true)
        setupViewPager()
    }

    /**
     * Runs before any data arrives. It shows the loading view, attaches an empty adapter and wires
     * the listeners.
     */
    private fun setupViews() {
        StatusBarUtils.setTopPadding(this, 0)
        StatusBarUtils.setStatusBarStyle(this, true, 0)
        mBinding.loading.visibility = View.VISIBLE

        mBinding.includeTitle.activityBarLayout.setOnClickListener { view ->
            toggleExpand(this, view)
        }

        mBinding.viewModel = viewModel
        mBinding.titleViewModel = titleViewModel
        mAdapter = GamersCircleAdapter(this)
        mBinding.vp.adapter = mAdapter
        titleHelper.adjustStatusBarHeight()

        // The layout listener is added now if the title is already attached. Otherwise it is added
        // on the first attach, and the attach listener then removes itself so the layout listener
        // is added only once.
        mBinding.includeTitle.root.let { titleView ->
            if (ViewCompat.isAttachedToWindow(titleView)) {
                titleView.viewTreeObserver.addOnGlobalLayoutListener(
                    globalLayoutListener
                )
            } else {
                titleView.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            titleView.removeOnAttachStateChangeListener(this)
                            v.viewTreeObserver.addOnGlobalLayoutListener(
                                globalLayoutListener
                            )
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    }
                )
            }
        }
        mBinding.includeTitle.backIcon.setOnClickListener {
            onCloseClick(it)
        }
        // showManagerEntry toggles the moreGroup visibility.
        viewModel.showManagerEntry.observe(this) {
            showMoreGroup(it)
        }
    }

    /**
     * isFrist is forced to true, so the next toggleExpand flips it to false (180°). The visibility
     * set here is later limited to page 0 by onHalfPageSelected.
     */
    fun setActivityBarButtonVisible(visible: Boolean) {
        isFrist = true
        isLLActivityBarVisible = visible
        mBinding.includeTitle.activityBarLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupViewPager() {
        mBinding.vp.setCurrentItem(modePosition, false)
        // The offscreen limit and the item cache are set to the page count, so every page stays
        // within the offscreen limit. The cache is applied through ViewPager2's internal child at
        // index 0, and the safe cast skips this when that child is not a RecyclerView.
        mBinding.vp.offscreenPageLimit = pages.size
        mBinding.vp.getChildAt(0)?.let {
            (it as? RecyclerView)?.setItemViewCacheSize(pages.size)
        }
        titleHelper.bindTabs(mBinding.vp, pages)
        currentPosition = modePosition
        // A new callback is registered each time setupViewPager runs.
        mBinding.vp.registerOnPageChangeCallback(object :
            ViewPage2HalfScreenCallback(pages.size - 1) {
            private var awaitingTabClick: Boolean = false
            private var lastState: Int? = null
            private var previousPage: Int = mBinding.vp.currentItem

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    // awaitingTabClick is true only when SETTLING directly follows DRAGGING, that
                    // is, after a user swipe. DRAGGING→SETTLING→IDLE is reported as a slide, while
                    // IDLE→SETTLING→IDLE is reported as a click.
                    ViewPager2.SCROLL_STATE_SETTLING -> awaitingTabClick =
                        lastState != null && lastState == ViewPager2.SCROLL_STATE_DRAGGING

                    ViewPager2.SCROLL_STATE_IDLE -> {
                        val currentPage = mBinding.vp.currentItem
                        updateCommentMode(mBinding.vp.currentItem)
                        // A report is sent only when the page settled somewhere other than
                        // previousPage. The flag and previousPage are reset on every idle.
                        if (currentPage != previousPage) {
                            val circleReport = queryUpLoadState()
                            if (awaitingTabClick) {
                                EventTracker.reportChannelSlide(
                                    circleReport["circle_id"] as String?,
                                    circleReport["circle_name"] as String?,
                                    circleReport["channel_type"] as Int?,
                                    circleReport["channel_type_id"] as String?,
                                    circleReport["red_dot"] as Int?
                                )
                            } else {
                                EventTracker.reportChannelClick(
                                    circleReport["circle_id"] as String?,
                                    circleReport["circle_name"] as String?,
                                    circleReport["channel_type"] as Int?,
                                    circleReport["channel_type_id"] as String?,
                                    circleReport["red_dot"] as Int?
                                )
                            }

                        }
                        awaitingTabClick = false
                        previousPage = mBinding.vp.currentItem
                    }
                }
                lastState = state
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The refresh event makes updateTitleBar recompute the alpha for the newly
                // selected page.
                EventBus.getDefault().post("", "refresh_gamers_circle_title_bar")
                if (position == 0) {
                    EventBus.getDefault().post("", "first_select_room_report")
                }
                currentPosition = position
            }

            override fun onHalfPageSelected(position: Int) {
                // The activity bar shows only on page 0, and only when setActivityBarButtonVisible
                // allowed it.
                mBinding.includeTitle.activityBarLayout.isVisible =
                    isLLActivityBarVisible && position == 0
                titleHelper.setTabMode(position)
                // chatPageCurrent is true only while the chat page is current. onResume and onStop also
                // set it on entering and leaving the screen.
                Constants2.chatPageCurrent = position == 0
            }

            override fun onHalfPageScrolled(
                position: Int,
                nextPosition: Int,
                positionOffset: Float
            ) {
                // Interpolates between the two pages' scroll progress. For example, with a current
                // progress of 0.2, a next progress of 1.0 and an offset of 0.5, the result is 0.2
                // + 0.8*0.5 = 0.6. When moving backward (nextPosition < position), 1 - offset is
                // used instead.
                val currentProgress = getScrollProgress(position)
                val nextProgress = getScrollProgress(nextPosition)
                val progress = if (nextPosition < position) {
                    1 - positionOffset
                } else {
                    positionOffset
                }
                // Both branches give the same linear interpolation, current + (next - current) *
                // progress.
                val newProgress = if (currentProgress < nextProgress) {
                    currentProgress + ((nextProgress - currentProgress) * progress)
                } else {
                    currentProgress - ((currentProgress - nextProgress) * progress)
                }
                titleHelper.updateAlpha(newProgress)
            }
        })
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_gamers_circle_title_bar")
    private fun updateTitleBar(msg: String) {
        val currentItem = mBinding.vp.currentItem
        // Resets the alpha to the current page's progress, for example after a page is selected.
        titleHelper.updateAlpha(getScrollProgress(currentItem))
    }


    // 切换Tab事件接收
    @Subscriber(mode = ThreadMode.MAIN, tag = "switch_circle_tab")
    private fun switchTab(position: Int) {
        // Position 0 maps to page 0 and any other value maps to page 1, with no animation.
        val count = if (position == 0) 0 else 1
        mBinding.vp.setCurrentItem(count, false)
    }

    // 已登录时返回true；未登录时等待登录后执行回调
    private fun requireLogin(loginCallBack: () -> Unit): Boolean {
        val manager = UserManager.getInstance()
        if (manager.getUserData() != null) {
            return true
        }
        // The observer lasts for the activity's lifetime, so the callback can run on every later
        // non-null user value while the activity is active, not just once.
        manager.getUserLiveData().observe(this) { data: UserData? ->
            if (data != null && !isFinishing) {
                loginCallBack()
            }
        }
        return false
    }

    private fun initMessages(bean: SwapCommentBean) {
        viewModel.getRedPoint().observe(this) {
            updateRedPoint(it)
        }

        // The red point is fetched now when logged in, or after login otherwise.
        if (requireLogin {
                viewModel.fetchRedPoint()
            }) {
            viewModel.fetchRedPoint()
        }

        with(ViewExtensions) {
            mBinding.includeTitle.messageIcon.postExpandClickArea({ onMessageClick(bean, it) }, 8)
        }

        lifecycleScope.launch {
            // The red point is fetched again through lifecycle.yyRepeatOnLifecycle with RESUMED.
            lifecycle.yyRepeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.fetchRedPoint()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A different tid restarts the screen, so tab switching is skipped in that case.
        if (handleJumpIntent(intent)) {
            return
        }
        // 用于复用Activity时切换Tab
        val jumpInfo = intent?.getParcelableExtra<JumpEnterBean>(JUMP_INFO)
        // A missing extra or a tabPosition of -1 leaves the page unchanged. Otherwise the switch
        // is deferred through TaskUtils.post2.
        val targetMode = jumpInfo?.tabPosition ?: -1
        if (targetMode != -1) {
            TaskUtils.post2 {
                setCurrentPage(targetMode)
            }
        }
    }

    /**
     * Compares the new tid with NimManager's teamId. When they differ, this instance finishes and
     * a fresh one starts with the new info, returning true. A matching or null tid returns false
     * so the current instance is reused.
     */
    fun handleJumpIntent(intent: Intent?): Boolean {
        if (intent == null) return false
        val currentTeamId = NimManager.getInstance().teamId
        val newJumpInfo = intent.getParcelableExtra<JumpEnterBean>(JUMP_INFO)
        if (newJumpInfo?.tid != null && currentTeamId != newJumpInfo.tid) {
            finish()
            start(this, newJumpInfo)
            return true
        }
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
        if (::jumpEnterBean.isInitialized) {
            // Saves the last selected page for this tid, which can later feed getTypeByTid.
            GameTypeManager.saveType(jumpEnterBean.tid, currentPosition)
        }
        mBinding.includeTitle.root.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
        Constants2.webPageHost = 2
        commentBean?.let {
            // The visible time is sent as pageVisibleTimer.getLifetime() divided by 1000, only
            // after commentBean was loaded.
            CommunityReporter.reportCircleJoin(
                it,
                pageVisibleTimer.getLifetime() / 1000
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A back press is first offered to the ChatRoomFragment; when it returns true, the key is
        // consumed and the activity does not handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val fragment = supportFragmentManager.fragments.find { it is ChatRoomFragment }
            val result =
                fragment != null && (fragment as ChatRoomFragment).onBackKeyPressed(keyCode, event)
            if (result) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setActiveCount(count: Int) {
        titleHelper.setActiveCount(count)
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates the flag on return, because onStop cleared it.
        Constants2.chatPageCurrent = mBinding.vp.currentItem == 0
    }

    override fun onStop() {
        super.onStop()
        Constants2.chatPageCurrent = false
    }

    private fun updateCommentMode(position: Int) {
        val fragment = getFragmentByPosition(position)
        // Only the community page updates the type id; for a null commentBean the value passed is
        // null.
        if (fragment is ChatCommunityFragment) {
            titleViewModel.updateTypeId(commentBean?.commentId?.toString())
        }
    }

}
