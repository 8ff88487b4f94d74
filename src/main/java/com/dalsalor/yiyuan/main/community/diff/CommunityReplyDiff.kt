package com.dalsalor.yiyuan.main.community.diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging

/**
 * Reply rows are the same item when row type and reply id match; contents compare by equality.
 */
class CommunityReplyDiff : DiffUtil.ItemCallback<CommunityBeanPaging>() {
    override fun areItemsTheSame(oldItem: CommunityBeanPaging, newItem: CommunityBeanPaging): Boolean {
        return oldItem.type == newItem.type && oldItem.replyBean.id == newItem.replyBean.id
    }

    override fun areContentsTheSame(oldItem: CommunityBeanPaging, newItem: CommunityBeanPaging): Boolean {
        return oldItem == newItem
    }
}
