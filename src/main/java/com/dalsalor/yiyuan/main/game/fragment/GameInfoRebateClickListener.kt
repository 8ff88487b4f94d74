package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import common.utils.ext.view.lastClickTime
import qsch.qtech.sq.analytics.EventTracker

class GameInfoRebateClickListener(
    private val view: View,
    private val clickInterval: Long,
    private val binding: FragmentGameInfoBinding,
    private val fragment: GameInfoFragment,
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val currentTimeMillis = System.currentTimeMillis()
        // Debounces clicks: one within clickInterval ms of the last accepted click is dropped,
        // unless the view is Checkable. With an interval of 500 and a last click at 1000, a click
        // at 1400 is ignored and one at 1600 runs.
        if (currentTimeMillis - view.lastClickTime > clickInterval || view is Checkable) {
            view.lastClickTime = currentTimeMillis
            val game = binding.data
            if (game != null) {
                EventTracker.trackRebateClick(game.gameName, fragment.gameId, game.rebateCount)
                // The click is tracked even with no rebates, but the welfare list opens only when
                // rebates exist.
                if (!game.emptyRebateCount()) {
                    WelfareListActivity.jump(
                        fragment.requireActivity(),
                        fragment.gameId,
                        game.gameName
                    )
                }
            }
        }
    }
}
