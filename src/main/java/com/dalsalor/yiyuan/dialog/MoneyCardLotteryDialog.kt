/*
 * Shows a lottery dialog for a limited money-card activity, in one of two modes chosen by
 * bean.status. With status 1, the user spends draw chances; otherwise the button offers a purchase
 * and hands control back through callBack.onClick. A draw runs a timed scroll animation on a
 * horizontal list. onTick re-posts advanceScroll every stepDuration ms until elapsedTime passes
 * totalDuration, and near the end the view model is asked for the result. The result reaches
 * onLuckyDrawResult through a LiveData observer, which stops the ticks and swaps in the winning
 * card. The shared flags drawing and resultRequested stop repeated draws and repeated requests.
 * dismiss always notifies callBack.close and cancels pending ticks.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLuckyDrawBean
import com.dalsalor.yiyuan.databinding.DialogMoneyCardLotteryBinding
import com.dalsalor.yiyuan.main.user.adapter.SaveCardTypeAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.LotteryCardViewModel
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R
import app.core.logic.web.ErrorCallback
import app.common.base.ui.callback.DialogCallback
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class MoneyCardLotteryDialog(
    private val mActivity: Activity,
    private val bean: MoneyCardLimitActivitiesBean,
    private val callBack: DialogCallback
) : Dialog(mActivity, R.style.LaunchGameDialog), ErrorCallback<String> {

    /**
     * cardIcons holds the five card drawables in order: week, month, season, half-year and year.
     * scrollItems is the growing list the adapter scrolls through.
     */
    private val binding: DialogMoneyCardLotteryBinding = DialogMoneyCardLotteryBinding.inflate(layoutInflater)
    private val cardIcons = ArrayList<Int>()
    private val scrollItems = ArrayList<Int>()
    private val handler: Handler = Handler()
    /**
     * Both values are counted in the same units that elapsedTime adds up: 2 per step, up to 250.
     */
    private val totalDuration = 250L
    private val stepDuration = 2L

    private var resultRequested = false
    private var scrollIndex = 0
    private var drawing = false
    private val tickRunnable: Runnable = Runnable { onTick() }
    private var viewModel: LotteryCardViewModel? = null
    private var adapter: SaveCardTypeAdapter? = null
    private var elapsedTime: Long = 0

    /**
     * Removing tickRunnable keeps the animation from posting further ticks after the dialog is
     * gone.
     */
    override fun dismiss() {
        callBack.close()
        handler.removeCallbacks(tickRunnable)
        drawing = false
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val window = window
        window?.setGravity(Gravity.CENTER)
        //宽度铺满，高度自适应
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.decorView?.setPadding(
            DensityUtils.dp2px(context, 20),
            0,
            DensityUtils.dp2px(context, 20),
            0
        )
        setCanceledOnTouchOutside(false)
        // The back key and outside taps cannot close the dialog, so it closes only through its
        // buttons, an error or a purchase click.
        setCancelable(false)
        initData()
        initView()
        EventTracker.reportDialogShow(bean.activityId)
    }

    /**
     * drawLottery receives this dialog as its ErrorCallback, so a failed draw shows the message
     * and closes the dialog.
     */
    override fun showErrorMsg(errorMsg: String?) {
        ToastUtils2.showToastWithContext(mActivity, "$errorMsg")
        dismiss()
    }

    // 显示抽奖结果
    private fun onLuckyDrawResult(bean: MoneyCardLuckyDrawBean?) {
        // Stops any pending tick and clears drawing, so the close button works again even when the
        // result bean is null.
        handler.removeCallbacks(tickRunnable)
        drawing = false
        bean?.run {
            // investCardType values 1 to 5 pick cardIcons[type-1]. Any other value leaves the
            // image and text unchanged, but the winning view is still shown below.
            when (investCardType) {
                1 -> {
                    Glide.with(context).load(cardIcons[0]).into(binding.winningCardImage)
                    binding.winningTipsText.text = "恭喜你抽中了周卡～"

                }

                2 -> {
                    Glide.with(context).load(cardIcons[1]).into(binding.winningCardImage)
                    binding.winningTipsText.text = "恭喜你抽中了月卡～"
                }

                3 -> {
                    Glide.with(context).load(cardIcons[2]).into(binding.winningCardImage)
                    binding.winningTipsText.text = "恭喜你抽中了季卡～"
                }

                4 -> {
                    Glide.with(context).load(cardIcons[3]).into(binding.winningCardImage)
                    binding.winningTipsText.text = "恭喜你抽中了半年卡～"
                }

                5 -> {
                    Glide.with(context).load(cardIcons[4]).into(binding.winningCardImage)
                    binding.winningTipsText.text = "恭喜你抽中了年卡～"
                }
            }
            binding.buyLotteryRoot.visibility = View.GONE
            binding.winningRoot.visibility = View.VISIBLE
            callBack.onDismiss()
        }
    }

    //开始抽奖
    private fun onDrawClick(view: View) {
        if (bean.status == 1) {
            // With status 1, a click with no chances left only shows a toast. A click during a
            // running draw still reports the click, but it does not restart the draw or use up
            // another chance.
            if (bean.awardTotal <= 0) {
                ToastUtils2.showToastWithContext(context, "你没有抽奖次数~")
                return
            }
            if (!drawing) {
                drawing = true
                elapsedTime = 0
                resultRequested = false
                advanceScroll()
                // The chance count is lowered locally when the draw starts, before any result
                // arrives, and lotteryCountText is not refreshed.
                --bean.awardTotal
            }
            EventTracker.reportDrawClick(bean.activityId)
        } else {
            callBack.onClick()
            EventTracker.reportBuyClick(bean.activityId)
            dismiss()
        }
    }

    private fun initView() {
        binding.broadcastMarquee.requestFocus()
        // The adapter is built on scrollItems, which initData has already filled, so initData must
        // run first.
        adapter = SaveCardTypeAdapter(mActivity, scrollItems)
        binding.monthlyDiscountList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.monthlyDiscountList.adapter = adapter
        //抽奖状态 和 购买状态判断
        if (bean.status == 1) {
            Constants2.limitLotteryPending = false
            binding.payTypeContainer.visibility = View.GONE
            binding.lotteryCountText.visibility = View.VISIBLE
            val text = "还剩余${bean.awardTotal}次抽奖机会"
            val spanText = SpannableString(text)
            val colorSpan = ForegroundColorSpan(ColorUtil2.getColorValue(R.color.color_FF666666))
            val redSpan = ForegroundColorSpan(Color.parseColor("#FF7575"))
            spanText.setSpan(colorSpan, 0, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The red span starts at index 3, just after the three-character prefix, and covers
            // the count's digits. For example, with awardTotal=12 it spans indices 3 to 5 and
            // colours "12".
            spanText.setSpan(
                redSpan, 3, "${bean.awardTotal}".length + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.lotteryCountText.text = spanText
            binding.startLotteryButton.text = "立即抽奖"
        } else {
            binding.payTypeContainer.visibility = View.VISIBLE
            binding.lotteryCountText.visibility = View.GONE
            binding.startLotteryButton.text = "¥${bean.money}立即抽奖"
        }
        binding.startLotteryButton.setOnClickListener(this::onDrawClick)
        binding.commitWinningButton.setOnClickListener(this::onDismissClick)
        binding.closeLotteryImage.setOnClickListener(this::onCloseClick)
        binding.payTypeContainer.setOnClickListener(this::onCallbackClick)
    }

    private fun initData() {
        // Resets the draw state and fills both icon lists before initView creates the adapter. The
        // result observer is registered here, once per onCreate.
        resultRequested = false
        cardIcons.add(R.drawable.weeks_card_lottery)
        cardIcons.add(R.drawable.month_card_lottery)
        cardIcons.add(R.drawable.season_card_lottery)
        cardIcons.add(R.drawable.half_year_card_lottery)
        cardIcons.add(R.drawable.year_card_lottery)
        scrollItems.addAll(cardIcons)
        viewModel = LotteryCardViewModel()
        drawing = false
        scrollIndex = 0
        elapsedTime = 0
        binding.broadcastMarquee.startWithList(bean.awardContentList, R.anim.right_in, R.anim.left_out)
        viewModel?.activitiesLuckyDrawLiveData?.observeForever { t -> onLuckyDrawResult(t) }
    }

    private fun onTick() {
        advanceScroll()
    }

    private fun advanceScroll() {
        // elapsedTime steps 0, 2, 4 and so on. The first value meeting elapsedTime+9 >= 250 is
        // 242, so the result is requested once, a few ticks before the animation ends.
        if (elapsedTime + 9 >= totalDuration && !resultRequested) {
            viewModel?.drawLottery(bean.activityId, this)
            resultRequested = true
        }

        // The call at 250 still scrolls and posts, making elapsedTime 252. The next call returns
        // here without posting, which ends the tick loop.
        if (elapsedTime > totalDuration) {
            return
        }

        val nextScroll = scrollIndex + 1

        // Before the index runs past the list, another copy of the five icons is appended. For
        // example, at scrollIndex 4, nextScroll 5 reaches size 5 and the list grows to 10.
        if(nextScroll >= scrollItems.size) {
            scrollItems.addAll(cardIcons)
            adapter?.notifyDataSetChanged()
        }

        binding.monthlyDiscountList.scrollBy(scrollIndex, nextScroll)

        scrollIndex = nextScroll

        handler.postDelayed(tickRunnable, stepDuration)
        elapsedTime += stepDuration
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Closing is refused while a draw is in progress, so a pending result is not lost by closing
     * the dialog.
     */
    private fun onCloseClick(view: View) {
        if (drawing) {
            ToastUtils2.showToastWithContext(context, "正在抽奖,请勿关闭~")
        } else {
            EventTracker.reportCloseClick(bean.activityId)
            dismiss()
        }
    }

    /**
     * The pay-type area acts like the purchase path: it notifies the caller and closes, without
     * reporting an event.
     */
    private fun onCallbackClick(view: View) {
        callBack.onClick()
        dismiss()
    }
}
