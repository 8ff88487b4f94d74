package com.dalsalor.yiyuan.main.community.helper

import android.text.Spannable
import android.text.Spanned
import android.text.style.URLSpan
import cloud.talrolor.common.user.ext.ColorUtil2
import com.dalsalor.yiyuan.main.community.span.CustomUrlSpan
import com.welvezo.youxiaofugdtyz01.R

/**
 * Text helpers of the post detail content.
 */
object CommunityDetailContentHelper {

    /**
     * Replaces every link of [text] by a [CustomUrlSpan] over the same range, drawn in the app colour.
     * A tap first hands the text and the new span to [onClick], then opens the link.
     */
    fun bindUrlClick(text: Spannable, onClick: (Spanned, URLSpan) -> Unit): Spanned {
        text.getSpans(0, text.length, URLSpan::class.java).forEach { old ->
            val start = text.getSpanStart(old)
            val end = text.getSpanEnd(old)
            val flags = text.getSpanFlags(old)
            text.removeSpan(old)
            lateinit var span: CustomUrlSpan
            span = CustomUrlSpan(old.url, { onClick(text, span) }, ColorUtil2.getColorValue(R.color.appColor), false)
            text.setSpan(span, start, end, flags)
        }
        return text
    }
}
