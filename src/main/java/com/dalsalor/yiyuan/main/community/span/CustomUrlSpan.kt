package com.dalsalor.yiyuan.main.community.span

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.ColorInt
import qsch.qtech.sq.analytics.JumpKit

/**
 * A link inside post text (an @mention "type=5&openid=..." or a web address), drawn in [color].
 * A tap reports the link to [listener] and then opens it the way the app opens any link.
 */
class CustomUrlSpan(
    url: String,
    private val listener: ((String) -> Unit)?,
    @ColorInt private val color: Int,
    private val showUnderline: Boolean = true
) : URLSpan(url) {

    override fun onClick(widget: View) {
        listener?.invoke(url)
        JumpKit.jumpToUrl(url, null, null)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = showUnderline
    }
}
