/*
 * Binds a mixed list into user title rows by passing each UserTitleBean to UserTitleHolder.bind.
 * The call also carries the item's position, the list size, the column count, the spacing, the
 * shared measure and the callbacks. setClickListener supplies column, spacing and listener
 * together. Rows bound before it runs get column 0, spacing 0 and no listener.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.userTitle.ChildMeasureBean
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.databinding.LayoutItemUserTitleBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.UserTitleHolder
import java.util.ArrayList
import core.lib.app.feature.home.card.TitleReportCallback
import core.lib.app.feature.home.card.ViewAttachCallback

class UserTitleAdapter(var data: ArrayList<Any>, var childMeasure: ChildMeasureBean)
    : RecyclerView.Adapter<UserTitleHolder>(){

    private var clickListener:TitleReportCallback? = null

    private var itemSpacing = 0

    private var column = 0

    private var attachCallback:ViewAttachCallback? = null

    override fun getItemCount(): Int {
        return data.size
    }

    fun setClickListener(column: Int, itemSpacing: Int, clickListener: TitleReportCallback) {
        this.column = column
        this.itemSpacing = itemSpacing
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserTitleHolder {
        return UserTitleHolder(LayoutItemUserTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: UserTitleHolder, position: Int) {
        val item = data[position]
        // For items of any other type holder.bind is skipped, but pending bindings are still
        // flushed below.
        if (item is UserTitleBean){
            holder.bind(position, data.size, column, itemSpacing, item, childMeasure,
                clickListener, attachCallback)
        }
        // Forces the data binding to apply now instead of on the next frame, so the row is up to
        // date before RecyclerView measures it.
        holder.mBinding.executePendingBindings()
    }
}
