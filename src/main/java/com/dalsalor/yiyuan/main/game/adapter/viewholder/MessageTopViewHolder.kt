/*
 * Holds the topic message header binding for RecyclerView, adding no behaviour of its own.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.TopicMessageHeaderBinding

class MessageTopViewHolder(var mBinding: TopicMessageHeaderBinding): RecyclerView.ViewHolder(mBinding.root){

}
