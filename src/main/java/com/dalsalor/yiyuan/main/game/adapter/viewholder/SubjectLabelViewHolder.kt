/*
 * Binds one subject label tab and marks whether it is the selected one.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.databinding.TabSubjectLabelLayoutBinding

class SubjectLabelViewHolder(val bind: TabSubjectLabelLayoutBinding):RecyclerView.ViewHolder(bind.root) {

    fun bindData(selectedId:Int,bean:GameTopicBean.DataBeanX.SubjectLabel){
        bind.setSubjectLabel(bean)
        // selectedId is compared with the adapter position, so it must be an index, not a label
        // id.
        bind.setSelected(selectedId == layoutPosition)
        bind.executePendingBindings()
    }
}
