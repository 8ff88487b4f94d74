/*
 * Holds the full-width topic message header binding, adding no behaviour beyond
 * RecyclerView.ViewHolder.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.TopicFullMessageHeaderBinding

class MessageTopFullViewHolder(var mBinding: TopicFullMessageHeaderBinding) :
    RecyclerView.ViewHolder(mBinding.root)
