package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.core.logic.web.ViewClickUtils
import qsch.qtech.sq.analytics.EventTracker

/**
 * 点击优惠券事件
 */
class CouponClickListener(
  private val targetView: View,
  private val intervalMillis: Long,
  private val binding: FragmentGameInfoBinding,
  private val fragment: GameInfoFragment
) : View.OnClickListener {
  @Instrumented override fun onClick(v: View) {
    VdsAgent.onClick(this, v)
    val currClick = System.currentTimeMillis()
    val lastClickTime: Long = ViewClickUtils.getLastClickTime(targetView)
    // Taps within intervalMillis of the last one are ignored, but Checkable views always pass.
    if (currClick - lastClickTime > intervalMillis || targetView is Checkable) {
      ViewClickUtils.setLastClickTime(targetView, currClick)
      (targetView as ConstraintLayout).let {
        // Without data, neither tracking nor navigation happens. With data, the tap is always
        // tracked, and only the launch depends on a non-empty coupon count.
        binding.data?.let { infoBean ->
          EventTracker.trackCouponClick(infoBean.gameName,fragment.gameId, infoBean.giftCount)
          //跳转到优惠券页面
          if (!infoBean.emptyCouponCount()) {
            VoucherListActivity.launch(fragment.requireActivity(), fragment.gameId)
          }
        }
      }
    }
  }
}
