package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import common.core.app.chat.helper.circle.GameTypeManager
import app.core.logic.web.ViewClickUtils

class EnterGameClickListener(
  private val targetView: View,
  private val intervalMillis: Long,
  private val binding: FragmentGameInfoBinding,
  private val fragment: GameInfoFragment
) : View.OnClickListener {
  @Instrumented override fun onClick(v: View) {
    VdsAgent.onClick(this, v)
    val currClick = System.currentTimeMillis()
    val lastClickTime: Long = ViewClickUtils.getLastClickTime(targetView)
    // Clicks within intervalMillis of the last recorded one are dropped, but Checkable views
    // always pass.
    if (currClick - lastClickTime > intervalMillis || targetView is Checkable) {
      // The time is recorded before the work, so a failed click still throttles the next tap.
      ViewClickUtils.setLastClickTime(targetView, currClick)
      (targetView as RelativeLayout).let {
        // Nothing opens while the binding has no game data.
        binding.data?.let { infoBean ->
          val gameId = infoBean.gameId
          GameTypeManager.openEnter(
            fragment.requireActivity(), JumpEnterBean.createJumpBean(
              gameId, 1, 1,
              NimEnterSourceType.GAME_INFO
            )
          )
        }
      }
    }
  }
}
