/*
 * Sets up the header row of a new-game card. It shows the image when newGameImg is set, otherwise
 * the title, and otherwise collapses the row to zero height. When cardGameList is null it returns
 * before changing anything, so a reused holder keeps whatever it last showed.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemNewGameCardBinding
import qsch.qtech.qtech.user.StringUtils2

class NewGameCardViewHolder(var mBinding: ItemNewGameCardBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    fun bind(
        data: RecommendResultBean
    ) {
        if (data.cardGameList == null) {
            return
        }
        // The existing params object is edited in place. The cast requires the card root to sit
        // directly in a RecyclerView.
        val layoutParams = mBinding.cardRoot.layoutParams as RecyclerView.LayoutParams
        when {
            StringUtils2.isNotEmpty(data.newGameImg) -> {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                mBinding.setImageUrl(data.newGameImg)
                mBinding.setImageVisible(true)
            }
            StringUtils2.isNotEmpty(data.title) -> {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                mBinding.setTitleText(data.title)
                mBinding.setImageVisible(false)
            }
            else -> layoutParams.height = 0
        }
    }
}
