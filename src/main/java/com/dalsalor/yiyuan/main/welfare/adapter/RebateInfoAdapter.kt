package com.dalsalor.yiyuan.main.welfare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult
import com.dalsalor.yiyuan.databinding.ItemRebateInfoBinding

/**
 * The gears of a rebate activity on its detail page: how much to charge and what it earns. Gears
 * that let the user pick awards also list the choices and how many may be picked.
 */
class RebateInfoAdapter(private val context: Context) : RecyclerView.Adapter<RebateInfoAdapter.Holder>() {

    private val gears = ArrayList<ContentDataListBean>()

    fun setData(result: RebateInfoResult) {
        gears.clear()
        gears.addAll(result.data.contentDataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = gears.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemRebateInfoBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val gear = gears[position]
        with(holder.binding) {
            viewTop.visibility = if (position == 0) View.GONE else View.VISIBLE
            tv.text = "第${position + 1}档"
            tvPrice.text = "${gear.chargeLimit}元"
            tvPrize.text = gear.award
            if (gear.choiceNum > 0 && gear.choiceAward.isNotEmpty()) {
                tvNum.visibility = View.VISIBLE
                tvNum.text = "可选${gear.choiceNum}项"
                tvContent.visibility = View.VISIBLE
                tvContent.text = gear.choiceAward.joinToString("、")
            } else {
                tvNum.visibility = View.GONE
                tvContent.visibility = View.GONE
            }
        }
    }

    class Holder(val binding: ItemRebateInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
