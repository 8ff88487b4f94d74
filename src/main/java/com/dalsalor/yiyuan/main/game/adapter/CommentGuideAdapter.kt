package com.dalsalor.yiyuan.main.game.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import qsch.qtech.qtech.user.DensityUtils

/**
 * The writing prompts shown above a review; a tap hands the prompt to the caller.
 */
class CommentGuideAdapter(
    private val guides: List<AppCommentGuideBean>,
    private val onGuideClick: (AppCommentGuideBean) -> Unit
) : RecyclerView.Adapter<CommentGuideAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = guides.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val padding = DensityUtils.dp2px(parent.context, 8)
        val text = TextView(parent.context).apply {
            setPadding(padding, padding / 2, padding, padding / 2)
            textSize = 12f
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val guide = guides[position]
        holder.text.text = guide.guideContent
        holder.text.setOnClickListener { onGuideClick(guide) }
    }
}
