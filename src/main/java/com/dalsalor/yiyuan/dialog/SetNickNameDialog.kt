/*
 * Edits a nickname in a dialog. The field opens holding the current name, and the keyboard is
 * requested 200 ms later. Confirm trims the text and passes it to ok only when it has 1 to 8
 * characters. Cancel hides the keyboard and closes. show builds and displays the dialog in one
 * call.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.dalsalor.yiyuan.databinding.DialogSetnickBinding
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.KeyboardUtils
import qsch.qtech.sq.analytics.ToastUtils2

class SetNickNameDialog(context: Context, var nickName: String, var ok: (nickname: String) -> Unit) : BaseDialog<DialogSetnickBinding>(context, R.style.customDialog_1){

    override fun createBinding() =  DialogSetnickBinding.inflate(layoutInflater)

    companion object {
        fun show(context: Context, nickName: String, ok: (nickname: String) -> Unit) {
            SetNickNameDialog(context, nickName, ok).show()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.contentEdit.setText(nickName)
        // The cursor index is the name's length minus one, capped at 8. A 12-character name gives
        // 11, which is capped to 8, and an empty name gives 0.
        val position = if (TextUtils.isEmpty(nickName)) 0 else nickName.length - 1
        val coerceAtMost = position.coerceAtMost(8)

        binding.contentEdit.setSelection(coerceAtMost)
        binding.noView.setOnClickListener {
            onCancelClick()
        }

        binding.okView.setOnClickListener {
            val editText = binding.contentEdit.text
            // Trimming drops leading and trailing characters up to the space code point.
            // Whitespace-only input therefore counts as empty, and the click does nothing while
            // the dialog stays open.
            val content =  editText.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(content)) {
                return@setOnClickListener
            }

            // Nicknames are limited to 8 characters
            if (content.length > 8) {
                ToastUtils2.showToastWithContext(context, "最多输入8个字")
                return@setOnClickListener
            }
            ok.invoke(content)
            dismiss()
        }

        Handler().postDelayed({
            KeyboardUtils.showSoftInput(binding.contentEdit)
        }, 200)
    }

    private fun onCancelClick() {
        KeyboardUtils.hideSoftInput(binding.contentEdit)
        dismiss()
    }
}
