/*
 * A ConstraintLayout that serves as the content area of the panel library's layout, forwarding
 * every IContentContainer call to a ContentContainerImpl. Styled attributes read during
 * construction supply the primary and secondary content ids and the scrollable flag.
 * onFinishInflate builds the impl from those values and inserts its input view, so every
 * delegating method depends on inflation having finished first. Touch dispatch and touch events
 * also pass through the reset action's hooks, and an event counts as handled if either the normal
 * path or the hook handled it.
 */
package com.dalsalor.yiyuan.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.yiyuan.R
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.view.content.ContentContainerImpl
import com.effective.android.panel.view.content.IContentContainer
import com.effective.android.panel.view.content.IInputAction
import com.effective.android.panel.view.content.IResetAction

class ConstraintContentContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IContentContainer {

    /**
     * Assigned only in onFinishInflate, so any delegating call before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentContainer: ContentContainerImpl

    var scrollable: Boolean = true

    @IdRes
    var primaryContentId = 0

    @IdRes
    var secondaryContentId = 0

    init {
        // The field initializers above have already run, so the values read here overwrite their
        // defaults.
        readAttributes(attrs, defStyleAttr)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var handled = super.dispatchTouchEvent(ev)
        // Kotlin's infix or evaluates both operands, so the hook sees every event even when the
        // children already handled it.
        handled = getResetActionImpl().hookDispatchTouchEvent(ev, handled) or handled
        return handled
    }

    override fun getInputActionImpl(): IInputAction {
        return contentContainer.getInputActionImpl()
    }

    override fun getResetActionImpl(): IResetAction {
        return contentContainer.getResetActionImpl()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Built here, not in init, because child views exist only after inflation; it uses the ids
        // and flag that readAttributes stored.
        contentContainer = ContentContainerImpl(this, scrollable, primaryContentId, secondaryContentId)
        val dummyView = getInputActionImpl().getInputView()
        // Inserting at index 0 with a 1x1 size puts the input view first in the child order,
        // beneath the real content, while still attaching it to the window.
        addView(dummyView, 0, LayoutParams(1, 1))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var handled = super.onTouchEvent(event)
        handled = getResetActionImpl().hookOnTouchEvent(event) or handled
        return handled
    }

    override fun findContentView(currentScrollState: Int): View? {
        return contentContainer.findContentView(currentScrollState)
    }

    override fun scrollContent(contentScrollMeasurers: MutableList<ContentScrollMeasurer>, totalPixelScrolledCurrent: Int, currentPixelScrolledStep: Float) {
        return contentContainer.scrollContent(contentScrollMeasurers, totalPixelScrolledCurrent, currentPixelScrolledStep)
    }

    override fun layoutContent(startContentY: Int, endContentY: Int, startPrimaryY: Int, endPrimaryY: Int, contentScrollMeasurer: MutableList<ContentScrollMeasurer>, currentSecondaryScroll: Int, atShortPageShortSecondaryExpanded: Boolean, atHeaderBottomLongPrimaryCollapsed: Boolean, atShortPrimaryCollapsed: Boolean) {
        return contentContainer.layoutContent(startContentY, endContentY, startPrimaryY, endPrimaryY, contentScrollMeasurer, currentSecondaryScroll, atShortPageShortSecondaryExpanded, atHeaderBottomLongPrimaryCollapsed, atShortPrimaryCollapsed)
    }

    fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConstraintContentContainer, defStyleAttr, 0)
        // An unset id reads as -1, not the field default of 0.
        primaryContentId = typedArray.getResourceId(R.styleable.ConstraintContentContainer_mainContent, -1)
        secondaryContentId = typedArray.getResourceId(R.styleable.ConstraintContentContainer_auxContent, -1)
        // The default is the current value of scrollable, true unless something changed it before
        // init.
        scrollable = typedArray.getBoolean(R.styleable.ConstraintContentContainer_canScroll, scrollable)
        // The TypedArray must be recycled once all attributes are read.
        typedArray.recycle()
    }

    override fun updateScroll(scroll: Int) {
        return contentContainer.updateScroll(scroll)
    }
}
