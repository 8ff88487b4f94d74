/*
 * Styles one dot of a page indicator. The divider is hidden at the last position, and only the dot
 * at currentIndex gets the bg_round_ff9d00 background. For example, with size 3 and currentIndex
 * 1, the middle dot is highlighted and position 2 has no divider.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.AdapterPlayGameIndicatorBinding
import com.welvezo.youxiaofugdtyz01.R

class PlayingIndicatorHolder(var mBinding: AdapterPlayGameIndicatorBinding): RecyclerView.ViewHolder(mBinding.root) {
    fun updateIndicator(size: Int, position: Int, currentIndex: Int) {
        if (position == size - 1) {
            mBinding.divider.visibility = View.GONE
        } else {
            mBinding.divider.visibility = View.VISIBLE
        }
        if (position == currentIndex) {
            mBinding.indicator.setBackgroundResource(R.drawable.bg_round_ff9d00)
        } else {
            mBinding.indicator.setBackgroundResource(R.drawable.bg_round_b5b5b5)
        }
    }
}
