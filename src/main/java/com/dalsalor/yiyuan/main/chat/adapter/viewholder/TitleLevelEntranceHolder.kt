/*
 * Wires the title-level entrance row. A tap opens the current user's type-1 member identity page
 * in WebActivity and records a title click.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.databinding.ItemTitleLevelEntranceBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.EventTracker

class TitleLevelEntranceHolder(
    binding: ItemTitleLevelEntranceBinding
) : BaseViewHolder(binding) {

    var entranceBinding: ItemTitleLevelEntranceBinding = binding

    /**
     * The row has no tap handling until this is called.
     */
    fun bindClickListener() {
        entranceBinding.entranceView.setOnClickListener {
            // Missing user data, no identity of type 1, or an empty jumpUrl makes the tap do
            // nothing, and nothing is tracked.
            val target = UserManager.getInstance().getUserData()
                ?.memberIdentityList
                ?.firstOrNull { it.type == 1 }
                ?.takeIf { StringUtils2.isNotEmpty(it.jumpUrl) }
                ?: return@setOnClickListener
            WebActivity.jump(entranceBinding.root.context, target.jumpUrl)
            EventTracker.trackTitleClick()
        }
    }
}
