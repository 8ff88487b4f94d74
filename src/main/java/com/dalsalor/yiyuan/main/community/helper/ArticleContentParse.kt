package com.dalsalor.yiyuan.main.community.helper

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.dalsalor.yiyuan.main.community.span.CustomUrlSpan

/**
 * Post text as the server sends it (HTML with links for @mentions and addresses) put into a
 * TextView: each link becomes a [CustomUrlSpan] in the app colour that reports its address to the
 * caller when tapped.
 */
object ArticleContentParse {

    /** @return the text shown, or null when there is none */
    @JvmStatic
    fun parseContent(content: String?, textView: TextView, onLinkClick: (String) -> Unit): CharSequence? {
        if (content.isNullOrEmpty()) {
            textView.text = ""
            return null
        }
        val text = SpannableStringBuilder(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY))
        val color = ContextCompat.getColor(textView.context, com.norteria.webgame.R.color.appColor)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(CustomUrlSpan(span.url, onLinkClick, color, false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
        return text
    }
}
