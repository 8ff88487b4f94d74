/*
 * Shows profile labels, one row per list entry with no footer. Each bind passes the label, the
 * total count and the current listener to PersonalLabelViewHolder, which handles clicks.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalLabelsBean
import com.dalsalor.yiyuan.databinding.ItemPersonalLabelLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalLabelViewHolder

class PersonalLabelAdapter(
        var labelsList: ArrayList<PersonalLabelsBean>
) : RecyclerView.Adapter<PersonalLabelViewHolder>() {
    /**
     * The listener is null until setOnLabelClickListener is called, and rows bound before then
     * receive null.
     */
    private var labelListener: OnLabelClickListener? = null


    override fun getItemCount(): Int {
        // An empty list shows no rows.
        return labelsList.size
    }


    fun setOnLabelClickListener(listener: OnLabelClickListener) {
        this.labelListener = listener
    }

    interface OnLabelClickListener {
        fun onLabelClick(label: PersonalLabelsBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalLabelViewHolder {

        return PersonalLabelViewHolder(
                ItemPersonalLabelLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
        )
    }

    override fun onBindViewHolder(holder: PersonalLabelViewHolder, position: Int) {
        val item = labelsList[position]
        // The listener is read at bind time, so setting it later affects only rows bound
        // afterwards.
        holder.bindData(item, labelsList.size, labelListener)
        // Bound values are applied immediately rather than on the next frame.
        holder.binding.executePendingBindings()
    }
}
