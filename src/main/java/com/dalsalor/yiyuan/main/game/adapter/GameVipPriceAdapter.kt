/*
 * Shows VIP price tiers as a stacked table whose first row is highlighted. convert sets the tier
 * on the binding, then bindVipItem finds the row's position in the adapter. From that position it
 * derives the highlight flag, the background drawable and the text colors. setTextColors resolves
 * the color resources against the row's context.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.ItemVipPriceBinding
import com.welvezo.youxiaofugdtyz01.R

import java.util.ArrayList

class GameVipPriceAdapter(data: ArrayList<GameInfoResult.DataBean.VipListBean>) : MVVMBaseQuickAdapter<GameInfoResult.DataBean.VipListBean, MVVMBaseViewHolder<ItemVipPriceBinding>>(
    data
) {
    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemVipPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convert(holder: MVVMBaseViewHolder<ItemVipPriceBinding>, item: GameInfoResult.DataBean.VipListBean) {
        holder.binding.setVipItem(item)
        //item位置为0时，表示顶部
        bindVipItem(item, holder)
    }

    fun bindVipItem(bean: GameInfoResult.DataBean.VipListBean, holder: MVVMBaseViewHolder<ItemVipPriceBinding>) {
        // The position comes from the base adapter's getItemPosition for this bean, not from the
        // holder.
        val currentPosition = getItemPosition(bean)
        holder.binding.setHighlighted(currentPosition == 0)
        // The parity of the item count anchors the alternation, so the row just above the bottom
        // always gets the normal background. With 4 items, position 1 is selected and 2 is normal;
        // with 5 items, positions 1 and 3 are normal and 2 is selected. A single item sits at
        // position 0 and gets the top background, because that check comes first.
        val even = itemCount % 2 == 0

        //背景资源
        val backgroundResource =
            if (currentPosition == 0) R.drawable.bg_item_vip_top
            else if (currentPosition == itemCount - 1) R.drawable.bg_item_vip_bottom
            else if ((currentPosition % 2 == 0 && even) || (currentPosition % 2 != 0 && !even))  R.drawable.bg_item_vip_normal
            else R.drawable.bg_item_vip_selected

        // The top row uses one color for both texts; other rows use separate level and condition
        // colors.
        if (currentPosition == 0) {
            setTextColors(holder, R.color.color_FF703C0F, R.color.color_FF703C0F)
        } else {
            setTextColors(holder, R.color.color_FF333333, R.color.color_FF666666)
        }

        // The background is set on every bind, so a recycled row never keeps the drawable of its
        // earlier position.
        holder.binding.linearLayout.background =
            ContextCompat.getDrawable(holder.binding.linearLayout.context, backgroundResource)
    }

    fun setTextColors(holder: MVVMBaseViewHolder<ItemVipPriceBinding>, levelColor: Int, conditionColor: Int) {
        holder.binding.levelText.setTextColor(ContextCompat.getColor(holder.binding.root.context, levelColor))
        holder.binding.conditionText.setTextColor(ContextCompat.getColor(holder.binding.root.context, conditionColor))
    }
}
