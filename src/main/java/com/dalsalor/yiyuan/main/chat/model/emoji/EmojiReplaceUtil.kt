package com.dalsalor.yiyuan.main.chat.model.emoji

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.widget.TextView
import com.dalsalor.yiyuan.help.EmojiTagManager
import java.util.regex.Pattern

/**
 * Shows the online emojis of the chat: their labels in a text become the downloaded images.
 */
class EmojiReplaceUtil {

    companion object {
        @JvmStatic
        val instance: EmojiReplaceUtil by lazy { EmojiReplaceUtil() }

        /** The same label form EmojiXmlLoader counts: a bracketed label of 1 to 20 characters. */
        private val emojiPattern: Pattern = Pattern.compile("\\[[^\\[]{1,20}\\]")

        /** Emoji size in dp when there is no text view to measure against. */
        private const val DEFAULT_EMOJI_DP = 20f

        /** How much larger than the font an emoji is drawn beside text. */
        private const val DEFAULT_DOC_SCALE = 0.32f

        /** The emoji image stored at path, or null when it cannot be read. */
        @JvmStatic
        fun getDrawable(context: Context, path: String): Drawable? {
            val bitmap = BitmapFactory.decodeFile(path) ?: return null
            return BitmapDrawable(context.resources, bitmap)
        }

        /** Replaces the labels of text with emoji images of the default size and returns text. */
        @JvmStatic
        fun replaceEmoji(text: Spannable): Spannable {
            val context = com.dalsalor.yiyuan.app.BTApp.getContext()
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, DEFAULT_EMOJI_DP, context.resources.displayMetrics
            ).toInt()
            replaceRange(text, 0, text.length, size)
            return text
        }

        /** Replaces the labels of text with emoji images sized for context's screen. */
        @JvmStatic
        fun replaceEmoji(context: Context, text: CharSequence): Spannable {
            val spannable = text as? Spannable ?: SpannableString(text)
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, DEFAULT_EMOJI_DP, context.resources.displayMetrics
            ).toInt()
            replaceRange(spannable, 0, spannable.length, size)
            return spannable
        }

        /**
         * Replaces the labels of text with emoji images docScale larger than the view's font,
         * shows the result in textView and returns it.
         */
        @JvmStatic
        @JvmOverloads
        fun replaceEmoji(textView: TextView, text: Spannable, docScale: Float = DEFAULT_DOC_SCALE): Spannable {
            val size = (textView.textSize * (1 + docScale)).toInt()
            replaceRange(text, 0, text.length, size)
            textView.text = text
            return text
        }

        /**
         * For text watchers: replaces the labels inside the count characters typed at start,
         * sized to the default emoji size.
         */
        @JvmStatic
        fun replaceEmoji(editable: Editable, start: Int, count: Int) {
            if (count <= 0 || start < 0 || start + count > editable.length) return
            val context = com.dalsalor.yiyuan.app.BTApp.getContext()
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, DEFAULT_EMOJI_DP, context.resources.displayMetrics
            ).toInt()
            replaceRange(editable, start, start + count, size)
        }

        /** Puts an ImageSpan of size px over every known label that lies in [start, end). */
        private fun replaceRange(text: Spannable, start: Int, end: Int, size: Int) {
            val matcher = emojiPattern.matcher(text)
            matcher.region(start, end)
            while (matcher.find()) {
                val label = text.subSequence(matcher.start(), matcher.end()).toString()
                val drawable = EmojiTagManager.getInstance().getDrawableByLabel(label) ?: continue
                if (text.getSpans(matcher.start(), matcher.end(), ImageSpan::class.java).isNotEmpty()) {
                    continue
                }
                drawable.setBounds(0, 0, size, size)
                text.setSpan(
                    ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
