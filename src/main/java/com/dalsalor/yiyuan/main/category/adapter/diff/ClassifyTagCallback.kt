/*
 * Lets DiffUtil compare two GameTagBean lists: rows count as the same item when their tagId
 * matches, and as unchanged only when Objects.equals on the whole beans is true, so detected
 * content changes depend on GameTagBean's equals.
 */
package com.dalsalor.yiyuan.main.category.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import com.dalsalor.yiyuan.bean.category.GameTagBean

import java.util.Objects

class ClassifyTagCallback(
    val oldList: List<GameTagBean>,
    val newList: List<GameTagBean>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].tagId == newList[newItemPosition].tagId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return Objects.equals(oldList[oldItemPosition], newList[newItemPosition])
    }

}
