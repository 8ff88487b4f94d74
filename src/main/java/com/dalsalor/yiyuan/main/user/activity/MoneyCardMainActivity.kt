/*
 * Runs the money card membership screen: it loads member and limited-time activity data, shows one
 * purchase or sign-in page, and handles card purchases. queryPayState asks the view model for both
 * data sets, and the LiveData observers send the results to handleMemberInfo and
 * handleLimitActivity. Payment results arrive by three routes: the Alipay result in payHandler,
 * the payStatus result in handleBuyResult, or the order query that onResume starts. The first two
 * call paySucc, which sets Constants2.limitLotteryPending and loads the data again. The activity
 * countdown is shared with CountdownManager: handleTime stores the remaining value, onStop records
 * the time, and onResume restarts the timer minus the time spent stopped.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean
import com.dalsalor.yiyuan.bean.recharge.PayResult
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import com.dalsalor.yiyuan.bean.web.DataOfTime
import com.dalsalor.yiyuan.databinding.MoneyCardMainActivityBinding
import com.dalsalor.yiyuan.dialog.MoneyCardLotteryDialog
import com.dalsalor.yiyuan.dialog.UnSupportGameDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.main.user.fragment.MoneyCardPurchaseFragment
import com.dalsalor.yiyuan.main.user.fragment.MoneyCardSignInFragment
import com.dalsalor.yiyuan.main.user.viewmodel.AdvertViewModel
import com.dalsalor.yiyuan.main.user.viewmodel.MoneyCardMainViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.PayUtil
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.welvezo.youxiaofugdtyz01.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import core.lib.app.feature.dialog.payment.MoneyCardPurchasePopup
import app.core.logic.web.ApiResponse2
import app.common.base.ui.callback.DialogCallback
import qsch.qtech.qtech.user.CountdownManager
import qsch.qtech.qtech.user.DateUtils
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StatusBarUtils
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit
import kotlin.math.abs

class MoneyCardMainActivity : BaseActivity() {

    /**
     * Assigned at the very start of onCreate, before super.onCreate runs, so every later view
     * access can use it.
     */
    private lateinit var mBinding: MoneyCardMainActivityBinding

    private val moneyCardViewModel: MoneyCardMainViewModel by viewModels()
    private val advertViewModel: AdvertViewModel by viewModels()

    var mApi: IWXAPI? = null

    /**
     * Replaced on each showPurchasePopup call; onPause dismisses it and clears the reference.
     */
    private var purchasePopup: MoneyCardPurchasePopup? = null

    /**
     * Remembers the last value passed to setStatusBarDark, so onAppBarOffsetChanged only calls it
     * when the state flips. Starting at true means the first offset of 0 switches it to false.
     */
    private var statusBarDark = true
    /**
     * Wall-clock milliseconds of the last onStop; 0 means no stop is pending, and onResume resets
     * it after using it.
     */
    private var stopTime = 0L
    /**
     * Pages of the view pager, rebuilt on every member info update; only the first entry receives
     * advert data.
     */
    private var fragments = arrayListOf<BTBaseFragment>()
    /**
     * Stays null until member info arrives, and showPurchasePopup does nothing while it is null.
     */
    private var investCards: ArrayList<MoneyCardPurchaseBean>? = null

    /**
     * Holds the isLimitation argument of the most recent purchaseCard call, not the pay method;
     * paySucc copies it into Constants2.limitLotteryPending.
     */
    private var isWxPay = false
    /**
     * Order id of the last started payment. While it is non-empty, onResume queries the order, and
     * handleBuyResult clears it.
     */
    var wxPayOrderId = ""
    /**
     * Last remaining time reported by CountdownManager through handleTime; onResume restarts the
     * timer from this value.
     */
    private var activityTime = 0L

    //标记限时活动弹框是否已经弹出
    private var limitDialogShown = false

    /**
     * 限时活动
     */
    private var limitActivity: MoneyCardLimitActivitiesBean? = null
    /**
     * Keeps the first advert received; handleAdvert ignores later ones.
     */
    private var advertData: AdvertDataBean? = null

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = MoneyCardMainActivityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        // Resets per-screen state, so the exit dialog can show once per creation and a stale
        // countdown is not restarted.
        limitDialogShown = false
        activityTime = 0L
        stopTime = 0L
        // Constants2.limitLotteryPending is shared outside this activity, so it is reset here. A flag left
        // over from an earlier purchase must not open the lottery dialog in handleLimitActivity.
        Constants2.limitLotteryPending = false

        // Observers are registered before queryPayState starts the loads, so the first results
        // reach handleMemberInfo and handleLimitActivity.
        bindListeners()
        observeViewModels()
        queryPayState()
        val userData = UserManager.getInstance().getUserData()
        // Reports whether the stored user's money card status equals 1; nothing is tracked when
        // the user or status is null.
        userData?.investCardUserStatus?.let {
            EventTracker.trackInvestCardStatus(it.status == 1)
        }
    }

    override fun onResume() {
        super.onResume()
        // When a payment app hands control back, the pending order is queried after 800 ms. The
        // coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        if (!TextUtils.isEmpty(wxPayOrderId)) {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(800)
                moneyCardViewModel.queryOrderStatus(wxPayOrderId, this@MoneyCardMainActivity)
            }
        }
        // Restarts the countdown minus the time spent stopped. Example: activityTime 60000,
        // stopped at 1000 and resumed at 11000 gives tempTime 10000, so the timer restarts at
        // 50000. A negative difference is clamped to 0. Because this needs stopTime > 0, a pause
        // without onStop does not restart the timer here.
        if (stopTime > 0 && activityTime > 0) {
            val currentTime = System.currentTimeMillis()
            var tempTime = currentTime - stopTime
            if (tempTime < 0 || stopTime <= 0) {
                tempTime = 0
            }
            // Cleared so a later resume without a new stop does not subtract the same interval
            // again.
            stopTime = 0L
            Logger2.log(
                "获取当前的时间",
                "subTime=" + tempTime + ",tempTime=" + tempTime + ",activityTime=" + activityTime + ", countTime= " + (activityTime - tempTime)
            )
            CountdownManager.getInstance().startTimer(activityTime - tempTime, true, false)
        }
    }

    override fun onBackPressed() {
        val activity: MoneyCardLimitActivitiesBean? = limitActivity
        // The exit-time lottery dialog takes over the first back press only; after
        // limitDialogShown is set, the next press leaves normally.
        if (activity != null && !limitDialogShown
            && activity.isShow == 1 && activity.showType == 1 && activity.activityType == 1) {
            // isShow == 1：有限时活动；activityType == 1 且 showType == 1：退出（返回）时显示
            limitDialogShown = true
            showLotteryDialog(activity)
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        stopTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Any open purchase popup is closed on pause. CountdownManager is restarted with 0, and
        // onResume later rebuilds the count from activityTime.
        purchasePopup?.popupWindow?.dismiss()
        purchasePopup = null
        CountdownManager.getInstance().startTimer(0, false, true)
    }

    fun goZFBPay(requestMessage: String?) {
        // The Alipay result map is passed to payHandler as a message with what = 1001.
        GlobalScope.launch(Dispatchers.Main) {
            val payTask = PayTask(this@MoneyCardMainActivity)
            val result = payTask.payV2(requestMessage, true)
            val msg = Message()
            msg.what = 1001
            msg.obj = result
            payHandler.sendMessage(msg)
        }
    }

    @SuppressLint("HandlerLeak")
    private val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1001 -> {
                    @Suppress("UNCHECKED_CAST")
                    val data = msg.obj as Map<String, String>
                    val payResult = PayResult(data)
                    when (payResult.resultStatus) {
                        "9000" -> {
                            showToast("支付宝充值成功")
                            paySucc()
                        }
                        "6001" -> showToast("充值取消")
                        else -> showToast("充值失败")
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    fun paySucc() {
        // limitLotteryPending becomes true only when the last purchaseCard call was a limited-time one. The
        // refreshed limit data then opens the lottery dialog when its status is 1.
        Constants2.limitLotteryPending = isWxPay
        queryPayState()
    }

    private fun rechargeObserver(): Observer<RechargeWrapData> = Observer {
        handleRechargeData(it)
    }

    /**
     * The when has only an else branch, so every payType takes the same path. The order id is
     * stored before the pay starts so that onResume can query it when the user returns.
     */
    private fun handleRechargeData(it: RechargeWrapData) {
        when (it.payType) {
            else -> {
                it.data.data?.let { bean ->
                    wxPayOrderId = bean.orderId
                    PayUtil.instance.startPay(it, 1002, this)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun memberInfoObserver(): Observer<MoneyCardMemberInfoBean> = Observer {
        handleMemberInfo(it)
    }

    private fun advertObserver(): Observer<AdvertDataBean?> = Observer {
        it?.let { handleAdvert(it) }
    }

    private fun limitObserver(): Observer<MoneyCardLimitActivitiesBean> = Observer {
        it?.let { handleLimitActivity(it) }
    }

    private fun timeObserver(): Observer<DataOfTime> = Observer {
        handleTime(it)
    }

    private fun bindListeners() {
        // Starts with a non-light status bar; setupStatusBar then installs the app bar listener
        // that toggles it.
        StatusBarUtils.setLightStatusBar(this, false)
        setupStatusBar()

        mBinding.ivBack.setOnClickListener { onBackClick(it) }

        mBinding.tvRule.setOnClickListener { onRuleClick(it) }

        moneyCardViewModel.payStatus.observe(this) { handleBuyResult(it) }

        mBinding.rlLimitActivity.setOnClickListener { onLimitClick(it) }
    }

    private fun onLimitClick(it: View) {
        limitActivity?.let { activity ->
            EventTracker.trackClick(activity.activityId)
            showLotteryDialog(activity)
        }
    }

    private fun onBackClick(it: View) {
        // Same rule as onBackPressed, but the screen is closed with finish; with no limited
        // activity loaded the screen always finishes.
        limitActivity?.let { activity ->
            if (!limitDialogShown
                    && activity.isShow == 1 && activity.showType == 1 && activity.activityType == 1) {
                limitDialogShown = true
                showLotteryDialog(activity)
            } else {
                finish()
            }
        } ?: finish()
    }

    private fun onAppBarOffsetChanged(height: Float, appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Alpha is the scrolled distance divided by the status bar height. Example: height 72 and
        // offset -36 give 0.5. The status bar style changes only when alpha moves between 0 and
        // non-zero.
        val absVerticalOffset = abs(verticalOffset)
        val alpha: Float = absVerticalOffset / height
        if (alpha == 0f) {
            setHeaderAlpha(0f)
            if (statusBarDark) {
                setStatusBarDark(false)
                statusBarDark = false
            }
        } else {
            setHeaderAlpha(alpha)
            if (!statusBarDark) {
                setStatusBarDark(true)
                statusBarDark = true
            }
        }
    }

    private fun onMemberButtonClick(bean: MoneyCardMemberInfoBean, it: View) {
        // userStatus 1 is tracked as an "open" click and any other value as a "renew" click. Both
        // then open the popup with animation and with cancelable set.
        if (bean.userStatus == 1) {
            EventTracker.trackEvent(
                "newcard_Pay_click_count",
                "新省钱卡-立即开通-点击量"
            )
        } else {
            EventTracker.trackEvent(
                "newcard_renew_click_count",
                "新省钱卡-立即续费-点击量"
            )
        }
        showPurchasePopup(null, true, true, false)
    }

    private fun onRuleClick(it: View) {
        EventTracker.trackEvent(
            "newcard_rule_click_count",
            "新省钱卡-规则说明-点击量"
        )
        MoneyCardRuleActivity.start(this)
    }

    private fun setHeaderAlpha(alpha: Float) {
        // Updates both the binding's scroll alpha variable and the title background, so the header
        // fades as one.
        mBinding.setScrollAlpha(alpha)
        mBinding.vTitleBg.alpha = alpha
    }

    private fun setStatusBarDark(dark: Boolean) {
        StatusBarUtils.setLightStatusBar(this, dark)
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModels() {
        // All observers are tied to this activity's lifecycle.
        moneyCardViewModel.userData.observe(this, memberInfoObserver())
        moneyCardViewModel.payData.observe(this, rechargeObserver())
        advertViewModel.advertData.observe(this, advertObserver())
        moneyCardViewModel.limitActivitiesLiveData.observe(this, limitObserver())
        CountdownManager.getInstance().timeLiveData.observe(this, timeObserver())
    }

    private fun setupStatusBar() {
        val layoutParams = mBinding.vStatusBarTop.layoutParams
        // The status bar height sizes the top spacer and is also the scroll distance at which the
        // header reaches alpha 1.
        layoutParams.height = BTApp.getStatusBarHeight(this)
        listenAppBarOffset(layoutParams.height.toFloat())
        mBinding.vStatusBarTop.layoutParams = layoutParams
    }

    private fun handleMemberInfo(bean: MoneyCardMemberInfoBean) {
        // userStatus 0 shows the button with the renew text and the sign-in page. Any other value
        // hides the button and shows the purchase page.
        val hideInvest = bean.userStatus == 0
        val buttonText = if (bean.userStatus == 1) "立即开通" else "立即续费"

        if (hideInvest) {
            mBinding.tvOpen.visibility = View.VISIBLE
            mBinding.tvOpen.text = buttonText
        } else {
            mBinding.tvOpen.visibility = View.GONE
        }

        investCards = bean.investCardVos
        mBinding.tvOpen.setOnClickListener { onMemberButtonClick(bean, it) }

        // Example for the amount text: with receivedPtbNum 1234 the text shows 123. The prefix
        // "累计领取¥" has 5 characters, so the span from index 5 sets the amount alone to 18dp.
        if (bean.userStatus == 1) {
            mBinding.tvValidTime.text = "未开通"
            mBinding.tvReceived.text = "开通即回本，每日再领50平台币"
        } else {
            if (bean.userStatus == 0) {
                // vaildTime is multiplied by 1000 before it is formatted.
                mBinding.tvValidTime.text = "有效期至" + DateUtils.formatTime(
                    bean.vaildTime * 1000,
                    DateUtils.dateFormat
                )
            } else {
                mBinding.tvValidTime.text = "未开通"
            }
            val text = "累计领取¥" + bean.receivedPtbNum / 10
            val ss = SpannableString(text)
            ss.setSpan(AbsoluteSizeSpan(18, true), 5, ss.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            mBinding.tvReceived.text = ss
        }

        // The purchase page needs investCards to be present: the !! throws if member info lacks
        // the card list for any status other than 0.
        val fragments: ArrayList<BTBaseFragment> = if (!hideInvest) {
            arrayListOf(
                MoneyCardPurchaseFragment.newInstance(
                    investCards!!,
                    bean.monthlyTotal,
                    this
                ).also {
                    it.setPurchaseOnClickListener(object : MoneyCardPurchaseFragment.MoneyCardPurchaseListener {
                        override fun onPurchaseButton() {
                            showUnsupportedGames()
                        }

                        override fun onAdvertClick(bean: AdvertBean) {
                            openAdvert(bean)
                        }

                        override fun onPopupPurchase(position: Int, bean: MoneyCardPurchaseBean) {
                            // A purchase from the page popup is never a limited-time one, so it
                            // uses an empty activity id.
                            purchaseCard(position, "", false, bean)
                        }
                    })
                }
            )
        } else {
            arrayListOf(
                MoneyCardSignInFragment.newInstance(bean).also {
                    it.setOnSignInClickListener(object: MoneyCardSignInFragment.Listener {
                        override fun onSignInClick() {
                            showUnsupportedGames()
                        }

                        override fun onAdvertClick(bean: AdvertBean) {
                            openAdvert(bean)
                        }

                        // After a reward or a sign-in, both data sets are reloaded so that the
                        // page and the floating entry show the new state.
                        override fun onRewardSuccess() {
                            queryPayState()
                        }

                        override fun onSignInSuccess() {
                            queryPayState()
                        }
                    })
                }
            )
        }
        this.fragments = fragments
        // Each member info update replaces the adapter and its fragments.
        mBinding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments)
        mBinding.viewPager.offscreenPageLimit = 0
        // Passes the cached advert to the new first page, or starts loading one if none is cached
        // yet.
        updateFragmentAdvert()
    }

    private fun openAdvert(data: AdvertBean) {
        EventTracker.trackAdvertClick(data.id)
        val track = buildTrackData(data)
        // The advert's link type and URL choose the target; the track data carries the advert
        // title and id.
        JumpKit.openLinkTypeDirect(
            this,
            data.linkType,
            data.linkUrl,
            0,
            track
        )
    }

    private fun buildTrackData(data: AdvertBean): TrackData {
        return TrackData.createTrackData("", data.advertTitle)
            .withId(data.id.toString())
    }

    private fun listenAppBarOffset(height: Float) {
        setHeaderAlpha(0f)
        mBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(
                    height,
                    appBarLayout,
                    verticalOffset
                )
            }
        )
    }

    private fun handleAdvert(data: AdvertDataBean) {
        advertData = advertData ?: data
        updateFragmentAdvert()
    }

    private fun updateFragmentAdvert() {
        // Without advert data it starts a load and returns; the advert observer later calls this
        // method again through handleAdvert.
        val data = advertData ?: kotlin.run {
            loadAdvert()
            return
        }
        if (fragments.isEmpty()) return
        val fragment = fragments.first()
        if (fragment is MoneyCardPurchaseFragment) {
            fragment.onAdvertDataLoaded(data)
        } else if (fragment is MoneyCardSignInFragment) {
            fragment.updateAdverts(data)
        }
    }

    private fun loadAdvert() {
        advertViewModel.loadAdvertByPos("invest_card_activity", 0, this)
    }

    private fun handleLimitActivity(it: MoneyCardLimitActivitiesBean) {
        try {
            limitActivity = it
            when {
                // Branches are checked in order and the first match wins. Example: isShow 1,
                // showType 0, isCountDown 1 and countDown 3600 skip the two dialog cases and show
                // the floating entry with a running countdown.
                it.isShow == 1 && it.status == 1 && Constants2.limitLotteryPending -> {
                    //弹窗
                    showLotteryDialog(it)
                }
                it.isShow == 1 && it.activityType == 0 && it.showType == 1 -> {
                    showLotteryDialog(it)
                }
                it.isShow == 1 && it.showType == 0 && it.isCountDown == 1 && it.countDown.toLong() > 0 -> {
                    //倒计时
                    mBinding.rlLimitActivity.visibility = View.VISIBLE
                    mBinding.tvCountDown.visibility = View.VISIBLE
                    //曝光上报
                    EventTracker.trackExpose(it.activityId)
                    startCountDown(it)
                }
                (it.isShow == 1 && it.showType == 0 && it.isCountDown == 0)
                        || it.status == 1 -> {
                    //显示icon，不显示倒计时
                    mBinding.rlLimitActivity.visibility = View.VISIBLE
                    mBinding.tvCountDown.visibility = View.GONE
                    //曝光上报
                    EventTracker.trackExpose(it.activityId)
                }
                else -> mBinding.rlLimitActivity.visibility = View.GONE
            }
            // The floating icon image is chosen by the countdown fields alone, whichever branch
            // ran above.
            if (it.isCountDown == 1 && it.countDown.toLong() > 0) {
                Glide.with(this).load(R.drawable.money_card_float_icon)
                    .into(mBinding.ivLimitActivity)
            } else {
                Glide.with(this).load(R.drawable.money_card_activities_float_no_time)
                    .into(mBinding.ivLimitActivity)
            }
        } catch (e: Exception) {
            Logger2.log("---MoneyCardMainActivity---", "错误信息=$e")
        }
    }

    private fun purchaseCard(position: Int, activityId:String, isLimitation: Boolean, data: MoneyCardPurchaseBean) {
        // Position 0 buys with pay type 1. Position 1 uses pay type 2, but only if WeChat is
        // installed. Any other position is only tracked.
        val memberType = if (position == 0) 1 else 2
        // Set before the request is sent, even when the WeChat check below stops it.
        isWxPay = isLimitation
        EventTracker.trackPurchase(memberType, data.cardName)
        when(position) {
            0 -> moneyCardViewModel.buyInvestCard(data.cardId, 1, activityId, isLimitation,this)
            1 -> {
                if (SessionUtils.isWeChatInstalled(BTApp.getContext())) {
                    moneyCardViewModel.buyInvestCard(data.cardId, 2, activityId, isLimitation,this)
                } else {
                    showToast("未安装微信！")
                }
            }
        }
    }

    private fun queryPayState() {
        // Reloads both data sets; their observers redraw the page and the limited-activity entry.
        moneyCardViewModel.loadLimitActivities(this)
        moneyCardViewModel.loadMemberInfo(this)
    }

    private fun showUnsupportedGames() {
        UnSupportGameDialog.show(this, 0)
        EventTracker.trackEvent(
            "newcard_Gamelist_click_count",
            "新省钱卡-不可用名单-点击量"
        )
    }

    private fun showLotteryDialog(data: MoneyCardLimitActivitiesBean) {
        @Suppress("KotlinConstantConditions")
        MoneyCardLotteryDialog(this, data, object : DialogCallback {
            override fun close() {
                try {
                    if (data.isCountDown == 1 && data.countDown.toLong() > 0) {
                        mBinding.rlLimitActivity.visibility = View.VISIBLE
                        mBinding.tvCountDown.visibility = View.VISIBLE
                        //曝光上报
                        EventTracker.trackExpose(data.activityId)
                        startCountDown(data)
                    } else if (data.isCountDown == 0 || data.status == 1) {
                        //显示icon，不显示倒计时
                        mBinding.rlLimitActivity.visibility = View.VISIBLE
                        mBinding.tvCountDown.visibility = View.GONE
                        //曝光上报
                        EventTracker.trackExpose(data.activityId)
                    }
                } catch (e: Exception) {
                    Logger2.log("---MoneyCardMainActivity---", "关闭弹窗时错误信息=$e")
                }
            }

            override fun onShow() {
                purchaseCard(0, data.activityId, true, MoneyCardPurchaseBean(data.cardId))
            }

            override fun onClick() {
                showPurchasePopup(data, isAnim = false, cancelable = false, fromLimit = true)
            }

            override fun onDismiss() {
                moneyCardViewModel.loadLimitActivities(this@MoneyCardMainActivity)
            }

        }).show()
    }

    private fun showPurchasePopup(data:MoneyCardLimitActivitiesBean?, isAnim: Boolean, cancelable: Boolean, fromLimit: Boolean) {
        // Does nothing until member info has supplied investCards.
        investCards?.let { investCards ->
            purchasePopup = MoneyCardPurchasePopup().apply {
                show(this@MoneyCardMainActivity, mBinding.root, investCards, isAnim, cancelable)
                setPopupOnClickListener(object : MoneyCardPurchasePopup.PurchaseListener {
                    override fun onConfirm(position: Int, bean: MoneyCardPurchaseBean) {
                        // For a limited activity, the chosen position only sets the pay method;
                        // the card comes from the activity, and the popup's bean is not used.
                        if (fromLimit) {
                            data?.let {
                                purchaseCard(position, data.activityId, true, MoneyCardPurchaseBean(data.cardId))
                            }
                            EventTracker.trackLimitBuy(position, data?.activityId ?: "")
                        } else {
                            purchaseCard(position, "", false, bean)
                        }
                    }
                })
            }
        }
    }

    private fun startCountDown(data: MoneyCardLimitActivitiesBean) {
        try {
            // Timer flags are false and false here; onResume passes true for the second flag when
            // it restarts the count.
            CountdownManager.getInstance().startTimer(data.countDown.toLong(), false, false)
        } catch (e: Exception) {
            Logger2.log("MoneyCardMainActivity", "时间类型装换错误 e=$e")
        }
    }

    private fun handleBuyResult(data: ApiResponse2) {
        // Code 0 counts as success. The order id is cleared in every case, so onResume stops
        // querying it.
        if (data.code == 0) {
            showToast("购买成功")
            paySucc()
        }
        wxPayOrderId = ""
    }

    private fun handleTime(it: DataOfTime) {
        activityTime = it.time
        // A running count updates the label. Once outTime is set or the time reaches 0, the timer
        // is restarted with 0 and the entry is hidden.
        if (!it.outTime && it.time > 0) {
            mBinding.tvCountDown.text = DateUtils.formatElapsed(it.time, true)
        } else {
            CountdownManager.getInstance().startTimer(0, false, true)
            mBinding.rlLimitActivity.visibility = View.GONE
        }
    }

    companion object {
        fun start(act: Context) {
            // Opens the screen only when ensureLogin returns true.
            if (SessionUtils.ensureLogin(act)) {
                act.startActivity(Intent(act, MoneyCardMainActivity::class.java))
            }
        }

        @JvmStatic
        fun jump(context: Context) {
            start(context)
        }
    }
}
