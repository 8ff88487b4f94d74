/*
 * Lets the user edit a personal signature in a full-screen dialog prefilled with the current
 * value. Newlines are stripped from typed input, and the ok view passes the trimmed text to the
 * callback without closing the dialog. Only the cancel view dismisses it.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogSetSignatureBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog

/**
 * 个性签名输入弹窗
 */
class SignatureSettingDialog(
    context: Context,
    private val defaultSignature: String,
    private val callback: (String) -> Unit
) : BaseFullScreenDialog<DialogSetSignatureBinding>(context) {

    override fun createBinding(): DialogSetSignatureBinding {
        return DialogSetSignatureBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initInput()
        setupButtons()
        setCanceledOnTouchOutside(false)
    }

    private fun initInput() {

        binding.contentEdit.setText(defaultSignature)
        // Assigning the array replaces any filters set in the layout. Because the text is set
        // before the filter, newlines already in defaultSignature are not stripped.
        binding.contentEdit.filters = arrayOf(
            NewlineStripFilter()
        )
    }

    private fun setupButtons() {
        binding.noView.setOnClickListener {
            dismiss()
        }
        binding.okView.setOnClickListener {
            // Trimming removes leading and trailing whitespace, so whitespace-only input reaches
            // the callback as an empty string.
            val content = binding.contentEdit.text.toString().trim()
            callback(content)
        }
    }
}
