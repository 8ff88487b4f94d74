/*
 * WebView subclass that decides, from the first clear drag of each gesture, whether its parent may
 * intercept touches. onTouchEvent records the down point and classifies the drag once it leaves a
 * 20 px square. On a vertical drag it asks ancestors not to intercept, and on lift or cancel it
 * hands control back. mType remembers which request was sent last, so each request is made only
 * once per switch.
 */
package com.dalsalor.yiyuan.main.web

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent

import kotlin.math.abs

import wendu.dsbridge.DWebView

class ControlViewParentWebView : DWebView {

    enum class Move{
        NON,
        VERTICAL,
        HORIZONTAL;
    }
    private var oldX = 0f
    private var oldY = 0f
    /**
     * Reset to NON on every down, up and cancel, so each gesture is classified afresh.
     */
    private var moveType: Move = Move.NON

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * 0 默认
     * -1 child控制
     * 1 parent控制
     */
    var mType = 0

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                oldX = event.x
                oldY = event.y
                moveType = Move.NON
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveType = Move.NON
                startParentScroll()
            }

            MotionEvent.ACTION_MOVE -> {
               when(moveType){
                   Move.HORIZONTAL -> {

                   }
                   Move.VERTICAL -> {
                       cancelParentScroll()
                   }
                   Move.NON -> {
                       // The drag stays unclassified until either axis reaches 20 px. dx 25 and dy
                       // 10 gives HORIZONTAL, dx 5 and dy 30 gives VERTICAL, and a tie such as 25
                       // and 25 counts as VERTICAL.
                       val dx = abs(oldX - event.x)
                       val dy = abs(oldY - event.y)
                       if (dx < 20 && dy < 20) {
                           return super.onTouchEvent(event)
                       }
                       moveType = if (dx > dy) Move.HORIZONTAL else Move.VERTICAL
                   }
               }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Starts at 0, so whichever of the two calls comes first always runs; after that each one runs
     * only when the other was the last to run.
     */
    fun cancelParentScroll() {
        if (mType < 0) {
            return
        }
        mType = -1
        super.requestDisallowInterceptTouchEvent(true)
    }

    fun startParentScroll() {
        if (mType > 0) {
            return
        }
        mType = 1
        super.requestDisallowInterceptTouchEvent(false)
    }
}
