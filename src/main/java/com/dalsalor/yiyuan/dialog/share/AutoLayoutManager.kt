/*
 * Lays out RecyclerView items left to right in wrapping rows and scrolls them vertically.
 * onLayoutChildren measures every item once and stores its box in childRects in unscrolled content
 * coordinates, together with contentHeight. recycleAndLayoutVisibleChildren then attaches only the
 * items whose box meets the window from scrollOffset to scrollOffset plus height, shifted up by
 * scrollOffset. scrollVerticallyBy clamps each scroll to the content, updates scrollOffset and
 * rebuilds the visible items.
 */
package com.dalsalor.yiyuan.dialog.share

import android.content.Context
import android.graphics.Rect
import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoLayoutManager(

    context: Context,
    var childMarginRight: Int,
    var childMarginTop: Int

) : LinearLayoutManager(context) {

    /**
     * Box of each item, keyed by adapter position; existing Rect objects are reused on later
     * layouts.
     */
    private val childRects = SparseArray<Rect>()
    private var scrollOffset = 0 //滚动的偏移量
    /**
     * Bottom of the last row as of the latest onLayoutChildren; it bounds scrolling.
     */
    private var contentHeight = 0 //内容高度

    /**
     * Items keep their own measured size in both directions.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (itemCount <= 0) return
        // The pre-layout pass is skipped, so only the real layout fills childRects.
        if (null == state || state.isPreLayout) return
        if (null != recycler) {
            detachAndScrapAttachedViews(recycler) //拆离和收集childview
            var curX = paddingStart
            var curY = paddingTop
            var totalHeight = 0
            //计算item位置
            for (position in 0 until itemCount) {
                // Every position is fetched, added and measured here, even ones off screen, so all
                // boxes are known before anything is placed.
                val child = recycler.getViewForPosition(position)
                addView(child)
                measureChildWithMargins(child, 0, 0) //计算item的测量规格 参数需要传入偏移量
                val childWidth = getDecoratedMeasuredWidth(child) //获取子view测量宽度
                val childHeight = getDecoratedMeasuredHeight(child) //获取子view测量高度
                var frame = childRects[position]
                if (frame == null) {
                    frame = Rect()
                }
                // Wrap example: width 300, no padding, margins 8. Item A, 200 wide and 40 high,
                // sits at x 0 and leaves curX at 208. Item B, 120 wide, would end at 328, past
                // 300, so it goes to x 0, y 48 (0 + 8 + 40), and curX becomes 128.
                if (curX + childWidth > width - paddingEnd) {
                    //换行
                    curY += childMarginTop + totalHeight
                    curX = paddingStart + childWidth + childMarginRight
                    frame[paddingStart, curY, paddingStart + childWidth] = curY + childHeight
                    totalHeight = childHeight
                } else {
                    frame[curX, curY, curX + childWidth] = curY + childHeight
                    //不换行
                    curX += childWidth + childMarginRight
                    totalHeight = maxOf(totalHeight, childHeight)
                }
                childRects.put(position, frame)
                // Content height ends at the bottom of the current row, using the height of the
                // tallest item in that row.
                contentHeight = curY + totalHeight
            }
            recycleAndLayoutVisibleChildren(recycler, state)
        }
    }

    private fun recycleAndLayoutVisibleChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        //需要滑动的时候扫描看哪些view出了屏幕，把他回收掉，然后将需要展示的View显示出来
        detachAndScrapAttachedViews(recycler)
        //构造当前RecycleView的绘制显示区域
        val visibleRect = Rect(paddingStart, scrollOffset, width + paddingStart, scrollOffset + height)
        val displayRect = Rect()
        var child: View?
        //先循环移除RecycleView界面可视区域之外的view
        //回收显示区域之外的View
        for (i in 0 until childCount) {
            child = getChildAt(i)
            if (!Rect.intersects(visibleRect, childRects[i])) {
                if (null != child) {
                    removeAndRecycleView(child, recycler)
                }
            }
        }

        //再循环显示内容区域的view
        for (position in 0 until itemCount) { //判断当前显示区域矩形是否包括子view区域矩形，有交集就要显示
            if (Rect.intersects(visibleRect, childRects[position])) {
                //显示阶段 获取需要显示的Item
                child = recycler.getViewForPosition(position)
                //添加view到RecycleView
                measureChildWithMargins(child, 0, 0)
                // Boxes are in content coordinates, and the layout below subtracts scrollOffset to
                // place them on screen, so a box with top 500 and scrollOffset 300 is placed at
                // 200.
                addView(child)
                //计算需要显示child的区域
                val rect = childRects[position]
                //进行布局展示
                layoutDecorated(
                    child, rect.left, rect.top - scrollOffset,
                    rect.right, rect.bottom - scrollOffset
                )
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (null != recycler) {
            //首先回收已经所有子view
            detachAndScrapAttachedViews(recycler)
            var translateDy = dy //容器上下滑动的值  dy>0的时候为手指上推，容器底部控件需要显示，此时需要回收顶部看不到的控件
            // Keeps scrollOffset between 0 and max(0, contentHeight - height). Example: scrollOffset 10,
            // dy -30 gives translateDy -10. The returned value is the distance actually consumed.
            if (scrollOffset + dy < 0) {
                translateDy = -scrollOffset
            } else if (scrollOffset + dy > contentHeight - height) {
                // Example at the bottom: contentHeight 1000, height 400, scrollOffset 550 and dy
                // 100 give translateDy 50. Content shorter than the view scrolls back to 0.
                translateDy = maxOf(0, contentHeight - height) - scrollOffset
            }
            scrollOffset += translateDy
            offsetChildrenVertical(translateDy) //摆放子View
            if (null != state) {
                recycleAndLayoutVisibleChildren(recycler, state)
            }
            // A value smaller than dy tells RecyclerView that the list hit an end.
            return translateDy
        }
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    /**
     * Scrolling is always offered; the clamping in scrollVerticallyBy stops it at the ends.
     */
    override fun canScrollVertically(): Boolean {
        return true
    }
}
