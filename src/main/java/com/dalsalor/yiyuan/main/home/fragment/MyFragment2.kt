/*
 * Builds the "mine" page. It inflates a view binding, gets an activity-scoped MyViewModel, and
 * fills in the profile, member card, asset amounts, joined and recommended circles, played and
 * recommended games, modules and message badge from LiveData. Login state drives the page. While
 * the fragment is resumed and not hidden, an EventBus subscriber is registered and the page is
 * shown as logged in or reset; hiding or pausing unregisters it. The three adapters' click
 * callbacks record analytics through EventTracker and then open activities. Visible game rows are
 * reported as exposures after layout, once per game id until unregistering clears that record.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.dalsalor.common.view.download.HomeDownTipView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentMy2Binding
import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.home.adapter.BaseMyItemAdapter
import com.dalsalor.yiyuan.main.home.adapter.ModuleAdapter
import com.dalsalor.yiyuan.main.home.adapter.MyCircleAdapter
import com.dalsalor.yiyuan.main.home.adapter.MyGameAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.user.activity.AboutActivity
import com.dalsalor.yiyuan.main.user.activity.MyGamesActivity
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.user.activity.SettingActivity
import com.dalsalor.yiyuan.main.user.activity.UserInfoActivity
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.welvezo.youxiaofugdtyz01.R

import org.greenrobot.eventbus.EventBus
import java.util.LinkedList
import org.greenrobot.eventbus.Subscribe

import app.base.core.net.UrlConfig
import base.module.core.event.bus.LoginEvent
import base.module.core.event.bus.MoreGameEvent
import qsch.qtech.qtech.qsch.sq.LogoutEvent
import common.core.app.chat.helper.circle.GameTypeManager
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.case_.cloud.CloudLauncher
import qsch.qtech.sq.analytics.EventTracker
import app.core.helper.analytics.support.CustomerServiceHelper

/**
 * 我的 V2 页面
 */
class MyFragment2 : BTBaseFragment() {
    /**
     * Taken once from the GroupSessionManager singleton when the fragment is built;
     * showLoggedInContent observes it and resetPage detaches the observer.
     */
    private val unreadCount: MutableLiveData<Int> = GroupSessionManager.getInstance().unreadLiveData

    /**
     * Set in onCreateView; reading binding before then throws, and MedalImageListener also reaches
     * the medal view through it.
     */
    lateinit var _binding: FragmentMy2Binding
    val binding: FragmentMy2Binding get() = _binding

    /**
     * Assigned in onViewCreated, so viewModel must not be read before the view exists.
     */
    lateinit var _myViewModel: MyViewModel
    val viewModel: MyViewModel get() = _myViewModel

    /**
     * Makes the first onResume skip event-bus registration; later resumes register only when the
     * fragment is not hidden.
     */
    private var firstResume = true
    /**
     * Joined circles are the adapter's main items and recommended circles its sub items; clicks on
     * either are tracked before any navigation.
     */
    private val circleAdapter = MyCircleAdapter(object : MyCircleAdapter.OnCircleClickListener {
        override fun onMainItemClick(item: MyInterestCircleBean, adapter: MyCircleAdapter) {
            // Tracking comes before the tid check, so a circle without a tid is still reported but
            // opens nothing.
            trackCircleClick("已加入圈子", item, adapter)

            val tid = item.circleTid
            if (tid == null) {
                return
            }

            // Only joined circles notify the ViewModel; recommended circles in onSubItemClick just
            // open.
            viewModel.onCircleClicked(item)
            // 打开圈子
            GameTypeManager.openGamersCircle(requireActivity(), JumpEnterBean.create(
                tid,
                -1,
                1,
                NimEnterSourceType.MINE_CIRCLE,
                null
            ))
        }

        override fun onSubItemClick(item: MyInterestCircleBean, adapter: MyCircleAdapter) {
            // A recommended circle with a null tid is tracked and then ignored.
            trackCircleClick("推荐圈子", item, adapter)

            val tid = item.circleTid
            // 打开圈子
            tid?.let {
                GameTypeManager.openGamersCircle(requireActivity(), JumpEnterBean.create(
                    it,
                    -1,
                    1,
                    NimEnterSourceType.MINE_CIRCLE,
                    null
                ))
            }
        }

        override fun onMoreClick(adapter: MyCircleAdapter) {
            EventTracker.trackCircleEntry(null, null, null, getCircleStatusText(adapter), "推荐圈子", null, null)
        }

        // Builds one circle-entry event; fields derived from a missing recentContact or bubble
        // stay null rather than defaulting.
        private fun trackCircleClick(type: String, item: MyInterestCircleBean, adapter: MyCircleAdapter) {
            // 是否有未读消息 1=是 2=否
            val hasUnRead = item.recentContact?.let {
                // Unread flag is 1 when unreadCount > 0, else 2; e.g. 3 unread gives 1 and 0
                // unread gives 2.
                if (it.unreadCount > 0) 1 else 2
            }

            // 未读消息的数量
            val unReadCount = item.recentContact?.unreadCount

            // 气泡类型
            val bubbleType = item.bubble?.chatGroupPromptType?.let {
                // Maps the bubble prompt type to codes 1 to 7, e.g. AIT gives 2; any other type
                // yields null.
                when (it) {
                    ChatGroupPromptType.UNREAD -> 1
                    ChatGroupPromptType.AIT -> 2
                    ChatGroupPromptType.RED_PACKAGE -> 3
                    ChatGroupPromptType.COMMUNITY -> 4
                    ChatGroupPromptType.ACTIVITY -> 5
                    ChatGroupPromptType.WIKI -> 6
                    ChatGroupPromptType.REPLY -> 7
                    else -> null
                }
            }

            // 圈子模块状态（有无加入，是否有推荐）
            val statusName = getCircleStatusText(adapter)

            EventTracker.trackCircleEntry(
                hasUnRead,
                unReadCount,
                bubbleType,
                statusName,
                type,
                item.circleTid,
                item.circleName
            )
        }
    })

    /**
     * Played games are the adapter's main items and recommended games its sub items.
     */
    private val gameAdapter = MyGameAdapter(object : MyGameAdapter.GameActionListener {
        override fun onGameClick(item: GameInfoResult.DataBean, adapter: MyGameAdapter) {
            // H5 games get their own event, without the list status text that other games send.
            if (item.isH5Game) {
                EventTracker.trackH5GameClick(item.gameId, item.gameName)
            } else {
                EventTracker.trackGameClick(
                    getGameStatusText(adapter),
                    "在玩游戏",
                    item.gameId.toString(),
                    item.gameName
                )
            }

            val gameId = item.gameId
            // A gameId of 0 is treated as no game: the click is tracked but no detail page opens.
            if (gameId != 0) {
                GameInfoActivity.jump(requireActivity(), gameId, TrackData.newListTrackBuilder().build())
            }
        }

        override fun onMoreClick(adapter: MyGameAdapter) {
            EventTracker.trackGameClick(
                getGameStatusText(adapter),
                "更多推荐游戏",
                null,
                null
            )
            // The more-games action is only broadcast here; what happens next is up to subscribers
            // of MoreGameEvent.
            EventBus.getDefault().post(MoreGameEvent())
        }

        override fun onDownloadClick(item: GameInfoResult.DataBean, adapter: MyGameAdapter) {
            EventTracker.trackGameClick(
                getGameStatusText(adapter),
                "推荐游戏",
                item.gameId.toString(),
                item.gameName
            )
            val gameId = item.gameId
            if (gameId != 0) {
                GameInfoActivity.jump(requireActivity(), gameId, TrackData.newListTrackBuilder().build())
            }
        }
    })

    /**
     * The icon type prefers the text label over the red-point count when both are set; neither
     * gives 无.
     */
    private val moduleAdapter = ModuleAdapter { moduleBean, contentBean ->
        val iconType = if (contentBean.isShowTextBoolean()) {
            "文字标签"
        } else if (contentBean.isShowRedPointNum()) {
            "红点"
        } else {
            "无"
        }

        EventTracker.trackModuleItemClick(contentBean.name, moduleBean.moduleName, iconType)

        // Types 1 to 5 and 9 open the item's jumpUrl in a WebActivity, and a null jumpUrl does
        // nothing. Type values not listed here are tracked but trigger nothing.
        when (contentBean.type) {
            1, 2, 3, 4, 5, 9 -> {
                contentBean.jumpUrl?.let { WebActivity.jump(context, it) }
            }

            6 -> MyGiftListActivity.jump(requireActivity())
            7 -> ApplyWelfareListActivity.jump(requireActivity())
            8 -> {
                EventTracker.trackCloudOnHookClick()
                CloudOnHookActivity.jump(requireActivity())
                CloudLauncher.getInstance().isCloudOnHookShownByDefault()
            }

            10 -> XiaoHaoActivity.start(requireActivity())
            11 -> {
                // The customer service page opens first and the click count is recorded
                // afterwards.
                CustomerServiceHelper.openKefuWeb(requireActivity(), "个人中心-右上角-我的客服-点击数", 0)

                EventTracker.trackClickCount(
                    "personal_right_service_click_count",
                    "个人中心-右上角-我的客服-点击数"
                )
            }
            12 -> {
                EventTracker.trackClickCount(
                    "personal_feedback_button_click_count",
                    "个人中心-建议反馈-点击数"
                )
                // The feedback click is counted before the login check, so it is recorded even
                // when ensureLogin returns false.
                if (SessionUtils.ensureLogin(requireActivity())) {
                    WebActivity.jump(requireActivity(), "https://portal.example/suggested/feedback")
                }
            }
            13 -> SettingActivity.start(requireActivity())
            14 -> AboutActivity.start(requireActivity())
        }
    }

    /**
     * A separate subscriber object means only these two handlers are registered, not the whole
     * fragment. LoginEvent refreshes the page and LogoutEvent resets it.
     */
    private val eventSubscriber = object {
        @Subscribe
        fun onEvent(event: LoginEvent?) {
            onLoginEvent()
        }

        @Subscribe
        fun onEvent(event: LogoutEvent?) {
            onLogoutEvent()
        }
    }

    /**
     * 注册和取消事件订阅
     *
     * @param register 如果为true，则注册事件订阅，否则取消订阅
     */
    fun setEventBusRegistered(register: Boolean) {
        // Register and unregister calls have to stay paired, since EventBus rejects registering
        // the same subscriber twice. Registering also rebuilds the page from the current token
        // state, so a login or logout that happened while unsubscribed is picked up.
        if (register) {
            EventBus.getDefault().register(eventSubscriber)

            if (UserManager.getInstance().hasValidToken()) {
                showLoggedInContent()
            } else {
                resetPage()
            }
        } else {
            EventBus.getDefault().unregister(eventSubscriber)
            // Clearing on unregister lets every visible game be reported again the next time the
            // page is shown.
            exposedGameIds.clear()
        }
    }

    private fun onLoginEvent() {
        showLoggedInContent()
    }

    private fun onLogoutEvent() {
        resetPage()
    }

    /**
     * Game ids already reported by trackVisibleGameExposure; contains is a linear scan over this
     * list.
     */
    private val exposedGameIds = LinkedList<Int>()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Subscription only changes here while resumed; a hidden change while paused is handled by
        // the next onResume.
        if (isResumed) {
            // 根据隐藏状态注册或取消事件订阅
            setEventBusRegistered(!hidden)
        }
    }

    override fun onPause() {
        super.onPause()
        // When hidden, onHiddenChanged has already unregistered, so this avoids a second
        // unregister.
        if (!isHidden) {
            // 在页面暂停时取消订阅
            setEventBusRegistered(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume registers nothing; registration then comes from onHiddenChanged(false)
        // or a later resume.
        if (firstResume) {
            firstResume = false
        } else {
            if (!isHidden) {
                setEventBusRegistered(true)
            }
        }
    }

    private fun trackVisibleGameExposure() {
        fun doExpose() {
            // Only a LinearLayoutManager can report visible positions here; any other manager
            // skips tracking.
            val manager = binding.rvMyGame.layoutManager as? LinearLayoutManager ?: return
            val firstVisible = manager.findFirstVisibleItemPosition()
            val lastVisible = manager.findLastVisibleItemPosition()
            // NO_POSITION means no row is visible, for example when the list is empty.
            if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) return

            // Checks every visible position inclusively, e.g. first 0 and last 2 checks positions
            // 0, 1 and 2; rows that are neither main nor sub items are skipped.
            for (index in firstVisible..lastVisible) {
                when (gameAdapter.getItemType(index)) {
                    BaseMyItemAdapter.MyItemType.TYPE_MAIN_ITEM -> {
                        val game = gameAdapter.getMainItem(index)
                        val trackData = TrackData.newListTrackBuilder().build()
                        // A null item or an already reported id sends nothing, so scrolling back
                        // never repeats an exposure.
                        if (game != null && !exposedGameIds.contains(game.gameId)) {
                            EventTracker.trackGameExposure(
                                "new_gameload_game_view",
                                trackData.toGameJson(game.gameId.toString(), game.gameName, game.gameOs),
                                "新游戏下载安装-游戏曝光"
                            )
                            exposedGameIds.add(game.gameId)
                        }
                    }

                    BaseMyItemAdapter.MyItemType.TYPE_SUB_ITEM -> {
                        val game = gameAdapter.getSubItem(index)
                        val trackData = TrackData.newListTrackBuilder().build()
                        if (game != null && !exposedGameIds.contains(game.gameId)) {
                            EventTracker.trackGameExposure(
                                "new_gameload_game_view",
                                trackData.toGameJson(game.gameId.toString(), game.gameName, game.gameOs),
                                "新游戏下载安装-游戏曝光"
                            )
                            exposedGameIds.add(game.gameId)
                        }
                    }
                    else -> continue
                }
            }
        }

        val rv = binding.rvMyGame
        // Visible positions are only valid after layout, so when layout is pending the check waits
        // for the next layout change.
        if (ViewCompat.isLaidOut(rv) && !rv.isLayoutRequested) {
            // 全局曝光，需要布局完成后进行
            doExpose()
        } else {
            rv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Removing itself first makes this listener run only once.
                    v.removeOnLayoutChangeListener(this)
                    // 全局曝光，需要布局完成后进行
                    doExpose()
                }
            })
        }
    }

    private fun showLoggedInContent() {
        // 登录后刷新用户信息
        UserManager.getInstance().refreshUserInfo()
        viewModel.loadModules()

        // Both sections are shown again here; resetPage only empties their items.
        binding.vgMyGame.visibility = View.VISIBLE
        binding.vgMyCircle.visibility = View.VISIBLE
        circleAdapter.setLoggedIn(true)
        gameAdapter.setLoggedIn(true)
        viewModel.loadMyGame()

        // If the unread LiveData already has a value, observing it below delivers that value at
        // once to refreshObserver, which loads the list. The direct load is only needed when there
        // is no value yet.
        if (unreadCount.value == null) {
            viewModel.loadMyCircleList()
        }
        // LiveData ignores a repeat observe with the same observer and owner, so repeated logins
        // add no extra observers.
        unreadCount.observe(viewLifecycleOwner, refreshObserver)

        viewModel.subscribeRedPoint()
    }

    /**
     * Kept as one instance so resetPage can remove exactly the observer added in
     * showLoggedInContent.
     */
    private val refreshObserver = Observer<Any> {
        // 未读数变化时刷新圈子列表
        viewModel.loadMyCircleList()
    }

    /**
     * Shows the logged-out state. The adapters leave logged-in mode and drop joined items, the
     * lists are reloaded with false, and the message badge is hidden.
     */
    private fun resetPage() {
        viewModel.loadModules()

        circleAdapter.setLoggedIn(false)
        gameAdapter.setLoggedIn(false)
        // 把圈子和游戏模块清空
        circleAdapter.setMainItems(emptyList())
        gameAdapter.setMainItems(emptyList())
        viewModel.loadMyGame(false)
        viewModel.loadMyCircleList(false)

        // Stops unread changes from reloading circles while logged out.
        unreadCount.removeObserver(refreshObserver)

        // 清空现有的消息数量
        binding.tvMsgCount.visibility = View.GONE
        binding.viewMsgRedPoint.visibility = View.GONE
    }

    /**
     * Label sent with game events, chosen by which lists are non-empty; e.g. played games but no
     * recommendations give 有在玩无推荐.
     */
    private fun getGameStatusText(adapter: MyGameAdapter): String {
        return if (adapter.getMainItems().isNotEmpty()) {
            if (adapter.getSubItems().isNotEmpty()) {
                "有在玩有推荐"
            } else {
                "有在玩无推荐"
            }
        } else {
            if (adapter.getSubItems().isNotEmpty()) {
                "无在玩有推荐"
            } else {
                "无数据"
            }
        }
    }

    /**
     * The same four-way label for circles, based on joined (main) and recommended (sub) items.
     */
    private fun getCircleStatusText(adapter: MyCircleAdapter): String {
        return if (adapter.getMainItems().isNotEmpty()) {
            if (adapter.getSubItems().isNotEmpty()) {
                "有加入有推荐"
            } else {
                "有加入无推荐"
            }
        } else {
            if (adapter.getSubItems().isNotEmpty()) {
                "无加入有推荐"
            } else {
                "无数据"
            }
        }
    }

    private fun initView() {
        // One asset font is loaded and applied to both amount numbers.
        val typeface = Typeface.createFromAsset(requireContext().assets, "fonts/semiBold.ttf")
        binding.tvVoucher.typeface = typeface
        binding.tvTtb.typeface = typeface

        binding.rvMyCircle.adapter = circleAdapter
        binding.rvMyCircle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        binding.rvMyGame.adapter = gameAdapter
        binding.rvMyGame.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Every scroll re-checks the visible games; repeats are filtered out by exposedGameIds.
        binding.rvMyGame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                trackVisibleGameExposure()
            }
        })

        binding.rvModule.adapter = moduleAdapter

        // 下载/更新 浮层位置调整
        binding.downTipView.setShowTipCallBack(object : HomeDownTipView.ShowTipCallBack {
            // canShow always returns false here; the click, position and hide callbacks still act.
            override fun canShow() = false
            override fun onClick() {
                EventTracker.trackMineTabClick("我的")
            }

            override fun onPosition(
                view: View,
                layoutParams: ViewGroup.MarginLayoutParams
            ) {
                // Removing first lets the same view be re-added to this container with new layout
                // params, since addView rejects a child that still has a parent.
                binding.vgScrollContent.removeView(view)
                binding.vgScrollContent.addView(view, layoutParams)
            }

            override fun onHide(view: View) {
                binding.vgScrollContent.removeView(view)
            }
        })
    }

    /**
     * 观察数据变化并更新 UI
     */
    private fun observeViewModel() {
        // 用户基本信息
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner) { userData ->
            if (userData == null) {
                // With no user, the page shows placeholders for name, avatar, titles and assets,
                // and passes a null level to the card and colors.
                binding.tvNickname.setText("登录/注册")
                loadAvatar(R.drawable.img_user_default_head, null)
                binding.rvUserTitle.setData(arrayListOf())

                binding.tvTtb.setText("-")
                binding.tvVoucher.setText("-")

                setMemberCardByLevel(null)

                updateVipStyle(null)

                // After this, the medal only becomes visible again through MedalImageListener
                // after a successful load.
                binding.ivMedal.visibility = View.GONE
            } else {
                binding.tvNickname.setText(userData.nickname)
                loadAvatar(userData.headImg, userData.frameImg)
                // A null identity list becomes an empty one, which clears the titles.
                binding.rvUserTitle.setData(userData.memberIdentityList ?: arrayListOf())

                binding.tvTtb.setText(userData.ttbAmount.toString())
                binding.tvVoucher.setText(userData.voucherCount.toString())

                setMemberCardByLevel(userData.level)

                updateVipStyle(userData.level)

                // Only the first medal is used; a null or empty medal list gives a null url.
                val medalUrl = userData.userMedalDetailList?.firstOrNull()?.zipImg

                binding.ivMedal.load(medalUrl) {
                    listener(EmptyImageListener())
                    listener(MedalImageListener(this@MyFragment2))
                }
            }
        }

        // 我的圈子
        viewModel.getMyCircleDataValue().observe(viewLifecycleOwner) {
            // Joined circles replace the main items; recommended circles arrive separately as sub
            // items.
            circleAdapter.setMainItems(it)
        }

        // 推荐圈子
        viewModel.getRecommendCircleDataValue().observe(viewLifecycleOwner) {
            circleAdapter.setSubItems(it)
        }

        // 玩过的游戏
        viewModel.getGameInfoDataValue().observe(viewLifecycleOwner) {
            gameAdapter.setMainItems(it)
            // New items change what is visible, so exposure is checked again.
            trackVisibleGameExposure()
        }

        // 推荐游戏
        viewModel.getGameListDataValue().observe(viewLifecycleOwner) {
            gameAdapter.setSubItems(it)
            trackVisibleGameExposure()
        }

        // 模块
        viewModel.getModuleDataValue().observe(viewLifecycleOwner) {
            moduleAdapter.setModules(it)
        }

        // 消息红点
        viewModel.getRedPointDataValue().observe(viewLifecycleOwner) { baseDataModel ->
            if (baseDataModel.isFail) {
                binding.tvMsgCount.visibility = View.GONE
                binding.viewMsgRedPoint.visibility = View.GONE
            } else {
                // On success the data is cast to MessageRedPointBean; any other type would throw
                // here.
                val bean = baseDataModel.data as MessageRedPointBean

                // The count text and the dot are shown or hidden independently, each by its own
                // flag on the bean.
                binding.tvMsgCount.visibility = if (bean.showMsgCount()) View.VISIBLE else View.GONE
                binding.viewMsgRedPoint.visibility = if (bean.showRedPoint()) View.VISIBLE else View.GONE

                // Counts longer than four characters are cut to four plus an ellipsis, e.g. 12345
                // becomes 1234..., while 999+ stays as it is.
                val messageCountStr =
                    if (bean.showCountStr.length > 4) {
                        val subStr = bean.showCountStr.substring(0, 4)
                        "$subStr..."
                    } else {
                        bean.showCountStr
                    }
                binding.tvMsgCount.text = messageCountStr
            }
        }
    }

    /**
     * 根据会员等级切换特权入口和资产文字的配色
     */
    private fun updateVipStyle(level: Int?) {
        // A null level means logged out and gets the login prompt; any level, including 0, gets
        // the view-privileges text.
        val privilegeText = if (level == null) "登录领多项会员特权" else "查看特权"
        val privilegeColor: Int
        val amountColor: Int
        val labelColor: Int
        // Levels 3 to 5 share one palette; level 0, null and any unlisted level use the default
        // palette.
        when (level) {
            1 -> {
                privilegeColor = Color.parseColor("#A87943")
                amountColor = Color.parseColor("#573611")
                labelColor = Color.parseColor("#947F68")
            }
            2 -> {
                privilegeColor = Color.parseColor("#668BCC")
                amountColor = Color.parseColor("#3D4C66")
                labelColor = Color.parseColor("#7D91B2")
            }
            3, 4, 5 -> {
                privilegeColor = Color.parseColor("#76768A")
                amountColor = Color.parseColor("#ABABC2")
                labelColor = Color.parseColor("#8B8B9E")
            }
            else -> {
                privilegeColor = Color.parseColor("#586B81")
                amountColor = Color.parseColor("#113257")
                labelColor = Color.parseColor("#687E94")
            }
        }
        binding.tvViewPrivileges.text = privilegeText
        binding.tvViewPrivileges.setTextColor(privilegeColor)
        // The privilege arrow is tinted to match its text.
        binding.ivViewPrivileges.imageTintList = ColorStateList.valueOf(privilegeColor)
        binding.tvVoucher.setTextColor(amountColor)
        binding.tvTtb.setTextColor(amountColor)
        binding.tvVoucherDesc.setTextColor(labelColor)
        binding.tvTtbDesc.setTextColor(labelColor)
    }

    /**
     * 根据会员等级切换会员卡背景
     */
    private fun setMemberCardByLevel(level: Int?) {
        // Levels 0 to 5 each have their own card; null or any other value gets the not-logged-in
        // card.
        val cardRes = when (level) {
            0 -> R.drawable.img_my_member_card_silver
            1 -> R.drawable.img_my_member_card_gold
            2 -> R.drawable.img_my_member_card_diamond
            3 -> R.drawable.img_my_member_card__starlight_v1
            4 -> R.drawable.img_my_member_card__starlight_v2
            5 -> R.drawable.img_my_member_card__starlight_v3
            else -> R.drawable.img_my_member_card_silver_notlogin
        }
        binding.ivBgUserData.setImageResource(cardRes)
    }

    /**
     * 加载头像和头像框
     */
    private fun loadAvatar(avatar: Any?, frameUrl: String?) {
        // avatar is Any?, so both a drawable id and a url can be passed; a failed load falls back
        // to the default head.
        binding.ivUserIcon.load(avatar) {
            error(R.drawable.img_user_default_head)
        }
        binding.ivUserIconFrame.load(frameUrl)

        // The icon width is a share of its constraints: 0.9 without a frame, and 0.75 with one to
        // leave room for the frame.
        val params = binding.ivUserIcon.layoutParams as ConstraintLayout.LayoutParams
        // 没有头像框时头像占更大比例
        params.matchConstraintPercentWidth = if (frameUrl.isNullOrEmpty()) 0.9f else 0.75f
        // Setting the params back is what makes the view lay out again with the new percentage.
        binding.ivUserIcon.layoutParams = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root itself.
        _binding = FragmentMy2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the exposure scroll listener; initView adds a new one when the view is created
        // again.
        binding.rvMyGame.clearOnScrollListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity-scoped, so the ViewModel and its LiveData outlive this view and are shared
        // within the activity. It must be set before observeViewModel reads it.
        _myViewModel = ViewModelProvider(requireActivity()).get(MyViewModel::class.java)

        initView()
        observeViewModel()
        bindClickListeners()
    }

    /**
     * 绑定点击监听器
     */
    private fun bindClickListeners() {
        // 编辑资料
        binding.btnEdit.setOnClickListener {
            // When logged in, this opens profile editing; otherwise it opens login and also counts
            // a login-entry click. The edit click is counted either way.
            if (UserManager.getInstance().hasValidToken()) {
                UserInfoActivity.jump(requireActivity())
            } else {
                PhoneAuthActivity.jump(requireActivity())
                EventTracker.trackClickCount("personal_login_button_click_count", "个人中心-注册登录入口-点击数")
            }
            EventTracker.trackClickCount("personal_edit_information_click_count", "个人中心-编辑个人信息入口-点击量")
        }

        binding.rvUserTitle.setupAdapter(
            requireActivity(),
            SessionUtils.getUserId(),
            0,
            9,
            null
        )

        // 用户信息
        binding.vgUserIcon.setOnClickListener { openPersonalCenter() }
        // Only the nickname click counts an avatar click; the icon click opens the personal center
        // without it.
        binding.vgNickName.setOnClickListener {
            EventTracker.trackClickCount("personal_avatar_click_count", "个人中心-头像-点击量")
            openPersonalCenter()
        }

        // VIP 特权
        binding.vgViewPrivileges.setOnClickListener {
            EventTracker.trackVipClick()
            // The VIP click is counted before the login check, so it is recorded even if the page
            // does not open.
            if (!SessionUtils.ensureLogin(requireContext())) return@setOnClickListener
            WebActivity.jump(requireContext(), "https://portal.example/vip/user/home", null)
        }

        // 代金券
        binding.vgVoucher.setOnClickListener {
            EventTracker.trackVoucherClick()
            MyVoucherActivity.jump(requireActivity())
        }

        // 平台币
        binding.vgTtb.setOnClickListener {
            EventTracker.trackClickCount("personal_moneyrecharge_button_click_count", "个人中心-平台币充值入口-点击数")
            YYRechargeActivity.launch(requireActivity())
        }

        // 消息中心
        binding.btnMsg.setOnClickListener {
            EventTracker.trackMessageCenterClick()
            MessageCenterActivity.start(activity as Context, 1)
        }

        // 更多推荐圈子
        binding.vgMoreCircle.setOnClickListener {
            EventTracker.trackCircleEntry(
                null,
                null,
                null,
                getCircleStatusText(circleAdapter),
                "更多推荐圈子",
                null,
                null
            )

            // The click is tracked first; the squares page opens only after ensureLogin passes.
            if (SessionUtils.ensureLogin(requireActivity())) {
                WebActivity.jump(requireActivity(), UrlConfig.buildSquaresUrl(0))
            }
        }

        // 更多游戏
        binding.vgMoreGame.setOnClickListener {
            EventTracker.trackGameClick(
                getGameStatusText(gameAdapter),
                "更多按钮",
                null,
                null
            )
            MyGamesActivity.start(requireActivity())
        }
    }

    private fun openPersonalCenter() {
        // When logged in but no user data is stored, nothing opens and nothing is tracked.
        if (SessionUtils.ensureLoggedIn()) {
            val userData: UserData? = SessionUtils.getUserData()
            if (userData != null) {
                PersonalCenterActivity.launch(requireActivity(), userData.openid)
                EventTracker.trackPersonalCenterOpen()
            }
        } else {
            PhoneAuthActivity.jump(requireActivity())
            EventTracker.trackClickCount("personal_login_button_click_count", "个人中心-注册登录入口-点击数")
        }
    }
}
