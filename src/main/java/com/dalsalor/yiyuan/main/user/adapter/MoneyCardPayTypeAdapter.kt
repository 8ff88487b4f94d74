package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPayTypeObj
import com.welvezo.youxiaofugdtyz01.R

/**
 * 省钱卡支付方式列表，单选：点击一项即选中它，默认选中第一项
 */
class MoneyCardPayTypeAdapter(private val data: List<MoneyCardPayTypeObj>) :
    RecyclerView.Adapter<MoneyCardPayTypeAdapter.Holder>() {

    /** Position of the chosen pay type in the list. */
    var selectedPosition = 0
        private set

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_pay_type_icon)
        val name: TextView = view.findViewById(R.id.tv_pay_type_name)
        val radio: RadioButton = view.findViewById(R.id.rb_pay_type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_money_card_pay_type, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.icon.setImageResource(item.icon)
        holder.name.text = item.param2
        holder.radio.isChecked = position == selectedPosition
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION || current == selectedPosition) return@setOnClickListener
            val previous = selectedPosition
            selectedPosition = current
            notifyItemChanged(previous)
            notifyItemChanged(current)
        }
    }
}
