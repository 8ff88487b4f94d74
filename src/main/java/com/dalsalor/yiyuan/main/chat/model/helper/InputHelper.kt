/*
 * Handles chat input edits around a leading question marker and @mentions. While QuestionHelper
 * reports a question span, the first characters of the text act as a prefix: the cursor is kept
 * out of them, and deleting into them strips the prefix, turns long press back on and clears the
 * question state. afterText runs in the fragment's view lifecycle scope, so its work is cancelled
 * once that view is destroyed; it converts emoji in the edited range, then removes a broken
 * mention or opens the member picker.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

import android.text.Editable
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.main.chat.activity.NimGroupMemberActivity
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object InputHelper {

    fun checkClickQuestion(scope: CoroutineScope, editText: EditText) {
        if (QuestionHelper.getInstance().hasQuestionSpan()) {
            // Waits 200 ms on the main thread and then reads the selection; taking the smaller end
            // also covers a selection whose end is before its start.
            scope.launch(Dispatchers.Main) {
                delay(200)
                // keep the cursor behind the first three characters
                val selectionStart = editText.selectionEnd.coerceAtMost(editText.selectionStart)
                if (selectionStart < 3) {
                    editText.setSelection(3.takeIf { editText.text.length >= 3 } ?: editText.text.length)
                }
            }
        }
    }

    fun trimQuestionPrefix(editable: Editable?, start: Int, before: Boolean, editText: EditText) {
        if (start <= 2 && before && QuestionHelper.getInstance()
                .hasQuestionSpan() && editable != null
        ) {
            // Deletes at most two characters, so a shorter text is emptied instead of going out of
            // range.
            editable.delete(0, 2.coerceAtMost(editable.length))
            editText.isLongClickable = true
            QuestionHelper.getInstance().clearQuestionState()
        }
    }

    fun afterText(
        isDelete: Boolean,
        sessionType: Int,
        fragment: Fragment,
        s: Editable,
        start: Int,
        count: Int
    ) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            EmojiReplaceUtil.replaceEmoji(s, start, count)
            if (isDelete) {
                removeAit(s, start, count)
            } else {
                // Only a single inserted "@" counts; pasting "@Tom" does not open the picker.
                if (s.subSequence(start, start + count).toString() == "@"
                    && AitManager.canAit()) {
                    NimGroupMemberActivity.startForResult(2, sessionType, fragment = fragment)
                }
            }
        }
    }

    fun trimQuestionChar(editText: EditText) {
        val editable = editText.editableText
        if (QuestionHelper.getInstance().hasQuestionSpan()) {
            editable.delete(0, 1.coerceAtMost(editable.length))
            editText.isLongClickable = true
            QuestionHelper.getInstance().clearQuestionState()
        }
    }

    // removes the whole @mention that ends right behind the edited position
    private fun removeAit(editable: Editable?, start: Int, count: Int) {
        editable?.let func@{
            val cursor = start + count
            // Takes the first mention whose curPos is one past the cursor; if there is none, the
            // text is left unchanged.
            val aitBean = AitManager.aitMap.keys.firstOrNull {
                it.curPos == cursor + 1
            } ?: return@func
            // Example: mention "@Tom " (5 chars) with curPos 10; deleting its last character gives
            // start 9 and count 0, so the cursor is 9 and matches. idxStart is 5 and idxEnd is 9,
            // so the four remaining characters [5,9) are deleted.
            val idxStart = 0.coerceAtLeast(aitBean.curPos - aitBean.content.length)
            val idxEnd = idxStart + aitBean.content.length - 1
            editable.delete(idxStart, editable.length.coerceAtMost(idxEnd))
            AitManager.aitMap.remove(aitBean)
        }
    }


}
