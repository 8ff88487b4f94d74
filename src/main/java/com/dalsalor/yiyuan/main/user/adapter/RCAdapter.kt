/*
 * Shows a fixed list of six recharge amounts with price labels and keeps one of them selected. It
 * reports the chosen amount divided by ten to listener: once during construction for the first
 * amount, and again on every click after the selection is redrawn.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.databinding.ItemAsdfBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.welvezo.youxiaofugdtyz01.R
import cloud.talrolor.common.user.ext.ColorUtil2

class RCAdapter(private val activity: Activity, private val listener: (Int)->Unit):RecyclerView.Adapter<CommonVH<ItemAsdfBinding>>() {

    /**
     * amounts and labels pair by index, so both lists must keep the same length and order; for
     * example, index 2 shows 300 with "/¥30".
     */
    private val amounts = listOf(50,100,300,1000,5000,10000)

    private val labels = listOf("/¥5","/¥10","/¥30","/¥100","/¥500","/¥1000")



    private var selectedIndex = 0

    init {
        // Uses integer division, so 50 gives 5, and the caller holds the default choice's value
        // before any click.
        this.listener.invoke(this.amounts[0] / 10)
    }

    fun setSelectedIndex(index:Int){
        this.selectedIndex = index
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CommonVH<ItemAsdfBinding> {
        return CommonVH(ItemAsdfBinding.inflate(LayoutInflater.from(this.activity),parent, false))
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: CommonVH<ItemAsdfBinding>, i: Int) {
        holder.binding.tvAmount.text = this.amounts[i].toString()
        holder.binding.tvPrice.text = this.labels[i]
        // Every bind first resets the row to the unselected look, because a recycled holder may
        // still carry the selected style from another position.
        holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_round_2_gray51)
        holder.binding.selectedMark.visibility = View.GONE
        holder.binding.tvAmount.setTextColor(Color.parseColor("#191B1B"))
        holder.binding.tvPrice.setTextColor(Color.parseColor("#8A8A8F"))
        if(this.selectedIndex == i){
            holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_round_2_gray52)
            holder.binding.selectedMark.visibility = View.VISIBLE
            holder.binding.tvAmount.setTextColor(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
            holder.binding.tvPrice.setTextColor(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
        }
        // The listener captures the bind-time index i, which stays valid because the amounts list
        // never changes.
        holder.binding.root.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            this.setSelectedIndex(i)
            this.notifyDataSetChanged()
            this.listener.invoke(this.amounts[i]/10)
        }
    }

    override fun getItemCount(): Int {
        return this.amounts.size
    }
}
