/*
 * Removes every newline from text entering an editable field, so input stays on one line; null
 * input becomes an empty string.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.text.InputFilter
import android.text.Spanned

class NewlineStripFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return source?.toString()?.replace("\n", "") ?: ""
    }
}
