/*
 * Turns an HTML comment string into a Spannable whose inline images are resized to the comment tag
 * height. The text is parsed with Html.fromHtml, and each ImageSpan's drawable is copied in a
 * coroutine. Each copy is then scaled and put back as a CenteredImageSpan over the same range.
 */
package com.dalsalor.yiyuan.main.helper

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import qsch.qtech.qtech.tabs.CenteredImageSpan
import com.dalsalor.yiyuan.app.BTApp
import android.text.Html
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

object CommentParseHelper {
    /*
    获取 文字描述的集合数据
     */

    suspend fun parseComment(text: String,tabStatus:Int?): Spannable {
        val application = BTApp.getContext()
        val tagsHeightSize =
            application.resources.getDimensionPixelSize(R.dimen.comment_guide_tag_height)
        /*
            解析用户回复生成的 文字描述
         */
        // tabStatus 为 2 时使用 63 作为解析标志，否则为 0
        val mFlag = if(tabStatus == 2) {
             63
        }else{
            0
        }
        val contentText = Html.fromHtml(
            text, mFlag
        )
        val spannable = SpannableString.valueOf(contentText)
        val imaSpans = spannable.getSpans(0, spannable.length, ImageSpan::class.java)
        // 开启一个异步协程去加载内联图片 并且 传递span
        val deferreds = spannable.getSpans(0, spannable.length, ImageSpan::class.java).map {
            coroutineScope {
                async {
                    it.drawable?.constantState?.newDrawable(application.resources)
                }
            }
        }
        for ((i, span) in imaSpans.withIndex()) {
            val drawable =
                deferreds[i].await() ?: continue
            drawable.let {
                it.setBounds(
                    0,
                    0,
                    (tagsHeightSize * (it.intrinsicWidth.toFloat() / it.intrinsicHeight)).toInt(),
                    tagsHeightSize
                )
                // Positions are read before removeSpan, because a removed span no longer reports
                // its range.
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                spannable.removeSpan(span)
                spannable.setSpan(
                    CenteredImageSpan(it, span.source), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

}
