package com.dalsalor.yiyuan.main.welfare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.ChoiceAward
import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils

/**
 * One row a gear: the user picks choiceNum of its awards. A gear with one pick swaps the pick on
 * a new tap; otherwise taps add picks until choiceNum is reached, and a tap on a picked award
 * drops it. The listener hears whether every gear has all its picks.
 */
class SelectPrizeAdapter(
    private val gears: List<ContentDataListBean>,
    private val listener: OnPrizeChangeListener?
) : RecyclerView.Adapter<SelectPrizeAdapter.GearHolder>() {

    interface OnPrizeChangeListener {
        fun onPrizeChange(isComplete: Boolean)
    }

    /** Picked award names of each gear, in tap order. */
    private val picks = List(gears.size) { ArrayList<String>() }

    fun isSelectionComplete(): Boolean =
        gears.indices.all { picks[it].size == minOf(gears[it].choiceNum, gears[it].choiceAward.size) }

    fun getSelectedChoices(): List<ChoiceAward> =
        gears.indices.map { ChoiceAward(gears[it].welfareContentId, ArrayList(picks[it])) }

    override fun getItemCount(): Int = gears.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GearHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return GearHolder(row)
    }

    override fun onBindViewHolder(holder: GearHolder, position: Int) {
        val gear = gears[position]
        val row = holder.itemView as LinearLayout
        row.removeAllViews()
        val title = TextView(row.context).apply {
            text = "充值${gear.chargeLimit}元，${gear.choiceAward.size}选${gear.choiceNum}"
            val padding = DensityUtils.dp2px(row.context, 8)
            setPadding(0, padding, 0, padding)
        }
        row.addView(title)
        val inflater = LayoutInflater.from(row.context)
        gear.choiceAward.forEach { award ->
            val item = inflater.inflate(R.layout.item_rebate_select_award, row, false)
            item.findViewById<TextView>(R.id.tv_award).text = award
            item.findViewById<ImageView>(R.id.iv_select).setImageResource(
                if (award in picks[position]) R.drawable.ic_award_selected else R.drawable.icon_award_noselect
            )
            item.setOnClickListener { toggle(position, award) }
            row.addView(item)
        }
    }

    private fun toggle(position: Int, award: String) {
        val picked = picks[position]
        val limit = gears[position].choiceNum
        when {
            award in picked -> picked.remove(award)
            limit == 1 -> {
                picked.clear()
                picked.add(award)
            }
            picked.size < limit -> picked.add(award)
            else -> return
        }
        notifyItemChanged(position)
        listener?.onPrizeChange(isSelectionComplete())
    }

    class GearHolder(view: LinearLayout) : RecyclerView.ViewHolder(view)
}
