package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.databinding.TabSubjectLabelLayoutBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.SubjectLabelViewHolder

/**
 * The label tabs of a topic page. The tab at [selectedPosition] is drawn as selected; a click
 * selects the tapped tab and reports its position and label.
 */
class SubjectLabelAdapter(
    private var selectedPosition: Int,
    private val topic: GameTopicBean.DataBeanX,
    private val labels: List<GameTopicBean.DataBeanX.SubjectLabel>,
    private val onLabelClick: (Int, GameTopicBean.DataBeanX.SubjectLabel) -> Unit
) : RecyclerView.Adapter<SubjectLabelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectLabelViewHolder {
        val binding = TabSubjectLabelLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubjectLabelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubjectLabelViewHolder, position: Int) {
        holder.bindData(selectedPosition, labels[position])
        holder.itemView.setOnClickListener {
            val clicked = holder.adapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedPosition
            selectedPosition = clicked
            notifyItemChanged(previous)
            notifyItemChanged(clicked)
            onLabelClick(clicked, labels[clicked])
        }
    }

    override fun getItemCount(): Int = labels.size
}
