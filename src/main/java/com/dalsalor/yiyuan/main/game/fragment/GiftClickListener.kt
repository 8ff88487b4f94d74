package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.core.logic.web.ViewClickUtils
import qsch.qtech.sq.analytics.EventTracker

class GiftClickListener(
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
        // Tracking happens before the empty check, so taps with no gifts are still reported.
        // Without data, the gift page still opens.
        binding.data?.let { infoBean->
          EventTracker.trackGiftClick(infoBean.gameName,fragment.gameId,infoBean.giftCount)
          if (infoBean.emptyGiftCount()) {
            // This returns from onClick, so an empty gift count skips the gift page.
            return
          }
        }
        //跳转到礼包页面
        fragment.openGiftPageFromStatic()
      }
    }
  }
}
