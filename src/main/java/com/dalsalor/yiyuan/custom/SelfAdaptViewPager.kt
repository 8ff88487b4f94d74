/*
 * Leaves all measuring to ViewPager. Both the early return, taken for a missing adapter or an
 * exact height, and the final call pass the incoming specs unchanged.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class SelfAdaptViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adapter = getAdapter()
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (adapter == null || heightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
