/*
 * Binds a time header row in the new-game list: it shows upTimeStr, reveals the top layout only
 * when isTop equals 1, and shows the divider only when showGameSortDivider is exactly true, so a
 * null flag hides it.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.NewGameTimeBean
import com.dalsalor.yiyuan.databinding.LayoutRecentUpdateBinding

class RecentUpdateViewHolder(context: Context, var mBinding: LayoutRecentUpdateBinding) : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(timeBean: NewGameTimeBean,position: Int){
        mBinding.tvUpTime.text = timeBean.upTimeStr
        if (timeBean.isTop == 1) {
            mBinding.layoutTop.isVisible = true
        } else {
            mBinding.layoutTop.isVisible = false
        }
        if(timeBean.showGameSortDivider == true){
            mBinding.divider.isVisible = true
        }else{
            mBinding.divider.isVisible = false
        }
    }
}
