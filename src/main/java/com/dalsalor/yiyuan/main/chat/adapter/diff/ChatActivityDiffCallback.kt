/*
 * Compares two lists of ExpandableActivityBean so DiffUtil can update only the rows that changed.
 * DiffUtil first reads both sizes, then calls areItemsTheSame to pair old and new rows, and calls
 * areContentsTheSame only for paired rows to decide whether a row is rebound.
 */
package com.dalsalor.yiyuan.main.chat.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean

// DiffUtil回调实现类（封装新旧数据对比逻辑）
class ChatActivityDiffCallback(
    oldData: List<out ExpandableActivityBean>,
    newData: List<out ExpandableActivityBean>
) : DiffUtil.Callback() {
    /**
     * Both lists are kept by reference, so changing either list while DiffUtil is running changes
     * the result.
     */
    private val oldList: List<ExpandableActivityBean> = oldData
    private val newList: List<ExpandableActivityBean> = newData

    // 返回旧数据大小
    override fun getOldListSize(): Int = oldList.size

    // 返回新数据大小
    override fun getNewListSize(): Int = newList.size

    // 判断两个Item是否是同一个item
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // 同一引用或相等，返回true表示是同一个item
        return oldItem === newItem || oldItem == newItem
    }

    // 判断同一个Item的内容是否改变（用于刷新UI）
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An identical reference skips both checks. The expanded comparison adds something only if
        // equals leaves out that flag.
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // 比较展开状态与数据，true表示内容未变，不刷新；false表示刷新该Item
        return oldItem === newItem || (oldItem.expanded == newItem.expanded && oldItem == newItem)
    }
}
