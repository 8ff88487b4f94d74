package com.dalsalor.yiyuan.main.message.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvezo.youxiaofugdtyz01.R

/**
 * Fills the shared message row (icon, title, content, time and the unread badge) that the message
 * list layouts have in common. An empty badge text with unread true shows a plain dot.
 */
internal fun BaseViewHolder.bindMessageRow(
    icon: String?,
    title: String?,
    content: String?,
    time: String?,
    unread: Boolean,
    badge: String? = null
) {
    val iconView = getView<ImageView>(R.id.iv_icon)
    iconView.visibility = if (icon.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    if (!icon.isNullOrEmpty()) {
        Glide.with(iconView).load(icon).into(iconView)
    }
    setText(R.id.tv_title, title ?: "")
    setText(R.id.tv_content, content ?: "")
    setGone(R.id.tv_content, content.isNullOrEmpty())
    setText(R.id.tv_time, time ?: "")
    setText(R.id.tv_red_point, badge ?: "")
    setGone(R.id.tv_red_point, !unread && badge.isNullOrEmpty())
}
