/*
 * Header row shown when a reply list has no replies: it displays the empty state plus a sort
 * control whose arrow flips on each accepted tap. bind sets the arrow's rotation from the caller's
 * expanded state and installs a debounced listener. An accepted tap flips the arrow through
 * toggleArrow and then calls sortClick. The expanded field is the state shared between bind and
 * toggleArrow.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityHeaderLayoutBinding
import com.welvezo.youxiaofugdtyz01.R
import app.core.logic.web.lastClickTime
import cloud.talrolor.common.user.ext.ColorUtil2

class CommunityReplyEmptyHeadViewHolder(val binding: ItemCommunityHeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    private var expanded = false

    /**
     * A duration of 0 makes the rotation jump at once. The flip is relative to the current
     * expanded value, so bind must sync that value first.
     */
    private fun toggleArrow() {
        expanded = !expanded
        binding.arrowIcon.animate()
            .rotation(if (expanded) 180f else 0f) // 箭头旋转动画
            .setDuration(0) // 动画时长
            .start()
    }
    
    fun bind(isExpand: Boolean, sortClick: () -> Unit) {
        this.expanded = isExpand
        binding.arrowIcon.rotation = if (isExpand) 180f else 0f
        with(binding.loadingView) {
            visibility = View.VISIBLE
            showEmpty(
                "暂无评论！",
                ColorUtil2.getDrawable(R.drawable.empty_view)
            )
        }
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
        private val holder: CommunityReplyEmptyHeadViewHolder,
        private val sortClick: () -> Unit
    ) : View.OnClickListener {

        /**
         * The last click time is read from and written to the target view through the
         * lastClickTime extension, not kept in the listener. With an 800 ms interval, taps at 1000
         * and 1500 ms differ by only 500, so the second is ignored; a tap at 1900 passes.
         * Checkable views pass every time.
         */
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            val lastClickTime = targetView.lastClickTime

            // 防抖逻辑：时间差大于设定值，或者是一个带有 Checkable 接口的视图，则视为合法点击
            if (currentTime - lastClickTime > intervalMillis || targetView is Checkable) {
                // 更新最后一次点击时间
                targetView.lastClickTime = currentTime
                holder.toggleArrow()
                sortClick()
            }
        }
    }
}
