/*
 * Binds one reason option: it shows the reason text, styles it as selected or default from the
 * bean's selected flag, and reports a tap to the listener.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.databinding.LayoutTwiceReasonItemBinding
import com.dalsalor.yiyuan.dialog.share.adapter.TwiceReasonAdapter
import com.welvezo.youxiaofugdtyz01.R

class TwiceReasonViewHolder(var binding: LayoutTwiceReasonItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(reasonBean: CommunityReasonBean, position:Int, listener: TwiceReasonAdapter.OnReasonSelectedListener) {
        binding.tvReason.text = reasonBean.reason
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // other state's look.
        if (reasonBean.selected) {
            binding.tvReason.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_community_reason_selected)
            binding.tvReason.setTextColor(ContextCompat.getColor(binding.root.context, com.norteria.webgame.R.color.appColor))
        } else {
            binding.tvReason.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_community_reason_default)
            binding.tvReason.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_FF8A8A8F))
        }
        // Reports the position passed to bind, not the holder's current adapter position, so the
        // list must be rebound after items move.
        binding.root.setOnClickListener { listener.onReasonSelected(position, reasonBean) }
    }
}
