/*
 * Builds the personal "mine" screen: it inflates a data-bound layout, sets up a one-page
 * ViewPager, the game and medal lists and a header fade driven by scrolling, then fills the
 * binding from LiveData. That LiveData comes from MyViewModel, the activity-scoped
 * InitMainViewModel, UserManager and the chat managers. User data drives the profile, invest card
 * and medal section, while unread counts, the @-mention flag and a group check run on resume drive
 * the message badge through unreadCount and hasNewReply. Layout clicks arrive as integer ids in
 * onMenuItemClick, which opens the matching screen and records analytics. Two eventbus handlers
 * restart red-point loading.
 */
package com.dalsalor.yiyuan.main.home.fragment

import qsch.qtech.sq.analytics.ToastUtils2
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dalsalor.common.view.download.HomeDownTipView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.cloud.CloudPerPlayBean
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.event.UpdateRewardTipsEvent
import com.dalsalor.yiyuan.bean.init.MyOptionsBean
import com.dalsalor.yiyuan.bean.main.H5GameBean
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentHome4Binding
import android.text.Html
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity
import com.dalsalor.yiyuan.main.game.adapter.H5GameAdapter
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.main.home.adapter.MyModuleAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.InitMainViewModel
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.user.activity.MoneyCardMainActivity
import com.dalsalor.yiyuan.main.user.activity.MyGamesActivity
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.user.activity.SettingActivity
import com.dalsalor.yiyuan.main.user.activity.UserInfoActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity
import com.dalsalor.yiyuan.manager.NewAitMessageManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import qsch.qtech.qtech.qtech.else_.FlagProvider
import app.core.common.callback.SimpleCallback
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.case_.cloud.CloudLauncher
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.EventTracker
import app.core.helper.analytics.support.CustomerServiceHelper
import java.util.regex.Pattern
import kotlin.math.min

class MyFragment : BTBaseFragment() {

    /**
     * Set in onCreateView; every other method reaches it with safe calls, so their view work is
     * skipped while it is null.
     */
    private var binding: FragmentHome4Binding? = null

    /**
     * The only page in the ViewPager adapter; it is created in initView and told to hide its red
     * point on every user-data update.
     */
    private var startVipFragment: StartVipFragment? = null
    private var moduleAdapter: MyModuleAdapter? = null

    private val myViewModel by viewModels<MyViewModel>()
    /**
     * Scoped to the host activity, so the cloudPerPlay values observed here are shared with that
     * activity and its other fragments.
     */
    private val initMainViewModel by activityViewModels<InitMainViewModel>()

    // 未读消息数
    private var unreadCount = 0
    // 是否有新回复
    private var hasNewReply: Boolean = false

    /**
     * Handed by reference to H5GameAdapter, so onGameListChanged refills this same instance in
     * place and then notifies the adapter rather than replacing the list.
     */
    private val gameList = ArrayList<H5GameBean>()
    private var gameAdapter: H5GameAdapter? = null

    private val medalList = ArrayList<UserMedal>()
    private var medalAdapter: MedalAdapter? = null
    /**
     * Taken from the latest user data and opened by both a single medal click and a click on the
     * whole medal area.
     */
    private var medalJumpUrl: String = ""
    /**
     * Reset to 2 on each user update and set to 1 when the user has at least one medal; it is sent
     * with every medal click event.
     */
    private var medalSourceType: Int = 2

    /**
     * Reset to 0 on each user update and set to 1 once subscribeAppRedPointShow reports done; it
     * is reported with medal clicks.
     */
    private var clickPosition = 0

    /**
     * Records which side of the 40dp threshold the scroll position is on, so the header fade
     * starts only when that line is crossed, not on every scroll event.
     */
    private var scrolledPastThreshold = false



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment attaches the returned root. initView
        // must run before initData, since the observers registered there write into adapters and
        // views that initView creates.
        binding = FragmentHome4Binding.inflate(inflater, container, false)
        initView()
        initData()
        return binding!!.root
    }

    private fun initView() {
        startVipFragment = StartVipFragment.newInstance()
        binding?.run {
            // Keeps up to two pages on each side alive and puts a 10dp gap between pages.
            viewPager.offscreenPageLimit = 2
            viewPager.pageMargin = DensityUtils.dp2px(requireContext(), 10)
            val initOffsize = DensityUtils.dp2px(requireContext(), 43)
            val offsize = DensityUtils.dp2px(requireContext(), 10)
            viewPager.adapter = FragmentAdapter(
                childFragmentManager, listOf(
                    startVipFragment!!
                )
            )

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // The wider 43dp padding goes on the side away from the selected page: page 1 gets
                // 43dp left and 10dp right, and any other page gets 10dp left and 43dp right.
                override fun onPageSelected(pos: Int) {
                    if (pos == 1) {
                        viewPager.setPadding(initOffsize, 0, offsize, 0)
                    } else {
                        viewPager.setPadding(offsize, 0, initOffsize, 0)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })

            // Hands the view model to the layout's data binding; initData assigns it again through
            // the viewModel property.
            setViewModel(myViewModel)
        }
        initScrollListener()
        initGameList()
        initMedalList()
        // canShow always returns false. When the tip does appear, onPosition moves it onto the
        // root with the supplied margins, and onHide removes it from the root.
        binding?.downTipView?.setShowTipCallBack(object : HomeDownTipView.ShowTipCallBack {
            override fun onClick() {
            }

            override fun canShow(): Boolean {
                return false
            }

            override fun onPosition(
                tipView: View,
                layoutParams: ViewGroup.MarginLayoutParams
            ) {
                val view = binding?.root
                if (view is ViewGroup) {
                    // Removing the tip from the root first means a tip that is already a child of
                    // the root is re-added with new params rather than added twice.
                    view.removeView(tipView)
                    view.addView(tipView, layoutParams)
                }
            }

            override fun onHide(view: View) {
                val root = binding?.root
                if (root is ViewGroup) {
                    root.removeView(view)
                }
            }

        })
    }

    private fun initData() {
        initObservers()
        // The observer is bound to the view lifecycle. refreshUserInfo then requests fresh data,
        // which comes back through this same observer into onUserDataChanged.
        UserManager.getInstance().getUserLiveData()
            .observe(
                viewLifecycleOwner, this::onUserDataChanged
            )
        UserManager.getInstance().refreshUserInfo()

        // Both observers are registered before subscribeRedPoint and the other loads are started,
        // so their results have a consumer ready.
        myViewModel.getRedPointDataValue().observe(viewLifecycleOwner, createRedPointObserver())
        myViewModel.getOptionsDataValue().observe(viewLifecycleOwner, createMyOptionsObserver())
        myViewModel.subscribeRedPoint()

        binding?.run {
            // Click ids from the layout are routed to onMenuItemClick through onTabSwitched.
            setMessage { onTabSwitched(it) }
            setShowOptions(true)
            setFlag(FlagProvider.isFlagOn())
        }

        binding?.viewModel = myViewModel

        myViewModel.refreshHbRedPoint()
        myViewModel.fetchCode()
        myViewModel.getH5GamesDataValue().observe(viewLifecycleOwner, gameListObserver)
        initMainViewModel.cloudPerPlay.observe(viewLifecycleOwner, createCloudObserver())
        myViewModel.loadPage()
    }

    private fun onTabSwitched(id: Int) {
        onMenuItemClick(id)
    }

    private fun createRedPointObserver() =
        Observer<BaseDataModel<MessageRedPointBean>> { onRedPointLoaded(it) }

    /**
     * A failed result shows model.message as a toast. A successful result with a null or empty
     * list returns early and keeps the current adapter. Any other success builds a new
     * MyModuleAdapter and keeps a reference to it, so updateUserInfo can rebind its rows later.
     */
    private fun onMyOptionsLoaded(model: BaseDataModel<List<MyOptionsBean>>) {
        if (model.isSuccess) {
            binding?.let {
                val options = model.data
                if (options.isNullOrEmpty()) return
                it.rvModule.initLayoutManager()

                val adapter = MyModuleAdapter(options)
                moduleAdapter = adapter
                it.rvModule.adapter = adapter
            }
        } else {
            ToastUtils2.showToast(model.message)
        }
    }

    /**
     * Failed results and null data are ignored, which leaves the previously shown red-point state
     * as it was.
     */
    private fun onRedPointLoaded(model: BaseDataModel<MessageRedPointBean>) {
        if (model.isSuccess) {
            model.data?.let {
                showRedPoint(it)
            }
        }
    }

    private fun createMyOptionsObserver() =
        Observer<BaseDataModel<List<MyOptionsBean>>> { onMyOptionsLoaded(it) }

    /**
     * Eventbus handler run on the main thread; any UpdateRewardTipsEvent simply reloads the
     * red-packet red point.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private fun onEvent(event: UpdateRewardTipsEvent) {
        myViewModel.refreshHbRedPoint()
    }

    /**
     * Matched by the tag string rather than by type; the message text is ignored and only the
     * red-point subscription is restarted.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "community_home_nav_mine")
    private fun selectNavMine(msg: String) {
        myViewModel.subscribeRedPoint()
    }

    /**
     * The bean is always pushed into the binding first. Animation runs only when either the dot or
     * the count should show, and the count badge wins when both apply: with showMsgCount true,
     * vRedCount animates even if showRedPoint is also true.
     */
    private fun showRedPoint(messageRedPoint: MessageRedPointBean) {
        binding?.let { binding ->
            binding.setRedPointBean(messageRedPoint)

            val showMsgCount = messageRedPoint.showMsgCount()

            if (!(messageRedPoint.showRedPoint() || showMsgCount)) {
                return
            }

            val target: View = if (showMsgCount) {
                binding.vRedCount
            } else {
                binding.vRedPoint
            }

            // The badge starts invisible so the fade in the set below begins from zero.
            target.alpha = 0.0f

            // The avatar swings from -20 to 20 degrees and back over 400ms. A repeatCount of 2
            // gives three passes, about 1200ms in all.
            val rotateAnim = ObjectAnimator.ofFloat(
                binding.avatarImage,
                "rotation",
                -20.0f, 0.0f, 20.0f, 0.0f
            ).apply {
                duration = 400
                repeatCount = 2
                interpolator = LinearInterpolator()
            }
            rotateAnim.start()

            val scaleXAnim = ObjectAnimator.ofFloat(target, "scaleX", 0.0f, 1.0f)
            val scaleYAnim = ObjectAnimator.ofFloat(target, "scaleY", 0.0f, 1.0f)
            // Given a single value, this animates from the current alpha, 0 as set above, up to 1,
            // alongside the scale growing from 0 to 1 over 500ms.
            val alphaAnim = ObjectAnimator.ofFloat(target, "alpha", 1.0f)

            val animatorSet = AnimatorSet().apply {
                duration = 500
                interpolator = LinearInterpolator()
                playTogether(scaleXAnim, scaleYAnim, alphaAnim)
            }

            animatorSet.start()
        }
    }

    private fun createCloudObserver() = Observer<CloudPerPlayBean> { onCloudPerPlayChanged(it) }

    /**
     * The cloud entry visibility is updated on every value. The description text changes only when
     * the entry is shown and the on-hook screen has not been shown yet.
     */
    private fun onCloudPerPlayChanged(bean: CloudPerPlayBean) {
        binding?.setShowCloud(bean.showEnter())
        if (bean.showEnter() && !CloudLauncher.getInstance()
                .isCloudOnHookShown()
        ) {
            CloudLauncher.getInstance().setPerPlayBean(bean)
            binding?.tvDesc?.apply {
                text =
                    if (bean.isOldPayUser == 1) {
                        val hookTip = CloudLauncher.getInstance().getHookTip()
                        val tip = hookTip?.desc ?: ""
                        if (StringUtils2.isEmpty(tip)) "New"
                        else {
                            val pattern = Pattern.compile("[0-9]")
                            val matcher = pattern.matcher(tip)
                            if (matcher.find()) {
                                val i: Int = matcher.start()
                                val textBeforeDigit = tip.substring(0, i)
                                val textFromDigit = tip.substring(i, tip.length)
                                Html.fromHtml(
                                    "<font color='${
                                        ColorUtil2.getColorValue(
                                            R.color.color_8a8a8f
                                        )
                                    }'>${textBeforeDigit}</font>${textFromDigit}"
                                )
                            } else {
                                "New"
                            }
                        }
                    } else {
                        "New"
                    }
            }
        }
    }

    /**
     * Dispatches layout click ids; ids not listed here do nothing.
     */
    fun onMenuItemClick(item: Int) {
        when (item) {
            0 -> {
                // When not logged in, this opens phone login and counts a login click. The
                // edit-information click is counted in both cases.
                if (SessionUtils.ensureLoggedIn()) {
                    UserInfoActivity.jump(requireActivity())
                } else {
                    PhoneAuthActivity.jump(requireActivity())
                    EventTracker.trackClick(
                        "personal_login_button_click_count",
                        "个人中心-注册登录入口-点击数"
                    )
                }
                EventTracker.trackClick(
                    "personal_edit_information_click_count",
                    "个人中心-编辑个人信息入口-点击量"
                )
            }

            2 -> {
                //我的礼包
                MyGiftListActivity.jump(requireActivity())
            }

            3 -> {
                //我的代金券
                MyVoucherActivity.jump(requireActivity())
            }

            4 -> {
                //我的福利申请
                ApplyWelfareListActivity.jump(requireActivity())
            }

            6 -> {
                SettingActivity.start(requireActivity())
            }

            11 -> {
                MessageCenterActivity.start(requireActivity(), 1)
            }

            12 -> {
                EventTracker.trackClick(
                    "personal_card_click_count",
                    "个人中心-省钱卡-点击数"
                )
                openMoneyCard(requireActivity())
            }

            17 -> {
                MyGamesActivity.start(requireActivity())

                EventTracker.trackClick(
                    "personal_mygame_click_count",
                    "个人中心-我的游戏-点击数"
                )
            }

            // The circle page opens only when ensureLogin returns true for this activity.
            19 -> {
                if (SessionUtils.ensureLogin(requireActivity())) {
                    val types = if (myViewModel.hasUnreadFlag.get() == true) {
                        listOf("3")
                    } else if (hasNewReply) {
                        listOf("4")
                    } else {
                        listOfNotNull(
                            if (binding?.getShowAit() == true) 2 else null,
                            if (binding?.getShowMessage() == true) 1 else null
                        )
                    }

                    types.joinToString(",")

                    val url = "https://portal.example/squares/list?currentIndex=1&mycircle=1"
                    WebActivity.jump(requireActivity(), url)
                }
            }

            20 -> {
                CustomerServiceHelper.openKefuWeb(requireActivity(), "首页", 0)

                EventTracker.trackClick(
                    "personal_service_button_click_count",
                    "个人中心-我的客服-点击数"
                )
            }

            22 -> {
                // When logged in, the avatar opens the personal center; otherwise it opens phone
                // login and counts a login click. The avatar click is counted either way.
                if (SessionUtils.ensureLoggedIn()) {
                    privateOpenPersonalCenter()
                } else {
                    PhoneAuthActivity.jump(requireActivity())
                    EventTracker.trackClick(
                        "personal_login_button_click_count",
                        "个人中心-注册登录入口-点击数"
                    )
                }

                EventTracker.trackClick(
                    "personal_avatar_click_count",
                    "个人中心-头像-点击量"
                )
            }

            24 -> {
                CustomerServiceHelper.openKefuWeb(
                    requireActivity(), "个人中心-右上角-我的客服-点击数",
                    0
                )

                EventTracker.trackClick(
                    "personal_right_service_click_count",
                    "个人中心-右上角-我的客服-点击数"
                )
            }

            25 -> {
                CloudOnHookActivity.jump(requireActivity())
                // Clears the cloud tip text once the user has entered the on-hook screen.
                binding?.tvDesc?.text = ""
                CloudLauncher.getInstance().isCloudOnHookShownByDefault()
                EventTracker.trackCloudHookClick()
            }

            // Scrolls the page back to the top.
            1001 -> binding?.scrollView?.smoothScrollTo(0, 0)
        }
    }

    /**
     * Runs on every resume, so the new-reply check and the red-point subscription are refreshed
     * each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        initTips()
        myViewModel.subscribeRedPoint()
    }

    private fun initTips() {
        // Does nothing for logged-out users, so hasNewReply and the badge keep their last values.
        if (!UserManager.getInstance().isLoggedIn) return
        myViewModel.refreshHbRedPoint()
        // launchWhenResumed suspends the block while the view lifecycle is not resumed, so the
        // badge is written only while the screen is in front.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {

            //获取用户的群列表
            val groupMap =
                MyGroupListManager.getInstance()
                    .getGroupList()
            // Only the group ids are collected from the map values, with capacity presized to the
            // map size.
            val myGroupList = ArrayList<String>(groupMap.size)
            groupMap.entries.forEach {
                val group = it.value
                myGroupList.add(group.id)
            }

            // 过滤掉免打扰的群
            val groupIds = myGroupList.filter {
                // Groups muted for the current account are left out, so they never raise the
                // new-reply flag.
                !DisturbHelper.instance.isNoDisturb(NimManager.getInstance().account.orEmpty(), it)
            }

            // With no unmuted groups there can be no new reply, so the flag is cleared and the
            // badge is redrawn before returning.
            if (groupIds.isEmpty()) {
                setHasNewReply(false)
                updateMessageBadge()
                return@launchWhenResumed
            }
            // The flag is set only when exitGroups returns true and the @-mention state is not
            // already showing, so a visible @ takes precedence over a new reply.
            setHasNewReply(
                myViewModel.exitGroups(groupIds) &&
                        binding?.getShowAit() != true
            )

            updateMessageBadge()
        }
    }


    private fun initObservers() {
        observeMessages()
    }


    private fun onUserDataChanged(data: UserData?) {
        updateUserInfo(data)
    }

    /**
     * 更新用户信息
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateUserInfo(data: UserData?) {
        // Medal state is reset before each update so medals and click values from a previous user
        // or a logout do not carry over.
        medalSourceType = 2
        clickPosition = 0
        // 清除勋章列表
        medalList.clear()
        // 更新用户信息
        binding?.setUserData(data)

        updateInvestCard(data)
        startVipFragment?.hideRedPoint()
        // With no user, both message badges are hidden outright.
        if (data == null) {
            binding?.run {
                vRedCount.visibility = View.GONE
                vRedPoint.visibility = View.GONE
            }
        }
        // 处理勋章信息
        if (data != null) {
            medalJumpUrl = data.medalJumpUrl

            val userMedalDetailList = data.userMedalDetailList
            if (userMedalDetailList != null && userMedalDetailList.size > 0) {
                medalSourceType = 1
                medalList.addAll(userMedalDetailList)
            }
            // When the app red-point check completes, the default dot shows if there are no
            // medals, and the medal dot shows otherwise.
            myViewModel.subscribeAppRedPointShow(object : SimpleCallback {
                override fun onDone() {
                    clickPosition = 1
                    if (medalList.isEmpty()) {
                        binding?.medalLayout?.defaultRedPoint?.visibility = View.VISIBLE
                        binding?.medalLayout?.redPoint?.visibility = View.GONE
                    } else {
                        binding?.medalLayout?.defaultRedPoint?.visibility = View.GONE
                        binding?.medalLayout?.redPoint?.visibility = View.VISIBLE
                    }
                }
            })
        }
        // Rebinds the module rows after the user data changes.
        moduleAdapter?.notifyDataSetChanged()

        // The medal list and placeholder visibility are switched later, through a posted task, not
        // inside this method.
        refreshMedalLayout()

        // Both medal dots are hidden here; they show again only if onDone runs after this point.
        setMedalSectionVisible(shown = false)
    }

    /**
     * 刷新消息角标
     */
    private fun updateMessageBadge() {
        // 更新标题
        binding?.setTitle(
            when {
                // A new reply replaces the count. Otherwise the count is capped for display, so 5
                // shows "5" and 150 shows "99+". The badge appears when the count is above zero or
                // there is a new reply.
                hasNewReply -> "新回复"
                unreadCount <= 99 -> unreadCount.toString()
                else -> "99+"
            }
        )

        val showBadge = unreadCount > 0 || hasNewReply
        binding?.setShowBadge(showBadge)
    }

    /**
     * 监听消息变化
     */
    private fun observeMessages() {
        // Both sources are observed with the view lifecycle, so the updates stop when the view is
        // destroyed.
        GroupSessionManager.getInstance()
            .unreadLiveData
            .observe(
                viewLifecycleOwner, this::onUnreadCountChanged
            )

        NewAitMessageManager.hasAitLiveData
            .observe(
                viewLifecycleOwner
            ) { hasAitMsg ->
                onAitMessageChanged(hasAitMsg)
            }
    }


    /**
     * 处理监听AIT消息
     */
    private fun onAitMessageChanged(aitMsg: Boolean) {
        // Ignored while NimManager reports persistent. Any @-mention change clears hasNewReply, so
        // the badge falls back to the unread count.
        if (NimManager.getInstance().isPersistent) return
        binding?.setHasAit(aitMsg)
        hasNewReply = false
        updateMessageBadge()
    }

    /**
     * 初始化游戏列表
     */
    private fun initGameList() {
        // The adapter is built over gameList before the list has any data, and the RecyclerView
        // scrolls horizontally.
        gameAdapter = H5GameAdapter(requireActivity(), gameList)
        binding?.rvGame?.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(), LinearLayoutManager.HORIZONTAL, false
                )
        }
        binding?.rvGame?.adapter = gameAdapter
    }

    private fun onUnreadCountChanged(aLong: Int) {
        // The same persistent check as for @-messages applies; otherwise the new count is stored
        // and the badge is redrawn.
        if (NimManager.getInstance().isPersistent) return
        // 设置未读消息数并更新角标
        unreadCount = aLong
        updateMessageBadge()
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when initData registers
     * it.
     */
    private val gameListObserver =
        Observer<List<H5GameBean>> { data ->
            onGameListChanged(data)
        }

    /**
     * A null or empty list hides the game row and shows the empty layout, while leaving gameList's
     * old contents in place.
     */
    fun onGameListChanged(data: List<H5GameBean>?) {
        binding?.let {
            if (data != null && !data.isEmpty()) {
                gameList.clear()
                gameList.addAll(data)
                gameAdapter?.notifyDataSetChanged()
                it.gameContainer.visibility = View.VISIBLE
                it.gameEmptyLayout.visibility = View.GONE
            } else {
                it.gameContainer.visibility = View.GONE
                it.gameEmptyLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 初始化勋章列表
     */
    private fun initMedalList() {
        // Medal items are sized at 22dp. Tapping any medal opens medalJumpUrl and records the
        // source type, the click position and that medal's name.
        medalAdapter = MedalAdapter(
            medalList,
            DensityUtils.dp2px(context, 22),
            object : MedalAdapter.MedalClickCallback {
                override fun onMedalClick(position: Int, medal: UserMedal) {
                    WebActivity.jump(context, medalJumpUrl)

                    EventTracker.trackMedalClick(
                        medalSourceType,
                        clickPosition
                    )

                    EventTracker.trackMedalDetail(
                        Triple(
                            9,
                            5,
                            medal.name
                        )
                    )
                }
            })

        binding?.medalLayout?.rvMineMedal?.initLayoutManager(true)
        binding?.medalLayout?.rvMineMedal?.adapter = medalAdapter
        // The list starts with the placeholder shown, the medal list hidden and both dots hidden,
        // until user data arrives.
        binding?.medalLayout?.rvMineMedal?.visibility = View.GONE
        binding?.medalLayout?.llDefaultMedalRoot?.visibility = View.VISIBLE
        setMedalSectionVisible(shown = false)

        // Does nothing while medalJumpUrl is empty. Otherwise it opens the URL, hides the dots
        // once updateAppRedPoint finishes, and records a click labelled as the default style.
        binding?.medalLayout?.root?.setOnClickListener {
            if (!AppManager.isEmptyString(medalJumpUrl)) {
                WebActivity.jump(context, medalJumpUrl)

                myViewModel.updateAppRedPoint(object : SimpleCallback {
                    override fun onDone() {
                        setMedalSectionVisible(shown = false)
                    }

                })

                EventTracker.trackMedalClick(
                    medalSourceType,
                    clickPosition
                )

                EventTracker.trackMedalDetail(
                    Triple(
                        9,
                        5,
                        "默认样式"
                    )
                )
            }
        }
    }

    private fun initScrollListener() {
        binding?.let {
            // The threshold is 40dp in pixels. View scroll listeners need API 23 or later, so on
            // older devices the header never fades.
            val threshold = DensityUtils.dp2px(requireContext(), 40)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    if (scrollY >= threshold) {
                        if (!scrolledPastThreshold) {
                            scrolledPastThreshold = true
                            animateHeaderAlpha(true)
                        }
                    } else {
                        if (scrolledPastThreshold) {
                            scrolledPastThreshold = false
                            animateHeaderAlpha(false)
                        }
                    }
                })
            }
        }
    }

    /**
     * Each call starts a new TimeAnimator. Progress is the elapsed time divided by 300ms, capped
     * at 1: at 150ms a fade-in sets 0.5, and a fade-out also sets 1 - 0.5 = 0.5. The animator ends
     * itself on the first frame at or past full progress.
     */
    fun animateHeaderAlpha(fadeIn: Boolean) {
        binding?.let { binding ->
            val timeAnimator = TimeAnimator()

            val animationDuration = 300L
            timeAnimator.setTimeListener { _, totalTime, _ ->
                val progress = min(totalTime.toFloat() / animationDuration, 1f)
                val alpha = if (fadeIn) progress else 1f - progress
                binding.setProgress(alpha)

                if (progress >= 1f) {
                    timeAnimator.end()
                }
            }
            timeAnimator.duration = animationDuration
            timeAnimator.start()
        }
    }

    /**
     * 切换勋章区红点的显示
     */
    fun setMedalSectionVisible(shown: Boolean) {
        // The same visibility goes to both medal dots, so this can only show both or hide both.
        val visibility = if (shown) View.VISIBLE else View.GONE
        binding?.medalLayout?.redPoint?.visibility = visibility
        binding?.medalLayout?.defaultRedPoint?.visibility = visibility
    }

    /**
     * 更新投资卡信息展示
     */
    fun updateInvestCard(data: UserData?) {
        // With no user, the default title and the "立即抢购" button text are set. With user data and
        // an invest-card status, the button is shown, the card is hidden and both texts come from
        // the status. User data without a status changes nothing.
        binding?.run {
            if (data == null) {
                investTitle.text = ColorUtil2.getStringRes(
                    R.string.get_max_money,
                )
                investButton.text = "立即抢购"
            }
            data?.investCardUserStatus?.apply {
                investButton.visibility = View.VISIBLE
                investCard.visibility = View.GONE
                investButton.text = todayTips

                investTitle.text = receivedPtbTips
            }
        }
    }

    /**
     * Swaps between the default placeholder and the medal list depending on whether medalList has
     * entries, after notifying the adapter.
     */
    private fun refreshMedalSection() {
        medalAdapter?.notifyDataSetChanged()
        if (medalList.isNotEmpty()) {
            binding?.medalLayout?.llDefaultMedalRoot?.visibility = View.GONE
            binding?.medalLayout?.rvMineMedal?.visibility = View.VISIBLE
        } else {
            binding?.medalLayout?.llDefaultMedalRoot?.visibility = View.VISIBLE
            binding?.medalLayout?.rvMineMedal?.visibility = View.GONE
        }
    }

    /**
     * Defers the medal refresh through TaskUtils.post2 instead of running it right away.
     */
    fun refreshMedalLayout() {
        // 更新勋章区域
        TaskUtils.post2 { refreshMedalSection() }
    }

    fun getBinding(): FragmentHome4Binding? = binding

    /**
     * Only stores the flag; updateMessageBadge must be called afterwards for the badge to change.
     */
    fun setHasNewReply(hasNewReply: Boolean) {
        this.hasNewReply = hasNewReply
    }

    private fun privateOpenPersonalCenter() {
        // Returns without opening anything when there is no stored user data.
        val myUserInfo = SessionUtils.getUserData() ?: return
        PersonalCenterActivity.launch(requireActivity(), myUserInfo.openid)
        EventTracker.trackPersonalCenterClick()
    }

    companion object {
        fun openMoneyCard(activity: Activity) {
            // Opens the money card screen only when the user is logged in and has both user data
            // and an invest-card status; if any of these is missing, it returns silently.
            if (!SessionUtils.ensureLogin(activity)) return
            val userData = SessionUtils.getUserData()
            if (userData == null) return

            val userInvestCardStatus = userData.investCardUserStatus

            if (userInvestCardStatus == null) return

            MoneyCardMainActivity.start(activity)
        }
    }

}
