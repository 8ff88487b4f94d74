/*
 * Binds one GameTagBean as a selectable tag chip, picking the background and text colour from
 * isSelected and forwarding taps to onClickTag.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.ItemClassifyTagBinding
import com.welvezo.youxiaofugdtyz01.R

class ClassifyTagViewHolder(
    val binding: ItemClassifyTagBinding,
    private val onClickTag: (GameTagBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: GameTagBean) {
        val bgRes = if(data.isSelected){
            R.drawable.sort_tab_selected_bg
        }else{
            R.drawable.sort_tab_unselected_bg
        }
        val textColorRes = if(data.isSelected){
            com.norteria.webgame.R.color.appColor
        }else{
            R.color.color_FF5E5F66
        }
        binding.tagText.apply {
            background = ContextCompat.getDrawable(binding.root.context, bgRes)
            setTextColor(ContextCompat.getColor(binding.root.context, textColorRes))
            text = data.tagName
        }
        // Reports the bean bound at this moment; the holder never changes isSelected itself, so
        // the chip's look only updates when it is rebound with new state.
        binding.root.setOnClickListener {
            onClickTag.invoke(data)
        }

    }
}
