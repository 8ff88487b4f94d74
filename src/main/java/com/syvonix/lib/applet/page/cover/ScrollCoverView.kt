/*
 * Makes a ScrollView act as a cover that holds child covers in one inner FrameLayout and scrolls
 * them together. The second constructor wires it up in order: it records a Cover parent, adds the
 * content view, and then lets the adapter attach the cover to its parent. Children added through
 * addChildCover are flagged as inside a scroll cover, which stops BaseCoverView children from
 * forwarding touches to the web view. With a callback set, touches are reported as clicks or moves
 * while ScrollView still handles the scrolling.
 */
package com.syvonix.lib.applet.page.cover

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import com.syvonix.lib.applet.page.components.coverview.Cover
import com.syvonix.lib.applet.page.components.coverview.ScrollCoverAdapter
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import kotlin.math.abs

class ScrollCoverView : ScrollView, Cover<ScrollCoverAdapter> {

    override var parentCover: Cover<*>? = null
    override lateinit var coverParams: CoverParams

    /**
     * Assigned only in the first constructor's body; the second constructor reaches it by
     * delegation.
     */
    override val callback: ScrollCoverCallback?

    interface ScrollCoverCallback : Cover.Callback {
        fun onCoverTouch(cover: Cover<*>, event: MotionEvent)
    }

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        callback: ScrollCoverCallback? = null
    ) : super(context, attrs, defStyleAttr) {
        this.callback = callback
    }

    constructor(
        context: Context,
        parent: FrameLayout,
        coverParams: CoverParams,
        callback: ScrollCoverCallback?
    ) : this(context, callback = callback) {
        if (parent is Cover<*>)
            parentCover = parent
        // This first access creates the lazy content view.
        addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        getCoverAdapter().attachToParent(parent, coverParams)
    }

    override fun updateCoverParams(coverParams: CoverParams) {
        getCoverAdapter().update(coverParams)
    }

    override fun addChildCover(cover: Cover<*>) {
        if (cover is View) {
            // The child's lateinit coverParams must already be set, or this line fails.
            cover.coverParams.inScrollCoverView = true
            // Each child keeps its own size.
            contentView.addView(cover, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Property initializers run before either constructor body, so the adapter already exists when
     * the second constructor calls getCoverAdapter.
     */
    private val coverAdapter = ScrollCoverAdapter(
        context, this, this
    )
    override fun getCoverAdapter(): ScrollCoverAdapter {
        return coverAdapter
    }

    override val contentView: FrameLayout by lazy {
        FrameLayout(context)
    }

    private var clickPending = false
    private var touchDownEvent: MotionEvent? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With no callback, the view behaves as a plain ScrollView and tracks no clicks.
        if (callback == null) {
            return super.onTouchEvent(event)
        }

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                clickPending = true
                touchDownEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                clickPending = false
            }
            MotionEvent.ACTION_UP -> {
                if (clickPending && touchDownEvent != null) {
                    callback.onCoverClick(this, touchDownEvent!!)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Every move is reported, including small ones that still leave the click pending.
                callback.onCoverTouch(this, event)
                // Moving more than 10px cancels the pending click
                if (touchDownEvent == null
                    || abs(event.x - touchDownEvent!!.x) > 10
                    || abs(event.y - touchDownEvent!!.y) > 10
                ) {
                    clickPending = false
                }
            }
            else -> {
            }
        }
        // Events always go on to ScrollView, so scrolling and flinging work even while a click is
        // being tracked.
        return super.onTouchEvent(event)
    }

}
