/*
 * Item diffing for lists that mix GameTagBean with other rows: two tag beans are the same item
 * when their tagIds match, anything else only when equal; contents are compared with null-tolerant
 * Objects.equals.
 */
package com.dalsalor.yiyuan.main.category.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import com.dalsalor.yiyuan.bean.category.GameTagBean

import java.util.Objects

class ClassifyTagItemCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if(oldItem is GameTagBean && newItem is GameTagBean){
            return oldItem.tagId == newItem.tagId
        }
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return Objects.equals(oldItem, newItem)
    }

}
