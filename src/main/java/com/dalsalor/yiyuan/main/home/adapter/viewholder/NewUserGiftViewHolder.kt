/*
 * Shows a new-user gift card in a list and keeps its claim button, price and countdown current.
 * bind stores the gift in gift and renders it once through updateStatus. startTimer then re-runs
 * updateStatus on the main thread every second until cancelTimer or a later startTimer disposes
 * the subscription. updateStatus picks the button state, the countdown target and the price.
 * updatePrice writes the shown amount into giftAmount, which the claim click reports. startTimer
 * also reports the countdown state, throttled through lastReportTime.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean
import com.dalsalor.yiyuan.databinding.ItemNewUserGiftBinding
import com.dalsalor.yiyuan.dialog.NotJoinGameDialog
import com.welvezo.youxiaofugdtyz01.R
import java.util.concurrent.TimeUnit
import qsch.qtech.qtech.user.RxResponseTransformers
import app.common.base.binding.ImageBindings
import qsch.qtech.sq.analytics.EventTracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class NewUserGiftViewHolder(
    val binding: ItemNewUserGiftBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Zero-pads to two digits: 7 gives "07", 12 stays "12"; updateStatus never passes a negative
     * value here.
     */
    private fun padTime(time: Long): String {
        return if (time < 10) "0$time" else "$time"
    }

    // 倒计时订阅
    private var timerDisposable: Disposable? = null

    /**
     * 取消倒计时
     */
    fun cancelTimer() {
        RxResponseTransformers.disposeQuietly(timerDisposable)
    }

    /**
     * 更新倒计时显示
     */
    private fun updateCountdown(timeLeft: Long) {
        // The cut-off is 86,400,000 ms (one day); exactly 24 hours takes the else branch and shows
        // 24:00:00.
        if (timeLeft > 24 * 60 * 60 * 1000) {
            // 超过24小时，显示X天X小时
            binding.llyCountdown.isVisible = false
            binding.tvCountdown.isVisible = true

            // Minutes are dropped: 90,000,000 ms gives days 1 and hours (3,600,000 / 3,600,000) =
            // 1, shown as "1天1小时".
            val days = timeLeft / (24 * 60 * 60 * 1000)
            val hours = (timeLeft % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
            binding.tvCountdown.text = "${days}天${hours}小时"
        } else {
            // 显示 HH:MM:SS 格式（不超过24小时）
            binding.llyCountdown.isVisible = true
            binding.tvCountdown.isVisible = false

            // Example: 3,723,000 ms gives hours 1, minutes 123,000 / 60,000 = 2 and seconds 3,000
            // / 1000 = 3, shown as 01:02:03.
            val hours = timeLeft / (60 * 60 * 1000)
            val minutes = (timeLeft % (60 * 60 * 1000)) / (60 * 1000)
            val seconds = (timeLeft % (60 * 1000)) / 1000

            binding.hourText.text = padTime(hours)
            binding.minuteText.text = padTime(minutes)
            binding.secondText.text = padTime(seconds)
        }
    }

    /**
     * When b is true, the normal total is shown struck through and the big total becomes the
     * current price; otherwise only the normal total shows. Either way, giftAmount records the
     * amount now displayed.
     */
    fun updatePrice(gift: NewUserGiftBean, b: Boolean) {
        if (b) {
            binding.tvDiscardPrice.text = "${gift.normalGiftTotal}元"
            binding.tvDiscardPrice.paintFlags = binding.tvDiscardPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvCurrentPrice.text = "${gift.bigGiftTotal}元"
            binding.tvCurrentPrice.isVisible = true
            binding.tvDiscardPrice.isVisible = true
            giftAmount = gift.bigGiftTotal
        } else {
            binding.tvCurrentPrice.isVisible = true
            binding.tvDiscardPrice.isVisible = false
            binding.tvCurrentPrice.text = "${gift.normalGiftTotal}元"
            giftAmount = gift.normalGiftTotal
        }
    }

    fun startTimer() {
        RxResponseTransformers.disposeQuietly(timerDisposable)
        // Any earlier subscription is disposed first, so repeated calls never stack tickers. The
        // first tick comes after one second, and until then the display is whatever bind drew.
        // Errors are swallowed by the empty handler.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _: Long ->
                    gift?.let { updateStatus(it) }
                },
                { }
            )
        // Tracking mirrors updateStatus. Claimed gives status 3, subtype 0. Completed but
        // unclaimed gives 2, 0. Unfinished before bigEndTime gives 1, 1 with the big total.
        // Unfinished after bigEndTime gives 1, 2 with the normal total. Nothing is reported while
        // gift is null, that is, before bind.
        gift?.let {
            val trackSubType: Int
            val trackStatus: Int
            val myAmount: Long
            if (it.isGet) {
                trackSubType = 0
                trackStatus = 3
                myAmount =
                    if (it.isBig == 1) {
                        it.bigGiftTotal
                    } else {
                        it.normalGiftTotal
                    }
            } else {
                if (it.downStatus == 2) {
                    trackSubType = 0
                    trackStatus = 2
                    myAmount =
                        if (it.isBig == 1) {
                            it.bigGiftTotal
                        } else {
                            it.normalGiftTotal
                        }
                } else {
                    if (System.currentTimeMillis() < (it.bigEndTime)) {
                        trackSubType = 1
                        trackStatus = 1
                        myAmount = it.bigGiftTotal
                    } else {
                        trackSubType = 2
                        trackStatus = 1
                        myAmount = it.normalGiftTotal
                    }
                }
            }
            // Track
            if (lastReportTime < System.currentTimeMillis() - 200) {
                lastReportTime = System.currentTimeMillis()
                EventTracker.trackCountdown(
                    trackStatus,
                    trackSubType,
                    myAmount
                )
            }
        }
    }

    var lastReportTime = 0L

    /**
     * Set by bind and read by each timer tick and by the rule-button click.
     */
    var gift: NewUserGiftBean? = null

    init {
        // 规则按钮点击：展示未参与的游戏列表
        binding.ivRule.setOnClickListener {
            val current = gift
            // Opens the dialog only for a non-empty list, matching the rule button's visibility
            // set in bind.
            if (current != null && current.notJoinGameList.isNotEmpty()) {
                val context: Context = it.context
                val dialog = NotJoinGameDialog(context, current.notJoinGameList)
                dialog.show()
            }
        }
    }

    /**
     * 更新状态显示
     */
    private fun updateStatus(gift: NewUserGiftBean) {
        val context = itemView.context
        val now = System.currentTimeMillis()

        // 判断是否完成（downStatus 2=完成）
        if (gift.downStatus == 2) {
            // 完成状态
            if (gift.isGet) {
                // 已领取
                binding.claimText.isEnabled = false
                binding.claimText.text = "已领取"
                binding.claimText.setTextColor(ContextCompat.getColor(context, R.color.color_bc7e7e))
            } else {
                // 未领取
                binding.claimText.isEnabled = true
                binding.claimText.text = "领取"
                binding.claimText.setTextColor(Color.WHITE)
            }

            // 隐藏倒计时区域
            binding.llyCountdown.isVisible = false
            // Once the task is complete, updateCountdown is not called, so both countdown views
            // stay hidden.
            binding.tvCountdown.isVisible = false

            // A completed task keeps whichever price isBig says was earned.
            updatePrice(gift, gift.isBig == 1)
            // 设置描述区域
            binding.statusText.text = if (gift.isBig == 1) {
                "红包已膨胀"
            } else {
                "任务已完成 "
            }

        } else {
            // 未完成状态
            binding.claimText.isEnabled = false
            binding.claimText.text = "未完成"
            binding.claimText.setTextColor(ContextCompat.getColor(context, R.color.color_bc7e7e))

            // 显示倒计时
            if (now < gift.bigEndTime) {
                // 膨胀倒计时中，倒计时至 bigEndTime
                binding.statusText.text = "红包限时膨胀 "
                // bigEndTime - now is positive in this branch; the expanded price is forced while
                // the expansion window is open.
                updateCountdown(gift.bigEndTime - now)
                updatePrice(gift, true)
            } else {
                // 膨胀已结束，倒计时至 endTime
                binding.statusText.text = "红包限时领取 "
                // Clamped at zero, so after endTime the row shows 00:00:00 and the claim button
                // stays disabled.
                updateCountdown(maxOf(0L, gift.endTime - now))
                updatePrice(gift, false)
            }
        }
    }

    /**
     * Last amount written by updatePrice; after each timer tick it tracks the price currently
     * shown.
     */
    var giftAmount = 0L

    /**
     * 绑定数据
     *
     * @param data 新用户礼包数据
     * @param callback 领取按钮点击回调
     */
    fun bind(data: NewUserGiftBean, callback: (NewUserGiftBean) -> Any) {
        val context = itemView.context

        // 加载图标
        ImageBindings.loadImage(
            binding.ivIcon,
            data.awardIcon,
            ContextCompat.getDrawable(context, R.drawable.ic_red_packet)
        )

        // 设置标题
        binding.titleText.text = data.taskDesc

        // 更新状态显示
        this.gift = data
        // Draws the state immediately instead of waiting up to a second for the first timer tick.
        updateStatus(data)

        // 未完成按钮点击 - 禁用状态，无需处理（isEnabled=false 时不会触发点击）
        // 领取按钮点击
        binding.claimText.setOnClickListener {
            // The listener is replaced on every bind, so it always captures the current data. The
            // tracked amount is whatever giftAmount holds at click time.
            callback(data)
            EventTracker.trackClaim(giftAmount)
        }

        // 显示/隐藏规则View（当 notJoinGameList 非空时显示）
        binding.ivRule.isVisible = data.notJoinGameList.isNotEmpty()
    }
}
