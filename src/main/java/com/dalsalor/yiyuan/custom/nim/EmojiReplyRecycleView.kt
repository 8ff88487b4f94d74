package com.dalsalor.yiyuan.custom.nim

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 聊天气泡下方的表情回复列表：宽度不超过 [maxReplyWidth]，长按交给 [Listener]；
 * 回复数超过上限且未展开时折叠（见 [configure]）。
 */
@SuppressLint("ViewConstructor")
class EmojiReplyRecycleView(
    context: Context,
    private val maxReplyWidth: Int,
    val needViewModel: Boolean
) : RecyclerView(context) {

    interface Listener {
        fun onLongPress()
    }

    private var listener: Listener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            listener?.onLongPress()
        }
    })

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * @param maxCount 折叠时最多显示的回复数
     * @param collapse 折叠列表
     * @param refresh 刷新列表
     * @param markCollapsed 记下这条消息已折叠
     * @param size 当前回复数
     * @param isExpanded 这条消息是否已展开
     */
    fun configure(
        maxCount: Int,
        collapse: () -> Unit,
        refresh: () -> Unit,
        markCollapsed: () -> Unit,
        size: () -> Int,
        isExpanded: () -> Boolean
    ) {
        if (size() > maxCount && !isExpanded()) {
            collapse()
            markCollapsed()
        }
        refresh()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var spec = widthSpec
        if (maxReplyWidth > 0) {
            val size = MeasureSpec.getSize(widthSpec)
            val mode = MeasureSpec.getMode(widthSpec)
            spec = if (mode == MeasureSpec.UNSPECIFIED || size > maxReplyWidth) {
                MeasureSpec.makeMeasureSpec(maxReplyWidth, MeasureSpec.AT_MOST)
            } else {
                widthSpec
            }
        }
        super.onMeasure(spec, heightSpec)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
