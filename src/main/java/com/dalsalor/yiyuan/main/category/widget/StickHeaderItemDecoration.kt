package com.dalsalor.yiyuan.main.category.widget

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the group at the top of the list drawn over the list while the group
 * scrolls under it; the next group's header pushes it up when it reaches it.
 */
class StickHeaderItemDecoration(private val provider: StickyHeaderProvider) : RecyclerView.ItemDecoration() {

    /**
     * What the list's adapter tells the decoration about its headers.
     */
    interface StickyHeaderProvider {
        fun bindHeader(view: View?, headerPostion: Int)
        fun isHeaderPosition(position: Int): Boolean
        fun getHeaderPosition(position: Int): Int
        fun getHeaderLayoutId(position: Int): Int
    }

    private var headerView: View? = null
    private var headerLayoutId = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val headerPosition = provider.getHeaderPosition(topPosition)
        if (!provider.isHeaderPosition(headerPosition)) return
        val header = getHeader(parent, headerPosition)
        provider.bindHeader(header, headerPosition)
        fixLayoutSize(parent, header)
        val contactPoint = header.bottom
        val childInContact = getChildInContact(parent, contactPoint, headerPosition)
        c.save()
        if (childInContact != null && provider.isHeaderPosition(parent.getChildAdapterPosition(childInContact))) {
            // The next header pushes this one up.
            c.translate(0f, (childInContact.top - header.height).toFloat())
        }
        header.draw(c)
        c.restore()
    }

    private fun getHeader(parent: RecyclerView, headerPosition: Int): View {
        val layoutId = provider.getHeaderLayoutId(headerPosition)
        val cached = headerView
        if (cached != null && layoutId == headerLayoutId) return cached
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        headerView = view
        headerLayoutId = layoutId
        return view
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int, currentHeaderPos: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                return if (parent.getChildAdapterPosition(child) == currentHeaderPos) null else child
            }
        }
        return null
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
