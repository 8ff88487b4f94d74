/*
 * Shows a non-cancellable full-screen dialog with a title, content and two buttons. It reports the
 * choice to callBack as true for the ok button and false for the cancel button.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import qsch.qtech.qtech.user.StringUtils2
import com.dalsalor.yiyuan.databinding.DialogOkBinding

class CommonTwoOptionDialog(
    context: Context,
    private var title: String,
    private var content: String,

    private var cancelStr: String,
    private var okStr: String,
    private var callBack: (result: Boolean) -> Unit
) : BaseFullScreenDialog<DialogOkBinding>(context) {

    override fun createBinding(): DialogOkBinding {
        return DialogOkBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Empty title and content keep the layout's text; empty button texts read 确定 / 取消.
        if (StringUtils2.isNotEmpty(title))
            binding.titleView.text = title

        if (StringUtils2.isNotEmpty(content))
            binding.contentView.text = content

        binding.okButton.text = if (StringUtils2.isNotEmpty(okStr)) okStr else "确定"

        binding.cancelButton.text = if (StringUtils2.isNotEmpty(cancelStr)) cancelStr else "取消"

        // Both buttons dismiss first and then call callBack once, so every choice closes the
        // dialog and reports exactly one result.
        binding.okButton.setOnClickListener {
            dismiss()
            callBack(true)
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
            callBack(false)
        }

    }

}
