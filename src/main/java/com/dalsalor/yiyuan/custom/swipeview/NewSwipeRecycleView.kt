package com.dalsalor.yiyuan.custom.swipeview

import android.content.Context
import android.util.AttributeSet
import android.view.InputDevice
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 叠放卡片的列表：把用户自己的触摸告诉 [UserClickListener]——按下 onTouch，
 * 抬起时没有移动算 onClick，拖动过算 onReject。自动滑卡时发出的模拟事件（无输入源）不报告。
 */
class NewSwipeRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface UserClickListener {
        fun onTouch()
        fun onClick()
        fun onReject()
    }

    private var userClickListener: UserClickListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    fun setUserClickListener(listener: UserClickListener?) {
        userClickListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.source != InputDevice.SOURCE_UNKNOWN) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    userClickListener?.onTouch()
                }
                MotionEvent.ACTION_UP -> {
                    if (abs(ev.x - downX) < touchSlop && abs(ev.y - downY) < touchSlop) {
                        userClickListener?.onClick()
                    } else {
                        userClickListener?.onReject()
                    }
                }
                MotionEvent.ACTION_CANCEL -> userClickListener?.onReject()
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
