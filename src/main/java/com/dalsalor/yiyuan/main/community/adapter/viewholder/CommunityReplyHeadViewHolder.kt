/*
 * Header row shown above existing replies. It shares the sort-arrow behaviour of the empty-state
 * header but hides the loading view instead of showing an empty message. bind syncs expanded and
 * the arrow rotation from the caller, then installs a debounced listener. An accepted tap flips
 * the arrow and then calls sortClick.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.view.View
import android.widget.Checkable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityHeaderLayoutBinding
import app.core.logic.web.lastClickTime

class CommunityReplyHeadViewHolder(val binding: ItemCommunityHeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    private var expanded = false

    private fun toggleArrow() {
        expanded = !expanded
        binding.arrowIcon.animate()
            .rotation(if (expanded) 180f else 0f) // 箭头旋转动画
            .setDuration(0) // 动画时长
            .start()
    }
    
    fun bind(isExpand: Boolean, sortClick: () -> Unit) {
        // Hides the loading view, which the empty-state header shows instead.
        binding.loadingView.isVisible = false
        // Syncing expanded makes the first accepted tap flip from the bound state. If bound with
        // true, the first tap rotates the arrow back to 0.
        this.expanded = isExpand
        binding.arrowIcon.rotation = if (isExpand) 180f else 0f
        binding.sortView.setOnClickListener(
            DebouncedClickListener(
                targetView = binding.sortView,
                intervalMillis = 800,         // 设置防抖时间间隔为800ms
                holder = this,                // 传入当前 ViewHolder 实例
                sortClick = sortClick
            )
        )
    }

    class DebouncedClickListener(
        private val targetView: View,
        private val intervalMillis: Long,
        private val holder: CommunityReplyHeadViewHolder,
        private val sortClick: () -> Unit
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // The time is kept on the target view through the lastClickTime extension. A tap
            // within 800 ms of the last accepted one is dropped unless the view is Checkable.
            val lastClickTime = targetView.lastClickTime

            // 防抖逻辑：时间差大于设定值，或者是一个带有 Checkable 接口的视图，则视为合法点击
            if (currentTime - lastClickTime > intervalMillis || targetView is Checkable) {
                // 更新最后一次点击时间
                targetView.lastClickTime = currentTime
                // toggleArrow changes only the local state. A later bind overwrites it with the
                // caller's isExpand value.
                holder.toggleArrow()
                sortClick()
            }
        }
    }
}
