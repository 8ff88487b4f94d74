package com.dalsalor.yiyuan.main.game.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCloudDevicesIndicatorBinding
import qsch.qtech.qtech.user.DensityUtils

/**
 * The page dots under the cloud devices: one dot a device, the one at currentPosition drawn wide
 * and dark.
 */
class CloudDevicesIndicatorAdapter(
    private val currentPosition: Int,
    private val count: Int
) : RecyclerView.Adapter<CloudDevicesIndicatorAdapter.Holder>() {

    class Holder(val binding: ItemCloudDevicesIndicatorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemCloudDevicesIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.binding.root.context
        val selected = position == currentPosition
        val height = DensityUtils.dp2px(context, 4)
        holder.binding.root.layoutParams = holder.binding.root.layoutParams.apply {
            width = DensityUtils.dp2px(context, if (selected) 12 else 4)
            this.height = height
        }
        holder.binding.root.background = GradientDrawable().apply {
            cornerRadius = height / 2f
            setColor(if (selected) 0xFF17171A.toInt() else 0x3317171A)
        }
    }
}
