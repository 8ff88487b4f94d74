/*
 * A TextView that, when its text lays out over maxLine lines, cuts it to maxLine lines and appends
 * a styled "more" suffix, which can be clickable. onMeasure checks the line count, asks the
 * ellipsizedText getter for the cut text and the suffix, shrinks the measured height through
 * measureHeight, then sets the joined text. Touch handling follows one span from ACTION_DOWN to
 * ACTION_UP. A ClickSpan fires on up, while a PressableLinkSpan hands the whole gesture to
 * LinkMovement. handledTouch and pressedSpan carry state between the events of one gesture.
 */
package com.dalsalor.yiyuan.custom.gameinfo

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dalsalor.yiyuan.R.styleable
import com.welvezo.youxiaofugdtyz01.R
import kotlin.math.ceil
import qsch.qtech.qtech.case_.s.ClickSpan
import qsch.qtech.qtech.case_.s.PressableLinkSpan
import qsch.qtech.qtech.case_.s.LinkMovement

class ListMoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                 defStyleAttr: Int = R.attr.MoreTextViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Suffix size in dp, because the AbsoluteSizeSpan below is created with dip = true.
     */
    private val textSize: Int
    private val textColor: Int
    private val superTouchEnabled: Boolean
    /**
     * Set on ACTION_DOWN and returned for every later event of the gesture, until handleActionUp
     * changes it.
     */
    private var handledTouch = false
    private var pressedSpan: ClickableSpan? = null
    private var onAllSpanClickListener: ClickSpan.OnClickListener? = null
    /**
     * Suffix text. The getter rewrites it to start with "...", so that once it contains "..."
     * later calls add no further prefix.
     */
    private var moreText: String?
    private var maxLine: Int

    /**
     * Returns the current layout, the text cut after line maxLine, and the styled suffix. Any
     * exception falls through to the untruncated text with an empty suffix.
     */
    private val ellipsizedText: Triple<Layout, Editable, Spannable>
        get() {
            try {
                val layout = layout
                val text = text
                // Uses a StaticLayout with the same paint and width to find the character offset
                // where line maxLine ends. onMeasure only calls this when lineCount > maxLine, so
                // that line exists.
                val lastLineEnd = StaticLayout(text, layout.paint, layout.width, Layout.Alignment.ALIGN_NORMAL, layout.spacingMultiplier,
                        layout.spacingAdd, false).getLineEnd(maxLine - 1)
                val shownText = SpannableStringBuilder(getText())
                // Suffix width in pixels, checked below against the free space on the last kept
                // line.
                var moreTextPostion = ceil(layout.paint.measureText(moreText)).toInt()
                var spannableString = SpannableString(moreText)
                shownText.delete(lastLineEnd, shownText.length)
                if (!moreText.isNullOrEmpty()) {
                    try {
                        // For example, "more" becomes "...more", and its width is measured again
                        // with the dots included.
                        if (spannableString.length < 3 || !moreText!!.contains("...")) {
                            spannableString = SpannableString("..." + moreText)
                            moreText = "..." + moreText
                            moreTextPostion = ceil(layout.paint.measureText(moreText)).toInt()
                        }
                        // Spans start at index 3, so the three dots keep the body text's colour
                        // and size and are never clickable.
                        spannableString.setSpan(ForegroundColorSpan(textColor), 3, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(AbsoluteSizeSpan(textSize, true), 3, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        if (superTouchEnabled) {
                            spannableString.setSpan(ClickSpan(context, onAllSpanClickListener), 3, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }

                }

                // If the last kept line plus the suffix is wider than the view, as many characters
                // as the suffix has are cut from the end. For example, with suffix "...more" (7)
                // and shownText length 50, endIndex is 49 and startIndex is 43, so 7 characters
                // go. With a null suffix, startIndex is 0 and nothing is cut.
                val hasTextWidth = layout.getLineWidth(maxLine - 1)
                val endIndex = shownText.length - 1
                val startIndex = endIndex - ((moreText?.length ?: shownText.length) - 1)
                if (hasTextWidth + moreTextPostion > measuredWidth && startIndex > 0) {
                    shownText.delete(startIndex, shownText.length)
                }
                // Trailing newlines are removed, so the suffix joins the last text line instead of
                // starting a new one.
                return Triple(layout, trimTrailingNewlines(shownText), spannableString)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val layout = layout
            val text = text
            val shownText = SpannableStringBuilder(text)
            val spannableString = SpannableString("")
            return Triple(layout, shownText, spannableString)

        }


    /**
     * Reads the suffix settings from XML. Without them, the suffix is black at 13dp and only
     * ClickSpan touches are consumed.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, styleable.ListMoreTextView, defStyleAttr, 0)
        // With the Int.MAX_VALUE default, nothing is truncated unless maxLine is set.
        maxLine = ta.getInt(styleable.ListMoreTextView_moreTextMaxLine, Integer.MAX_VALUE)
        moreText = ta.getString(styleable.ListMoreTextView_moreText)
        textSize = ta.getInteger(styleable.ListMoreTextView_moreTextSize, 13)  //单位dp
        textColor = ta.getColor(styleable.ListMoreTextView_moreTextColor, Color.BLACK)
        superTouchEnabled = ta.getBoolean(styleable.ListMoreTextView_moreTextSuperTouch, false)
        ta.recycle()

        initPaint()
    }


    private fun initPaint() {
        paint
    }

    /**
     * super measures the full text first. Once the truncated text is set, a later pass enters this
     * branch only if that text still lays out over maxLine lines.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (lineCount > maxLine) {
            val editableText = ellipsizedText
            editableText.second.append(editableText.third)
            // The height comes from the layout as it was before setText, limited to maxLine lines.
            setMeasuredDimension(measuredWidth, measureHeight(editableText.first))
            setText(editableText.second)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val text = getText()
        val spannable = Spannable.Factory.getInstance().newSpannable(text)
        if (event.action == MotionEvent.ACTION_DOWN) {
            handleActionDown(spannable, event)
        }
        // While a PressableLinkSpan is pressed, LinkMovement gets the whole gesture instead of the
        // logic below.
        if (pressedSpan != null && pressedSpan is PressableLinkSpan) {
            // Relies on getText() being Spannable, which holds after onMeasure has set the
            // SpannableStringBuilder.
            return LinkMovement.instance.onTouchEvent(this, text as Spannable, event)
        }

        if (event.action == MotionEvent.ACTION_MOVE) {
            val touchSpan = getSpanAtTouch(this, spannable, event)
            // Moving off the pressed span cancels it, so the following ACTION_UP fires no click.
            if (pressedSpan != null && pressedSpan !== touchSpan) {
                pressedSpan = null
                Selection.removeSelection(spannable)
            }
        }

        if (event.action == MotionEvent.ACTION_UP) {
            handleActionUp(event, spannable)
        }

        return handledTouch
    }

    /**
     * Finds the span under the finger. A ClickSpan is claimed and highlighted by selecting its
     * character range.
     */
    private fun handleActionDown(spannable: Spannable, event: MotionEvent) {
        pressedSpan = getSpanAtTouch(this, spannable, event)
        if (pressedSpan != null && pressedSpan is ClickSpan) {
            handledTouch = true
            Selection.setSelection(spannable,
                    spannable.getSpanStart(pressedSpan),
                    spannable.getSpanEnd(pressedSpan))
        } else {
            // Outside a ClickSpan, touches are consumed only if superTouchEnabled and the base
            // TextView accepts them.
            handledTouch = superTouchEnabled && super.onTouchEvent(event)
        }
    }

    /**
     * Fires the pressed ClickSpan, or passes the up event to the base TextView when
     * superTouchEnabled. In either case the pressed span and the highlight are cleared so the next
     * gesture starts fresh.
     */
    private fun handleActionUp(event: MotionEvent, spannable: Spannable) {
        if (pressedSpan != null && pressedSpan is ClickSpan) {
            (pressedSpan as ClickSpan).onClick(this)
            handledTouch = true
        } else {
            if (superTouchEnabled) {
                super.onTouchEvent(event)
            }
            handledTouch = false
        }
        pressedSpan = null
        Selection.removeSelection(spannable)
    }


    /**
     * Converts the touch point to layout coordinates by removing the total padding and adding the
     * scroll offset. It then looks up the character offset on that line and returns the span
     * covering it.
     */
    private fun getSpanAtTouch(view: TextView, spannable: Spannable, event: MotionEvent): ClickableSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()

        x -= view.totalPaddingLeft
        y -= view.totalPaddingTop

        x += view.scrollX
        y += view.scrollY

        val layout = layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        // A ClickSpan wins over a PressableLinkSpan at the same offset.
        val links: Array<ClickSpan?> = spannable.getSpans(off, off, ClickSpan::class.java)
        return if (links.isNotEmpty()) {
            links[0]
        } else {
            val pressedSpans = spannable.getSpans(off, off, PressableLinkSpan::class.java)
            if (pressedSpans != null && pressedSpans.isNotEmpty()) {
                pressedSpans[0]
            } else null
        }
    }

    /**
     * Only stores the value. It takes effect the next time onMeasure runs.
     */
    fun setMaxLine(maxLine: Int) {
        this.maxLine = maxLine
    }

    /**
     * Used only when the getter creates a ClickSpan, that is, on the next ellipsizing with
     * superTouchEnabled.
     */
    fun setOnAllSpanClickListener(onAllSpanClickListener: ClickSpan.OnClickListener) {
        this.onAllSpanClickListener = onAllSpanClickListener
    }

    /**
     * Edits the builder in place and returns the same instance. For example, "abc\n\n" becomes
     * "abc".
     */
    fun trimTrailingNewlines(source: SpannableStringBuilder): SpannableStringBuilder {
        if (source.isNotEmpty()) {
            while (source.last().toString() == "\n") {
                source.replace(source.lastIndex, source.lastIndex + 1, "")
            }
        }
        return source
    }

    /**
     * Height is the top of line min(lineCount, maxLine) plus the vertical compound padding, minus
     * lineSpacingExtra, and never below suggestedMinimumHeight. For example, with maxLine 3,
     * getLineTop(3) = 150, padding 20 and extra 0, the height is 170.
     */
    private fun measureHeight(layout: Layout?): Int {
        if (layout == null) {
            return 0
        }
        val lineCount = layout.lineCount
        val paddingHeight = compoundPaddingTop + compoundPaddingBottom - lineSpacingExtra.toInt()
        val measHeight =
            if (lineCount <= maxLine) layout.getLineTop(lineCount) + paddingHeight else layout.getLineTop(maxLine) + paddingHeight
        return measHeight.coerceAtLeast(suggestedMinimumHeight)
    }
}
