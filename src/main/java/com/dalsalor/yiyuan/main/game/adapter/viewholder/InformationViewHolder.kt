/*
 * Wraps the game information item binding as a RecyclerView holder, with no bind logic of its own.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemGameInformationBinding

class InformationViewHolder (var informationBinding: ItemGameInformationBinding): RecyclerView.ViewHolder(informationBinding.root) {

}
