package com.dalsalor.yiyuan.main.welfare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult
import com.dalsalor.yiyuan.databinding.ItemRebateInfoBinding

/**
 * The gears of the rebate an application joined. Activity type 4 counts all charges in the
 * activity's time, the others a single charge.
 */
class JoinRebateInfoAdapter(
    private val context: Context,
    private val result: JoinRebateInfoResult,
    private val activityType: Int
) : RecyclerView.Adapter<JoinRebateInfoAdapter.Holder>() {

    override fun getItemCount(): Int = result.contentDataListV2.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemRebateInfoBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val gear = result.contentDataListV2[position]
        with(holder.binding) {
            viewTop.visibility = if (position == 0) View.GONE else View.VISIBLE
            tv.text = if (activityType == 4) "活动期内充值" else "单笔充值"
            tvPrice.text = "${gear.chargeLimit}元"
            tvPrize.text = gear.award
            tvNum.visibility = if (gear.choiceNum > 0) View.VISIBLE else View.GONE
            tvNum.text = "${gear.choiceAward.size}选${gear.choiceNum}"
            tvContent.visibility = if (gear.choiceAward.isEmpty()) View.GONE else View.VISIBLE
            tvContent.text = gear.choiceAward.joinToString("、")
        }
    }

    class Holder(val binding: ItemRebateInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
