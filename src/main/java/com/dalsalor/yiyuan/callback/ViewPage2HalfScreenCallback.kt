package com.dalsalor.yiyuan.callback

import androidx.viewpager2.widget.ViewPager2

/**
 *  maxSize 允许切页的最大索引
 *
 *  example:
 *
 *  viewpager2.registerOnPageChangeCallback(
 *      object  : ViewPage2HalfScreenCallback(binding.viewPagerDataArr.size-1) {
 *              override fun onHalfPageScrolled(settledPosition: Int, other: Int, positionOffset: Float) { }
 *              override fun onHalfPageSelected(position: Int) { }
 *      }
 *  )
 *
 */
abstract class ViewPage2HalfScreenCallback(private val maxSize: Int) : ViewPager2.OnPageChangeCallback() {

    var settledPosition =0 //早期选中页面
    var selectedPage = -1 //当前选中页面
    var lastPositionOffset = 0f

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Only an offset of exactly 0 or 1 means the pager rests on a page, so settledPosition
        // holds the last resting page.
        if (positionOffset == 0f || positionOffset == 1f) {
            settledPosition = position
        }

        // After the first report, calls with no pixel offset are skipped; the first call always
        // passes, so the start page is reported.
        if (selectedPage != -1 && positionOffsetPixels == 0) return

        var newSelectedPage: Int
        // The selection flips past halfway: position 2 with offset 0.6 gives 3, with 0.5 it stays
        // 2.
        newSelectedPage = if (positionOffset > .5f) {
            position + 1
        } else {
            position
        }

        if (newSelectedPage < 0) {
            newSelectedPage = 0
        } else if (newSelectedPage > maxSize) {
            newSelectedPage = maxSize
        }
        if (selectedPage != newSelectedPage) {
            selectedPage = newSelectedPage
            onHalfPageSelected(newSelectedPage)
        }
        var other: Int
        // other is a neighbour of settledPosition; at either end there is only one, elsewhere a
        // scroll left of the settled page (position below it) gives the previous page, else the next.
        when (settledPosition) {
            0 -> other = 1
            maxSize -> other = maxSize - 1
            else -> {
                other = if (position < settledPosition) settledPosition - 1 else settledPosition + 1

                if (other < 0) {
                    other = 0
                } else if (other > maxSize) {
                    other = maxSize
                }
            }
        }
        lastPositionOffset = positionOffset
        onHalfPageScrolled(settledPosition, other, positionOffset)
    }

    abstract fun onHalfPageSelected(position: Int)

    abstract fun onHalfPageScrolled(settledPosition: Int, other: Int, positionOffset: Float)

}
