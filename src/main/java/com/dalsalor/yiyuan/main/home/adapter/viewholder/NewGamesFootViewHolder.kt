/*
 * Holds a list footer row whose only bound content is the text the caller passes to setFooterText.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutNoNewGamesBinding

class NewGamesFootViewHolder(val mBinding: LayoutNoNewGamesBinding) :
    RecyclerView.ViewHolder(mBinding.root) {
    fun setFooterText(footerString: String) {
        this.mBinding.footerText.text = footerString
    }
}
