/*
 * An EditText that tracks an input id, a kind and a show state, and in embedded mode is drawn by
 * outside code through runDraw. attachCallback installs a DrawListener on the view tree after a
 * post, and each draw asks runCallback whether the embedded callback reports ready. clearCallback,
 * which also runs on detach, removes that listener. Focus changes show or hide the selection
 * handles and cursor on Android Q and up, and losing focus hides a non-embedded view. Touch
 * handling leaves vertical drags beyond the touch slop unconsumed while unfocused, and turns a
 * held press into a long click when embedded and focused.
 */
package com.syvonix.lib.applet.page.textedit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.text.InputFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import com.syvonix.lib.applet.modules.log.FLog
import kotlin.math.abs

class TextEditorEditText(context: Context, attrs: AttributeSet? = null) : BaseEditText(context, attrs) {

    /**
     * Copy of the last ACTION_DOWN, kept so that ACTION_MOVE can measure vertical travel from it.
     */
    private var lastDownEvent: MotionEvent? = null
    private val touchSlopLazy = lazy { ViewConfiguration.get(context).scaledTouchSlop }
    private val touchSlop get() = touchSlopLazy.value

    private var callback: Callback? = null

    private var drawListener: DrawListener? = null

    fun clearCallback() {
        this.callback = null
        drawListener?.let {
            viewTreeObserver?.removeOnDrawListener(it)
        }
        drawListener = null
    }

    /**
     * Any earlier listener is removed first. The add is posted and runs only if this listener is
     * still the current one, so a clearCallback or a second attach before the post runs leaves no
     * stale listener registered.
     */
    fun attachCallback(callback: Callback) {
        drawListener?.let {
            viewTreeObserver?.removeOnDrawListener(it)
        }
        this.callback = callback
        val listener = DrawListener(this)
        drawListener = listener
        post {
            if (drawListener === listener) {
                viewTreeObserver?.addOnDrawListener(listener)
            }
        }
    }

    var customKeyboard = false
    var confirmType: String? = null
    var confirmHold = false
    var holdKeyboard = false
    var textEditorInputType: String? = null
    var embedded = false

    var inputId: Long = -1L
    lateinit var type: InputType
    private set

    private var state = State.IDLE
    /**
     * A positive value replaces every filter with one LengthFilter of that size. Zero or a
     * negative value removes only LengthFilters and keeps the rest, so setting 10 and then -1
     * leaves no length limit.
     */
    var maxLength = -1
        set(value) {
            field = value
            if (value > 0) {
                val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(value))
                filters = inputFilters
            } else {
                filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray()
            }
        }

    /**
     * Makes the view input-ready by setting both inputId and type.
     */
    constructor(context: Context, inputId: Long, type: InputType) : this(context) {
        this.inputId = inputId
        this.type = type
    }

    fun setCallback(callback: Callback?) {
        FLog.d(TAG, "setCallback $callback")
        if (callback == null) {
            clearCallback()
        } else {
            attachCallback(callback)
        }
    }

    /**
     * True only once inputId differs from -1 and type has been set, as the secondary constructor
     * does.
     */
    fun isInputReady(): Boolean = inputId != -1L && this::type.isInitialized

    // Make the handle can't show and the blink cursor can't show
    fun hideSelectionHandles() {
        // Only embedded views change. Below Q these drawable getters are not available, so nothing
        // is done there.
        if (!embedded) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textSelectHandle?.alpha = 0
            textSelectHandleLeft?.alpha = 0
            textSelectHandleRight?.alpha = 0
            textCursorDrawable?.alpha = 0
        }
    }

    fun showSelectionHandles() {
        if (!embedded) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textSelectHandle?.alpha = 255
            textSelectHandleLeft?.alpha = 255
            textSelectHandleRight?.alpha = 255
            textCursorDrawable?.alpha = 255
        }
    }

    /**
     * PRE_SHOW makes TextEditorManager.hideKeyboard return early.
     */
    fun setStatePreShow() {
        state = State.PRE_SHOW
    }

    fun setShowState() {
        state = State.SHOW
    }

    fun setStateComplete() {
        state = State.COMPLETE
    }

    fun isPreShow(): Boolean = state == State.PRE_SHOW
    fun isShowState(): Boolean = state == State.SHOW

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FLog.d(TAG, "onDetachedFromWindow")
        clearCallback()
    }

    /**
     * When focus is lost, runCallback is also polled, and its result is discarded.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        FLog.d(TAG, "onFocusChanged $focused")
        if (focused) {
            showSelectionHandles()
        } else {
            if (!embedded) {
                visibility = View.GONE
            }
            hideSelectionHandles()
            runCallback()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                if (hasFocus() && embedded) {
                    // A press held more than 500 ms counts as long. For example, down at 1000 and
                    // up at 1600 gives 600 and calls performLongClick, and the event still reaches
                    // super below.
                    if (event.eventTime - event.downTime > 500) {
                        performLongClick()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val lastDownY = lastDownEvent?.y
                // Applies only while unfocused and after a down was seen. With a slop of 8 px, a
                // move 12 px from the down point returns false, while a move of 5 px polls the
                // callback and lets super handle the event.
                if (lastDownY != null && !hasFocus()) {
                    val dy = event.y - lastDownY
                    // A vertical drag beyond the touch slop is not consumed here
                    return if (abs(dy) > touchSlop) {
                        false
                    } else {
                        runCallback()
                        super.onTouchEvent(event)
                    }
                }
            }
            MotionEvent.ACTION_DOWN -> {
                lastDownEvent = MotionEvent.obtain(event)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * False when not embedded or when no callback is attached; otherwise the callback's isReady
     * result.
     */
    fun runCallback(): Boolean = embedded && callback?.isReady() == true

    fun runDraw(canvas: Canvas) {
        if (!embedded) return
        // Offsets the canvas by the current scroll before drawing, so scrollY 40 shifts the
        // drawing up 40 px.
        val dx = -scrollX.toFloat()
        val dy = -scrollY.toFloat()
        canvas.translate(dx, dy)  // Must translate the canvas before calling draw
        draw(canvas)
    }

    class DrawListener(private val editText: TextEditorEditText) : ViewTreeObserver.OnDrawListener {
        private var wasShown = false // once ready, only checked again while focused
        override fun onDraw() {
            // Polls on every draw until runCallback first returns true, then only while focused. A
            // false result while focused resets the flag, so polling resumes after focus is lost.
            val hasFocus = editText.hasFocus()
            if (hasFocus || !wasShown) {
                wasShown = editText.runCallback()
            }
        }
    }

    /**
     * Starts as IDLE and changes only through the three setState methods.
     */
    enum class State {
        IDLE, PRE_SHOW, SHOW, COMPLETE
    }

    enum class InputType {
        INPUT, TEXTAREA
    }

    interface Callback {
        fun isReady(): Boolean
    }

    companion object {
        private const val TAG = "TextEditorEditText"
    }
}
