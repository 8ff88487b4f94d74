package com.dalsalor.yiyuan.custom.search

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.common.callback.HotKeyCallback
import com.dalsalor.yiyuan.bean.search.HotKeyBean
import common.base.ui.listener.VisibilityListener

/**
 * 搜索热词的流式布局：热词按行排开，行满换行。[limit] 为 true 时最多显示两行，排不下时
 * 在第二行末尾显示"更多"按钮，点它交给 [HotKeyCallback.onHotKeysEmpty]（调用方据此切换 [limit]）。
 * 展开/收起后把"更多"按钮和是否展开告诉 [setVisibilityListener] 的监听。
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var limit: Boolean = true
        set(value) {
            field = value
            visibilityListener?.onViewVisibility(moreView, !value)
            requestLayout()
        }

    private var spacing = 0
    private var moreView: View? = null
    private var visibilityListener: VisibilityListener? = null
    private val maxLimitedLines = 2

    fun setVisibilityListener(listener: VisibilityListener?) {
        visibilityListener = listener
        listener?.onViewVisibility(moreView, !limit)
    }

    fun bindTags(moreLayoutRes: Int, spacing: Int, list: List<HotKeyBean>, callback: HotKeyCallback) {
        this.spacing = spacing
        removeAllViews()
        list.forEachIndexed { index, bean ->
            val tag = TextView(context).apply {
                text = bean.name
                textSize = 12f
                setTextColor(Color.parseColor("#FF5E5F66"))
                gravity = Gravity.CENTER
                setPadding(24, 12, 24, 12)
                setOnClickListener { callback.onHotKeySelected(index, bean) }
            }
            addView(tag)
        }
        moreView = LayoutInflater.from(context).inflate(moreLayoutRes, this, false).also { more ->
            more.setOnClickListener { callback.onHotKeysEmpty() }
            addView(more)
        }
        visibilityListener?.onViewVisibility(moreView, !limit)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        measureChildren(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val height = layoutTags(maxWidth, false)
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutTags(r - l - paddingLeft - paddingRight, true)
    }

    /**
     * 排列热词（[place] 为 false 时只算高度），返回内容高度。"更多"按钮只在收起且有热词排不下时出现。
     */
    private fun layoutTags(maxWidth: Int, place: Boolean): Int {
        val more = moreView
        val tags = (0 until childCount).map { getChildAt(it) }.filter { it !== more }
        val moreWidth = if (more != null) more.measuredWidth + spacing else 0
        var x = 0
        var y = 0
        var line = 1
        var lineHeight = 0
        var hidden = false
        for ((index, tag) in tags.withIndex()) {
            val width = tag.measuredWidth
            if (x > 0 && x + width > maxWidth) {
                if (limit && line == maxLimitedLines) {
                    hidden = true
                }
                if (!hidden) {
                    line++
                    x = 0
                    y += lineHeight + spacing
                    lineHeight = 0
                }
            }
            // 收起时第二行要给"更多"按钮留出位置
            val lastLine = limit && line == maxLimitedLines
            if (!hidden && lastLine && index < tags.size - 1 && x + width + moreWidth > maxWidth) {
                hidden = true
            }
            if (hidden) {
                if (place) tag.layout(0, 0, 0, 0)
                continue
            }
            if (place) {
                tag.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + width, paddingTop + y + tag.measuredHeight)
            }
            x += width + spacing
            lineHeight = maxOf(lineHeight, tag.measuredHeight)
        }
        if (more != null) {
            val showMore = hidden || !limit && tags.isNotEmpty() && line > maxLimitedLines
            if (showMore) {
                if (x > 0 && x + more.measuredWidth > maxWidth) {
                    x = 0
                    y += lineHeight + spacing
                    lineHeight = 0
                }
                if (place) {
                    more.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + more.measuredWidth, paddingTop + y + more.measuredHeight)
                }
                lineHeight = maxOf(lineHeight, more.measuredHeight)
            } else if (place) {
                more.layout(0, 0, 0, 0)
            }
        }
        return y + lineHeight
    }
}
