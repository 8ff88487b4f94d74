/*
 * Holds one money card list row. setIcon shows contentView only when showDot is true and loads the
 * resource id into iconView through Glide, tied to the row's context.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.MoneyCardLotteryItemBinding
import com.bumptech.glide.Glide

class MoneyCardTypeHolder(mBinding: MoneyCardLotteryItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    val binding: MoneyCardLotteryItemBinding = mBinding

    fun setIcon(resId: Int, showDot: Boolean) {
        if (showDot) {
            binding.contentView.visibility = View.VISIBLE
        } else {
            binding.contentView.visibility = View.GONE
        }
        Glide.with(binding.root.context).load(resId).into(binding.iconView)
    }
}
