// Stand-in for the runtime's cover-view contract and adapters: a native view laid over a page (its parameters, its
// parent cover, the view its children go into, its adapter), and the adapter that places it on its parent by its
// parameters (CSS pixels to pixels).
package com.syvonix.lib.applet.page.components.coverview

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

interface Cover<T : CoverAdapter> {
    interface Callback {
        fun onCoverClick(cover: Cover<*>, event: MotionEvent)
    }

    var parentCover: Cover<*>?
    var coverParams: CoverParams
    val callback: Callback?
    val contentView: FrameLayout
    fun updateCoverParams(coverParams: CoverParams)
    fun addChildCover(cover: Cover<*>)
    fun getCoverAdapter(): T
}

open class CoverAdapter(protected val context: Context, protected val view: View) {

    private fun layoutParams(params: CoverParams): FrameLayout.LayoutParams {
        val density = context.resources.displayMetrics.density
        return FrameLayout.LayoutParams((params.width * density).toInt(), (params.height * density).toInt()).apply {
            leftMargin = (params.left * density).toInt()
            topMargin = (params.top * density).toInt()
        }
    }

    fun attachToParent(parent: FrameLayout, params: CoverParams) {
        (view as? Cover<*>)?.coverParams = params
        parent.addView(view, layoutParams(params))
    }

    open fun update(params: CoverParams) {
        (view as? Cover<*>)?.coverParams = params
        view.layoutParams = layoutParams(params)
    }
}

/** A scrolling cover's adapter: its content follows the cover's size. */
class ScrollCoverAdapter(context: Context, view: View, private val cover: Cover<*>) : CoverAdapter(context, view) {
    override fun update(params: CoverParams) {
        super.update(params)
        cover.contentView.minimumHeight = view.layoutParams.height
    }
}
