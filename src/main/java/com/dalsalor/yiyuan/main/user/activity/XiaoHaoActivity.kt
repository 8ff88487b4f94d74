/*
 * Lists the logged-in user's game sub-accounts grouped by game, and lets each one be recycled for
 * platform coins or exchanged for points, with an optional guide-game banner on top. onCreate
 * binds the layout, wires the click listeners and observes the view model's LiveData, then asks
 * for the list; observeGuideGame asks for the banner data. Every list emission rebuilds the
 * container as a game header, one row per account and a grey spacer. Row buttons open
 * NewXiaoHaoDialog with type 1 (recycle) or 2 (exchange), and confirming calls the view model.
 * Each result emission and the EventBus subscriber reload the list.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.xiaohao.DescXiaoHaoDialogBean
import com.dalsalor.yiyuan.bean.xiaohao.GuideGameBean
import com.dalsalor.yiyuan.bean.xiaohao.XHBean
import com.dalsalor.yiyuan.databinding.ActXiaohaoBinding
import com.dalsalor.yiyuan.databinding.XiaohaoGameBinding
import com.dalsalor.yiyuan.databinding.XiaohaoItemBinding
import com.dalsalor.yiyuan.dialog.NewXiaoHaoDialog
import com.dalsalor.yiyuan.main.user.viewmodel.XHVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R
import kotlin.jvm.internal.Ref
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.user.DensityUtils
import app.common.base.binding.GameSuffixBindings
import qsch.qtech.sq.analytics.EventTracker

class XiaoHaoActivity : BaseActivity() {

    val xhvm: XHVM by viewModels()

    var mBinding: ActXiaohaoBinding? = null
    /**
     * Filled only by the guide-game observer and passed to every confirm dialog. It stays empty
     * until a guide arrives, and is reset to empty when the guide is null.
     */
    private var maxWelfare: String = ""
    /**
     * Read by the banner click at click time. The null-guide branch does not clear it, so it can
     * keep an earlier value while the banner is hidden.
     */
    private var jumpUrl = ""


    override fun finish() {
        super.finish()
    }

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    companion object {

        /**
         * Does nothing when SessionUtils.ensureLogin returns false; the screen opens only after
         * that check passes.
         */
        fun start(act: Activity) {
            if (!SessionUtils.ensureLogin(act)) return
            act.startActivity(Intent(act, XiaoHaoActivity::class.java))
        }

        fun startFromContext(context: Context) {
            if (!SessionUtils.ensureLogin(context)) return
            context.startActivity(Intent(context, XiaoHaoActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as the content view before super.onCreate, so the views
        // already exist when BaseActivity.onCreate runs.
        mBinding = ActXiaohaoBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        super.onCreate(savedInstanceState)
        mBinding?.titleLayout?.setTitleText("小号回收")

        mBinding?.tvRecycleRecord?.setOnClickListener {
            XiaoHaoJiLuAct.start(this)
            EventTracker.trackCount(
                "personal_recovery_recoveryrecord_click_count",
                "个人中心-小号回收页-回收记录-点击数"
            )
        }


        mBinding?.tvRule?.setOnClickListener {
            WebActivity.jump(this, "https://h5.example/protocol/account/recycle")

            EventTracker.trackCount(
                "personal_recovery_rule_click_count",
                "个人中心-小号回收页-规则说明-点击数"
            )
        }

        mBinding?.llExchangeCenter?.setOnClickListener {
            EventTracker.trackExchangeCenterClick()
            WebActivity.jump(this, "https://h5.example/transfer/game/center")
        }

        // Each emission rebuilds the whole list through getData, so the screen shows only the
        // latest data.
        xhvm.data.observe(this) {
            getData(it)
        }


        // The response is not read. Any emission shows the success toast and reloads the list.
        xhvm.recycleResultLiveData().observe(this, { response ->
            showToast("回收成功")
            xhvm.loadRecycleList(this)
        })

        // Besides the toast and the reload, each exchange result also opens the exchange-center
        // page.
        xhvm.exchangeResultLiveData().observe(this, { response ->
            showToast("兑换成功")
            xhvm.loadRecycleList(this)
            WebActivity.jump(this, "https://h5.example/transfer/game/center")
        })

        // First list request. The guide banner is requested separately, at the end of
        // observeGuideGame.
        xhvm.loadRecycleList(this)
        EventTracker.trackPageOpen()
        observeGuideGame()

    }

    override fun onResume() {
        super.onResume()

        EventTracker.trackCount(
            "recovery_pageview_count", "小号回收页-浏览量"
        )

    }

    /**
     * Runs on the main thread for events posted with this tag. The string payload is ignored and
     * the list is just reloaded.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "shuhuichenggong")
    fun shuhui_succ(
        events: String,
    ) {
        // 重新请求数据
        xhvm.loadRecycleList(this)
    }

    fun observeGuideGame() {
        // A mutable holder lets the click listener below see the latest guide bean that the
        // observer stores later.
        var gameBean: Ref.ObjectRef<GuideGameBean?> = Ref.ObjectRef()
        // Opens the jumpUrl current at click time. The click is tracked only once a non-null guide
        // bean has been stored.
        mBinding?.tvGuideGo?.setOnClickListener {
            WebActivity.jump(this, jumpUrl)
            gameBean.element?.let { guide ->
                EventTracker.trackGuideGameClick(
                    guide.gameId,
                    guide.gameName
                )
            }
        }
        xhvm.guideGameLiveData().observe(this) {
            try {
                // A null guide clears maxWelfare and hides the banner, but leaves gameBean and
                // jumpUrl as they were.
                if (it == null) {
                    this.maxWelfare = ""
                    mBinding?.layoutGuideGame?.isVisible = false
                    return@observe
                }
                // The fields are assigned before the jumpUrl check. So a guide with an empty
                // jumpUrl keeps the banner hidden but still supplies maxWelfare to later dialogs.
                gameBean.element = it
                this.jumpUrl = it.jumpUrl
                this.maxWelfare = it.maxWelfare
                if (!StringUtils2.isNotEmpty(it.jumpUrl)) {
                    //隐藏
                    mBinding?.layoutGuideGame?.isVisible = false
                    return@observe
                }
                //展示
                mBinding?.layoutGuideGame?.isVisible = true
                mBinding?.tvMaxWelfare?.text = it.maxWelfare
                mBinding?.tvGamePrefix?.text = it.gamePrefix

                // The welfare label and its value are hidden or shown together, depending on
                // whether maxWelfare is empty.
                if (!StringUtils2.isNotEmpty(it.maxWelfare)) {
                    mBinding?.tvWelfareLabel?.isVisible = false
                    mBinding?.tvMaxWelfare?.isVisible = false
                } else {
                    mBinding?.tvWelfareLabel?.isVisible = true
                    mBinding?.tvMaxWelfare?.isVisible = true

                }
                if (!StringUtils2.isNotEmpty(it.gameSuffix)) {
                    mBinding?.tvGameSuffix?.isVisible = false
                } else {
                    mBinding?.tvGameSuffix?.isVisible = true
                    mBinding?.tvGameSuffix?.text = it.gameSuffix
                }
                mBinding?.ivGameIcon?.let { iconView -> Glide.with(this).load(it.gameIcon).into(iconView) }

                EventTracker.trackGuideGameExpose(it.gameId, it.gameName)

            } catch (e: Exception) {
                // Any exception while filling the banner hides it. Fields already assigned above
                // keep their new values.
                mBinding?.layoutGuideGame?.isVisible = false
            }
        }
        // Requested only after the observer is registered, so the result is not missed.
        xhvm.loadGuide()
    }


    fun getData(t: XHBean?) {
        // A null bean or a null dataList leaves the current rows untouched. An empty list still
        // clears them and shows the empty view.
        val dataListBean = t?.dataList ?: return

        mBinding?.llContainer?.removeAllViews()
        if (dataListBean.size > 0) {
            // INVISIBLE hides the empty view but keeps its space in the layout.
            mBinding?.llEmpty?.visibility = View.INVISIBLE
        } else {
            mBinding?.llEmpty?.visibility = View.VISIBLE
        }

        // Example: with two games holding 3 and 1 accounts, the container gets a header, 3 rows, a
        // 10dp spacer, a header, 1 row and a 52dp footer, which is 8 children.
        for (i in dataListBean.indices) {
            val date = dataListBean[i]
            addOneGame(date)

            val subItems = date.dataList
            subItems?.forEach {
                addSubItem(
                    it.nickname,
                    it.payMoney,
                    it.recyclePtb,
                    it.gameUserId,
                    it,
                    date.gameId.toString(),
                    date.gameName
                )
            }

            // Only the last game gets the footer spacer; every other game gets a plain gap.
            addEmptyColorItem(i == dataListBean.size - 1)
        }
    }


    /**
     *  增加一个游戏item
     */
    fun addOneGame(date: XHBean.DataListBeanX) {
        val filed = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val view = XiaohaoGameBinding.inflate(layoutInflater)
        // The header shows the name prefix. The suffix view is handed to GameSuffixBindings along
        // with gameNameSuffix.
        view.tvGameName.text = date.gameNamePrefix.toString()
        view.ivGameIcon.apply {
            Glide.with(this@XiaoHaoActivity)
                .load(date.gameIcon)
                .into(view.ivGameIcon)
        }

        GameSuffixBindings.hideGameSuffix(view.tvGameSuffix, date.gameNameSuffix)
        mBinding?.llContainer?.addView(view.root, filed)

    }

    /**
     * 增加一个带颜色的空item
     */
    fun addEmptyColorItem(lastItem: Boolean) {
        // The last spacer is 52dp and carries the "no more content" text. Every other spacer is a
        // blank 10dp gap.
        val height = if (lastItem) DensityUtils.dp2px(this, 52) else DensityUtils.dp2px(this, 10)
        val filed = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            height
        )
        val view = TextView(this)
        view.setBackgroundColor(Color.parseColor("#F5F5F6"))

        if (lastItem) {
            view.gravity = Gravity.CENTER
            view.text = "没有更多内容"
            view.textSize = 12f
            view.setTextColor(Color.parseColor("#8A8A8F"))
        }

        mBinding?.llContainer?.addView(view, filed)
    }


    fun addSubItem(
        nickname: String,
        payMoney: String,
        recyclePtb: String,
        gameUserId: String,
        bean: XHBean.DataListBeanX.DataListBean,
        gameid: String,
        gamename: String
    ) {
        val filed = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // One row per account. Both button listeners capture this call's arguments, so each button
        // acts on its own account.
        val view = XiaohaoItemBinding.inflate(layoutInflater)
        view.tvNickname.text = nickname
        // With payMoney "6" this shows "¥6". The account and exchange amounts below use full-width
        // brackets, e.g. "（¥12）"; the coins and points say what they are, e.g. "回收可得2平台币".
        view.tvPayMoney.text = "¥$payMoney"
        view.tvRecyclePtb.text = "回收可得${recyclePtb}平台币"
        view.tvAccountPayMoney.text = "（¥" + bean.accountPayMoney + "）"
        view.tvExchangeScore.text = "兑换可得${bean.exchangeScore}积分"
        view.tvExchangePayMoney.text = "（¥" + bean.exchangePayMoney + "）"

        // Tracks the click, then opens a type 1 dialog whose body string is formatted with the
        // nickname and bean.recyclePtb.
        view.btnRecycle.setOnClickListener {
            EventTracker.trackRecycleClick(
                gameid,
                gamename
            )
            showConfirmDialog(
                DescXiaoHaoDialogBean(
                    firstDesc = getString(R.string.youxiaofu_xiaohao_dialog_title),
                    secondDesc = getString(R.string.youxiaofu_xiaohao_dialog_recycle_content).format(
                        nickname,
                        bean.recyclePtb
                    ),
                    noRecycleTv = getString(R.string.youxiaofu_xiaohao_dialog_recycle_no),
                ),
                gameid,
                gamename,
                bean,
                1
            )
        }
        // Same flow as recycle, but the body is formatted with exchangeScore and the dialog type
        // is 2.
        view.btnExchange.setOnClickListener {
            EventTracker.trackExchangeClick(
                gameid,
                gamename
            )
            showConfirmDialog(
                DescXiaoHaoDialogBean(
                    firstDesc = getString(R.string.youxiaofu_xiaohao_dialog_title),
                    secondDesc = getString(R.string.youxiaofu_xiaohao_dialog_turn_around_content).format(
                        nickname,
                        bean.exchangeScore
                    ),
                    noRecycleTv = getString(R.string.youxiaofu_xiaohao_dialog_turn_around_no),
                ),
                gameid,
                gamename,
                bean,
                2
            )
        }

        mBinding?.llContainer?.addView(view.root, filed)

    }


    /**
     * 回收/兑换 的二级弹框
     *
     * @param bean         dialog需要显示的数据bean
     * @param type         1：回收        2：兑换
     */
    fun showConfirmDialog(
        bean: DescXiaoHaoDialogBean,
        gameid: String,
        gamename: String,
        dataBean: XHBean.DataListBeanX.DataListBean,
        type: Int
    ) {
        // The dialog gets maxWelfare as it stands when the button is tapped, which is empty if no
        // guide has loaded yet.
        val dialog = NewXiaoHaoDialog(this, maxWelfare, type, bean,
            object : NewXiaoHaoDialog.RecycleListener {
                override fun onConfirm() {
                    // The confirm action is chosen by type: 1 recycles and 2 exchanges, and any
                    // other value does nothing. The results come back through the LiveData
                    // observed in onCreate.
                    when (type) {
                        1 -> xhvm.recycleGame(
                            dataBean.gameUserId,
                            gameid,
                            gamename,
                            dataBean.recyclePtb,
                            this@XiaoHaoActivity
                        )
                        2 -> xhvm.exchange(
                            dataBean.gameUserId,
                            gameid,
                            gamename,
                            dataBean.exchangeScore,
                            this@XiaoHaoActivity
                        )
                    }
                }

                override fun onCancel() {
                    // The cancel action only tracks the choice, passing the same constant
                    // arguments for both types. For type 2 it also opens the exchange-center page.
                    when (type) {
                        1 -> {
                            EventTracker.trackRecycleConfirm(
                                gameid,
                                gamename,
                                2,
                                dataBean.recyclePtb,
                                2
                            )
                        }

                        2 -> {

                            EventTracker.trackExchangeConfirm(
                                gameid,
                                gamename,
                                2,
                                dataBean.exchangeScore,
                                2
                            )
                            WebActivity.jump(
                                this@XiaoHaoActivity,
                                "https://h5.example/transfer/game/center"
                            )

                        }
                    }
                }
            })
        // The dialog is created fresh on every tap and is not kept in a field.
        dialog.show()
    }

}
