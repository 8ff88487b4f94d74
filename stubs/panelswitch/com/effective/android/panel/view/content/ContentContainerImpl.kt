// Stand-in for PanelSwitchHelper 1.3.x: the delegate that a content-container layout forwards its IContentContainer calls to.
package com.effective.android.panel.view.content

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.effective.android.panel.interfaces.ContentScrollMeasurer

class ContentContainerImpl(
    private val viewGroup: ViewGroup,
    private val scrollable: Boolean,
    private val primaryContentId: Int,
    private val secondaryContentId: Int
) : IContentContainer {

    /** Run when the user taps the content area; set by the panel helper. */
    var resetCallback: Runnable? = null

    private val inputView: EditText by lazy { EditText(viewGroup.context) }

    private val inputAction = object : IInputAction {
        override fun getInputView(): View = inputView
    }

    private val resetAction = object : IResetAction {
        private var downX = 0f
        private var downY = 0f
        private var tap = false

        override fun hookDispatchTouchEvent(ev: MotionEvent?, consumed: Boolean): Boolean {
            if (ev == null) return false
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    tap = true
                }
                MotionEvent.ACTION_MOVE -> if (Math.abs(ev.x - downX) > SLOP || Math.abs(ev.y - downY) > SLOP) tap = false
                MotionEvent.ACTION_UP -> if (tap && !consumed) {
                    tap = false
                    val callback = resetCallback ?: return false
                    callback.run()
                    return true
                }
                MotionEvent.ACTION_CANCEL -> tap = false
            }
            return false
        }

        override fun hookOnTouchEvent(ev: MotionEvent?): Boolean {
            // Claims the down so that the up of the same tap reaches hookDispatchTouchEvent.
            return ev?.actionMasked == MotionEvent.ACTION_DOWN && resetCallback != null
        }
    }

    override fun getInputActionImpl(): IInputAction = inputAction

    override fun getResetActionImpl(): IResetAction = resetAction

    override fun findContentView(currentScrollState: Int): View? {
        val primary = find(primaryContentId)
        if (currentScrollState == 0) return primary
        return find(secondaryContentId) ?: primary
    }

    override fun scrollContent(contentScrollMeasurers: MutableList<ContentScrollMeasurer>, totalPixelScrolledCurrent: Int, currentPixelScrolledStep: Float) {
        if (!scrollable) return
        if (contentScrollMeasurers.isEmpty()) {
            find(primaryContentId)?.translationY = -totalPixelScrolledCurrent.toFloat()
            return
        }
        contentScrollMeasurers.forEach { measurer ->
            val view = find(measurer.getScrollViewId()) ?: return@forEach
            val distance = measurer.getScrollDistance(totalPixelScrolledCurrent).coerceIn(0, totalPixelScrolledCurrent)
            view.translationY = -distance.toFloat()
        }
    }

    override fun layoutContent(startContentY: Int, endContentY: Int, startPrimaryY: Int, endPrimaryY: Int, contentScrollMeasurer: MutableList<ContentScrollMeasurer>, currentSecondaryScroll: Int, atShortPageShortSecondaryExpanded: Boolean, atHeaderBottomLongPrimaryCollapsed: Boolean, atShortPrimaryCollapsed: Boolean) {
        viewGroup.layout(viewGroup.left, startContentY, viewGroup.right, endContentY)
        find(primaryContentId)?.let { it.layout(it.left, startPrimaryY - startContentY, it.right, endPrimaryY - startContentY) }
        if (atShortPageShortSecondaryExpanded || atHeaderBottomLongPrimaryCollapsed || atShortPrimaryCollapsed) {
            find(secondaryContentId)?.scrollTo(0, currentSecondaryScroll)
        }
        scrollContent(contentScrollMeasurer, currentSecondaryScroll, 0f)
    }

    override fun updateScroll(scroll: Int) {
        if (!scrollable) return
        find(secondaryContentId)?.scrollTo(0, scroll)
    }

    private fun find(id: Int): View? = if (id == 0 || id == View.NO_ID) null else viewGroup.findViewById(id)

    private companion object {
        const val SLOP = 16f
    }
}
