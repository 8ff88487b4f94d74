/*
 * Measures and shapes TextView text outside the view's own layout pass. getVisibleLineCount
 * rebuilds a StaticLayout at a given width from the view's text, paint and spacing settings, then
 * caps the count at maxLines. Below API 23 it uses the StaticLayout constructor, and from 23 on it
 * uses the builder. buildIndentedText produces a first-line indent that clears a label's measured
 * text width.
 */
package qsch.qtech.qtech.user

import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.style.LeadingMarginSpan
import android.widget.TextView
import androidx.annotation.RequiresApi

/**
 * 文本布局工具类
 */
object TextLayoutUtils {

    /**
     * 获取TextView显示的行数
     */
    fun getVisibleLineCount(textView: TextView, layoutWidth: Int): Int {
        val horizontalPadding = textView.compoundPaddingLeft + textView.compoundPaddingRight
        // layoutWidth is the full width including padding. The compound paddings are subtracted,
        // so 720 with 24 on each side leaves 672 for text.
        val availableWidth = layoutWidth - horizontalPadding

        val layout = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            createStaticLayout(textView, availableWidth)
        } else {
            createBuilderLayout(textView, availableWidth)
        }

        var lineCount = layout.lineCount
        val maxLines = textView.maxLines
        // maxLines is -1 when no line limit is set. Otherwise the count is capped, so 5 laid-out
        // lines with maxLines 3 report 3. The builder path already limits its lines, but the
        // constructor path does not.
        if (maxLines != -1 && maxLines <= lineCount) {
            lineCount = maxLines
        }
        return lineCount
    }

    /**
     * 创建静态布局
     */
    private fun createStaticLayout(view: TextView, textWidth: Int): StaticLayout {
        return StaticLayout(
            view.text,
            0,
            view.text.length,
            view.paint,
            textWidth,
            Layout.Alignment.ALIGN_NORMAL,
            view.lineSpacingMultiplier,
            view.lineSpacingExtra,
            view.includeFontPadding,
            view.ellipsize,
            textWidth
        )
    }

    /**
     * 创建构建器布局
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun createBuilderLayout(view: TextView, textWidth: Int): StaticLayout {
        val builder = StaticLayout.Builder.obtain(view.text, 0, view.text.length, view.paint, textWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
            .setIncludePad(view.includeFontPadding)
            .setBreakStrategy(view.breakStrategy)
            .setHyphenationFrequency(view.hyphenationFrequency)
            .setMaxLines(if (view.maxLines == -1) Int.MAX_VALUE else view.maxLines)

        // Justification mode is only available from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(view.justificationMode)
        }

        // Ellipsizing is applied only to views with no key listener, such as non-editable
        // TextViews.
        if (view.ellipsize != null && view.keyListener == null) {
            builder.setEllipsize(view.ellipsize)
                .setEllipsizedWidth(textWidth)
        }

        return builder.build()
    }

    /**
     * 构建带缩进的文本
     */
    fun buildIndentedText(tvLabel: TextView, indent: Int, strMain: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(strMain)
        // The label text's drawn width is measured with the label's own paint and truncated to
        // whole pixels.
        val indentOffset = tvLabel.paint.measureText(tvLabel.text.toString()).toInt()

        // Only the first line is indented. For indent 8 and a label measuring 40.7 px, the first
        // line starts 48 px in and later lines start at 0.
        val span = LeadingMarginSpan.Standard(indent + indentOffset, 0)
        builder.setSpan(span, 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        return builder
    }
}
