package com.dalsalor.yiyuan.custom.gameinfo

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.core.common.callback.ActionCallback

/**
 * 限高的 RecyclerView：内容高于 [heightLimit] 像素时只显示这么高，并通知一次 [setMaxListener] 的回调；
 * [heightLimit] 为 0 时不限高。
 */
class HeightLimitRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxListener: ActionCallback? = null
    private var maxReported = false

    var heightLimit: Int = (200 * resources.displayMetrics.density).toInt()
        set(value) {
            field = value
            maxReported = false
            requestLayout()
        }

    fun setMaxListener(listener: ActionCallback?) {
        maxListener = listener
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (heightLimit > 0 && measuredHeight > heightLimit) {
            setMeasuredDimension(measuredWidth, heightLimit)
            if (!maxReported) {
                maxReported = true
                post { maxListener?.onAction() }
            }
        }
    }
}
