/*
 * Makes a FrameLayout act as a cover that turns short taps into click callbacks and passes drags
 * on to the page's web view. attach links the cover to its parent and to the PageCore whose web
 * view receives forwarded touches, while the subclass's adapter handles placement. The copied down
 * event is state shared across down, move and up. Forwarding is switched off once the cover sits
 * inside a ScrollCoverView.
 */
package com.syvonix.lib.applet.page.cover

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.Cover
import com.syvonix.lib.applet.page.components.coverview.CoverAdapter
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import kotlin.math.abs

abstract class BaseCoverView<T : CoverAdapter>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    override val callback: Cover.Callback? = null
) : FrameLayout(context, attrs, defStyleAttr), Cover<T> {

    override var parentCover: Cover<*>? = null
    override lateinit var coverParams: CoverParams

    /**
     * Set by attach; while it is null, sendTouchToWebView does nothing.
     */
    var pageCore: PageCore? = null

    // The cover view itself acts as its content container
    override val contentView: FrameLayout by lazy {
        this
    }

    override fun updateCoverParams(coverParams: CoverParams) {
        getCoverAdapter().update(coverParams)
    }

    override fun addChildCover(cover: Cover<*>) {
    }

    abstract override fun getCoverAdapter(): T

    /**
     * Only a parent that is itself a Cover is recorded as parentCover; any FrameLayout is still
     * passed to the adapter.
     */
    fun attach(parent: FrameLayout, coverParams: CoverParams, core: PageCore?) {
        if (parent is Cover<*>)
            parentCover = parent
        getCoverAdapter().attachToParent(parent, coverParams)
        this.pageCore = core
    }

    private var clickPending = false
    private var touchDownEvent: MotionEvent? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                sendTouchToWebView(false, null)

                clickPending = true
                // A copy is kept because the framework may reuse the event object, and the click
                // callback later receives this copy.
                touchDownEvent = MotionEvent.obtain(event)

            }
            MotionEvent.ACTION_CANCEL -> {
                clickPending = false
            }
            MotionEvent.ACTION_UP -> {
                if (clickPending && touchDownEvent != null) {
                    // The click reports the down event, so its coordinates are where the press
                    // began rather than where it ended.
                    callback?.onCoverClick(this, touchDownEvent!!)
                }
                sendTouchToWebView(false, null)
            }

            MotionEvent.ACTION_MOVE -> {
                // Moving more than 10px cancels the pending click and hands the touch to the web view
                if (touchDownEvent == null
                    || abs(event.x - touchDownEvent!!.x) > 10
                    || abs(event.y - touchDownEvent!!.y) > 10
                ) {
                    clickPending = false
                    // For example, a down at x=100 with a move to x=108 keeps the click and
                    // returns true, while a move to x=111 exceeds 10, cancels it, forwards the
                    // event and returns false.
                    sendTouchToWebView(true, event)
                } else {
                    sendTouchToWebView(false, null)
                    return true
                }
                return false
            }
            else -> {
            }
        }
        return true
    }

    fun sendTouchToWebView(isDown: Boolean, event: MotionEvent?) {
        // Reading coverParams fails if the lateinit value was never assigned; covers added to a
        // ScrollCoverView are flagged here and never forward.
        if (coverParams.inScrollCoverView == true) return
        pageCore?.pageWebView?.dispatchCoverTouch(isDown, event)
    }

}
