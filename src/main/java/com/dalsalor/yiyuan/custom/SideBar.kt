/*
 * Draws a vertical index of A to Z and # and reports which letter a finger is over. onDraw sets a
 * 378 dp block centred vertically and stores its height and top offset. dispatchTouchEvent uses
 * those values to map the touch position to a letter index. A new index notifies the listener,
 * shows the letter in the optional dialog view and draws it in white; lifting or cancelling the
 * touch clears all three.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import qsch.qtech.qtech.user.DensityUtils
import com.welvezo.youxiaofugdtyz01.R

class SideBar : View {
    private var touchListener: OnTouchingLetterChangedListener? = null
    private var dialogView: TextView? = null
    private val textPaint = Paint()
    private var lettersHeight = 0  // 字符高度总和
    private var selectedIndex = -1  // 选中字符下标
    private var topOffset = 0 // 距离顶部距离

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    companion object {
        // Shared by every SideBar through the companion object. Drawing and hit testing both
        // divide by its size, so replacing the array keeps them in step.
        var letters = arrayOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z",
            "#"
        )
    }

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String?)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y - topOffset
        val oldIndex: Int = selectedIndex
        val listener: OnTouchingLetterChangedListener? = touchListener
        // Take a 1134 px block, a 100 px top offset and a touch at y 520: (420 / 1134) * 27 gives
        // 10, the letter K. Because truncation goes toward zero, touches up to one slot above the
        // block also map to index 0.
        val c = (y / lettersHeight * letters.size).toInt()
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundDrawable(ColorDrawable(0x00000000))
            selectedIndex = -1
            invalidate()
            dialogView?.visibility = View.INVISIBLE
        } else {
            setBackgroundResource(R.drawable.rp_sidebar_background)
            // Only a new index from 0 to letters.size - 1 is reported, so moving within one letter
            // does not call the listener again. The background is still set on every event that is
            // not up or cancel.
            if (oldIndex != c && (c >= 0)) {
                if (c < letters.size) {
                    listener?.onTouchingLetterChanged(letters[c])
                    dialogView?.let {
                        it.text = letters[c]
                        it.visibility = View.VISIBLE
                    };
                    selectedIndex = c
                    invalidate()
                }
            }
        }
        // Returning true consumes every event, so the view keeps getting the rest of the gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        lettersHeight = DensityUtils.dp2px(context, 378)
        val height = height
        topOffset = (height - lettersHeight) / 2
        // Exact division, e.g. 1134 / 27 = 42 px per letter.
        val singleHeight = lettersHeight.toFloat() / letters.size
        for (i in letters.indices) {
            textPaint.color = (ContextCompat.getColor(context, R.color.color_FF666666))
            textPaint.typeface = Typeface.DEFAULT_BOLD
            textPaint.isAntiAlias = true
            textPaint.textSize = 24.0f
            if (i == selectedIndex) {
                textPaint.color = (Color.parseColor("#FFFFFF"))
            }
            val xPos = width / 2 - textPaint.measureText(letters[i]) / 2
            // Each letter's baseline sits at the bottom of its slot, so the first letter is drawn
            // singleHeight below the top offset.
            val yPos = (singleHeight * i + singleHeight) + topOffset.toFloat()
            canvas.drawText(letters[i], xPos, yPos, textPaint)
            // The paint is reset after each letter and set again at the top of the loop, so the
            // white highlight never carries over to the next letter.
            textPaint.reset()
        }
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        touchListener = listener
    }

    fun setTextView(mTextDialog: TextView?) {
        dialogView = mTextDialog
    }
}
