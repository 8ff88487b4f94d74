/*
 * Lays out reserve gift items as fixed-width cells, each showing an icon loaded by Glide from the
 * item's icon URL above its description text.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameReserveGiftInfo
import com.dalsalor.yiyuan.databinding.ItemGiftContentBinding
import com.bumptech.glide.Glide
import qsch.qtech.qtech.user.DensityUtils

class GiftContentAdapter(private val items: List<GameReserveGiftInfo.ContentExtendList>) : RecyclerView.Adapter<GiftContentAdapter.Holder>() {
    class Holder(val binding: ItemGiftContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int
        = this.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder
        = Holder(ItemGiftContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Each bind sizes the cell to a third of the screen width minus 72dp, using integer division:
     * on a 1080px screen where 72dp converts to 216px, the width is (1080 - 216) / 3 = 288px.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        //设置宽度，屏幕宽度-起始和结尾margin再除以显示数量
        holder.binding.root.layoutParams.width = (DensityUtils.getScreenWidth(holder.binding.root.context) - DensityUtils.dp2px(holder.binding.root.context, 72))/3

        val gift = this.items[position]
        Glide.with(holder.binding.root.context)
            .load(gift.giftIconExtend)
            .into(holder.binding.ivIcon)
        holder.binding.tvDesc.text = gift.giftContentExtend
    }

}
