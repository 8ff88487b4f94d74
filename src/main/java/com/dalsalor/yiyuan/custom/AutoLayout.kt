/*
 * Lays out children in rows from left to right. A new row starts when the running width, margins
 * included, would pass the width inside the padding. Rows are separated by spacing pixels, but no
 * gap is added between children in a row. onMeasure measures every child first, then derives a
 * wrap-content width from at most maxLines visible children and a wrap-content height by
 * simulating the row breaks. onLayout repeats the same row walk to place the children.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.dalsalor.yiyuan.R
import qsch.qtech.qtech.user.DensityUtils

/**
 * @Description：自定义标签布局
 */
class AutoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 1
) : ViewGroup(context, attrs, defStyleAttr) {
    //计算宽度时最多统计的可见子View数，默认5
    private var maxLines = 5

    //间距
    private var spacing = DensityUtils.dp2px(context,12).toFloat()


    init {
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.AutoLayout)
        // XML attributes override the defaults: maxLines falls back to 5 and spacing to 12dp in
        // pixels.
        maxLines = typedArray.getInt(R.styleable.AutoLayout_maxLines,5)
        spacing = typedArray.getDimension(R.styleable.AutoLayout_spacing,DensityUtils.dp2px(context,12).toFloat())
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutChildren(measuredWidth - paddingLeft - paddingRight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Children are measured before the width and height helpers run, because both read
        // measuredWidth and measuredHeight.
        measureChildrenWithSpecs(widthMeasureSpec, heightMeasureSpec)
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            // Wrap-content width is the sum of child widths with margins, capped at the screen
            // width and at the spec's maximum when one is given; no gap is added between children.
            widthSize = (measureTotalWidth() + paddingLeft + paddingRight).let {
                if (widthMode == MeasureSpec.AT_MOST) minOf(it, widthSize) else it
            }
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // An EXACTLY height keeps the spec size; otherwise height comes from the row
            // simulation at the width chosen above.
            heightSize = measureHeightForWidth(widthSize - paddingLeft - paddingRight) + paddingTop + paddingBottom
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    private fun measureTotalWidth(): Int {
        var measureTotalWidth = 0
        val childCount = childCount

        // GONE children use no slot, since each raises the limit by one. Example: maxLines 5 with
        // child 1 gone counts children 0, 2, 3, 4 and 5.
        var maxLinesCount = maxLines
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (i > maxLinesCount - 1) break
            if (childAt.visibility == GONE) {
                maxLinesCount += 1
                continue
            }
            measureTotalWidth += getChildWidth(childAt)
            if (measureTotalWidth > DensityUtils.getScreenWidth(context)){
                return DensityUtils.getScreenWidth(context)
            }
        }
        return measureTotalWidth
    }

    private fun measureChildrenWithSpecs(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (child in children) {
            //调用每一个子View的measureChild()方法，计算每个子View占用的长宽,最后布局的时候通过getMeasuredWidth与getMeasuredHeight来获取View原始宽高
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun measureHeightForWidth(parentWidthSize: Int): Int {
        // The first row's height comes from child 0; each row break then adds the height of the
        // child that starts the new row plus spacing. Example: available width 100, three visible
        // 60x30 children, spacing 12: 30, then 72, then 114.
        var measureHeightForWidth = getChildAt(0)?.let { getChildHeight(it) } ?: 0
        val childCount = childCount
        var currentWidth = 0
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt.visibility == GONE) continue
            currentWidth += getChildWidth(childAt)
            if (currentWidth > parentWidthSize) {
                currentWidth = getChildWidth(childAt)
                measureHeightForWidth += getChildHeight(childAt) + spacing.toInt()
            }
        }
        return measureHeightForWidth
    }

    private fun layoutChildren(parentWidthSize: Int) {
        var currentTop = 0
        var currentWidth = 0
        var maxHeight = 0

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            val layoutParams = child.layoutParams as MarginLayoutParams

            // Position comes from the running width before this child is added, with its left and
            // top margins on top of the padding.
            var left = paddingLeft + layoutParams.leftMargin + currentWidth
            var top = paddingTop + layoutParams.topMargin + currentTop

            currentWidth += getChildWidth(child)

            // On overflow the child starts a new row: top moves down by the tallest child of the
            // finished row plus spacing, and the running width restarts at this child's width.
            if (currentWidth > parentWidthSize) {
                currentTop += maxHeight + spacing.toInt()
                currentWidth = 0
                left = paddingLeft + layoutParams.leftMargin
                top = paddingTop + layoutParams.topMargin + currentTop
                currentWidth += getChildWidth(child)
                maxHeight = 0
            }
            // maxHeight tracks the tallest child of the current row, margins included, for the
            // next row break.
            if (maxHeight < getChildHeight(child)) maxHeight = getChildHeight(child)

            // The child gets exactly its measured size; right and bottom margins only count toward
            // the running width and row height.
            val right = left + child.measuredWidth
            val bottom = top + child.measuredHeight
            child.layout(left, top, right, bottom)
        }
    }

    private fun getChildWidth(child: View): Int {
        val layoutParams = child.layoutParams as MarginLayoutParams
        return layoutParams.leftMargin + child.measuredWidth + layoutParams.rightMargin
    }

    private fun getChildHeight(child: View): Int {
        val layoutParams = child.layoutParams as MarginLayoutParams
        return layoutParams.topMargin + child.measuredHeight + layoutParams.bottomMargin
    }

    /**
     * ViewGroup.addView replaces params that fail this check through generateLayoutParams(p), so
     * the MarginLayoutParams casts in the helpers hold for children added that way.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }



}
