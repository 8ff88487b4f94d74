/*
 * Binds one selectable welfare-type tab in a horizontal list row. It shows the name and marks the
 * selected state through both the view's selected flag and its text color. Clicks go to the
 * adapter's listener. Margins are set so only the outermost tabs get a 17dp edge inset.
 */
package com.dalsalor.yiyuan.main.welfare.adapter.viewholder

import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.WelfareTypeSelectBean
import com.dalsalor.yiyuan.databinding.WelfareTypeItemBinding
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareTypeSelectAdapter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.webgame.R
import qsch.qtech.qtech.user.DensityUtils

class WelfareTypeItemViewHolder(val binding: WelfareTypeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindItem(bean: WelfareTypeSelectBean,size: Int,position:Int,onSelectListener:WelfareTypeSelectAdapter.OnSelectListener) {
        binding.tvName.text = bean.name
        // The selected flag lets any state-based resources on the text view follow the selection,
        // and the text color is also set explicitly below.
        binding.tvName.isSelected = bean.select

        if (bean.select) {
            binding.tvName.setTextColor(ContextCompat.getColor(binding.root.context,R.color.appColor))
        }else{
            binding.tvName.setTextColor(ContextCompat.getColor(binding.root.context,com.welvezo.youxiaofugdtyz01.R.color.color_686b6e))
        }

        binding.root.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // Both the adapter position and the bean's own position are passed, so the listener
            // can tell list order apart from the bean's index.
            onSelectListener.onSelect(position, bean.position)
        }

        val layoutParams = binding.tvName.layoutParams as RelativeLayout.LayoutParams
        // The branches are checked in order. With size 1, position 0 matches the first branch, so
        // a lone tab gets 17dp at the start and 0 at the end.
        when(position) {
            0 ->{
                layoutParams.marginStart = DensityUtils.dp2px(binding.root.context,17)
                layoutParams.marginEnd = DensityUtils.dp2px(binding.root.context,0)
            }
            size -1 ->{
                layoutParams.marginStart = DensityUtils.dp2px(binding.root.context,0)
                layoutParams.marginEnd = DensityUtils.dp2px(binding.root.context,17)
            }
            else ->{
                // Middle tabs reset both margins to 0 because holders are recycled. Without this,
                // a view that was bound as first or last would keep its 17dp inset.
                layoutParams.marginStart = DensityUtils.dp2px(binding.root.context,0)
                layoutParams.marginEnd = DensityUtils.dp2px(binding.root.context,0)
            }
        }

    }
}
