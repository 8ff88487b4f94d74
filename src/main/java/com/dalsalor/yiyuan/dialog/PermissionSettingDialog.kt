/*
 * Shows a non-cancellable full-screen prompt with a title and content supplied by the caller, and
 * reports accept as true or reject as false to an optional callback before closing.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.welvezo.youxiaofugdtyz01.R
import com.dalsalor.yiyuan.databinding.DialogTipPermissionSettingBinding

class PermissionSettingDialog(context: Context, private var title: String, private var content: String, private var resultCallback: ((Boolean) -> Unit)?):
    BaseFullScreenDialog<DialogTipPermissionSettingBinding>(context) {
    override fun createBinding(): DialogTipPermissionSettingBinding {
        return DialogTipPermissionSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.titleText.text = title
        binding.contentText.text = content

        // Both buttons are found by their accept and reject ids inside buttonsLayout, not through
        // binding fields.
        binding.buttonsLayout.findViewById<android.view.View>(R.id.acceptButton).setOnClickListener {
            dismissWithResult(true)
        }

        binding.buttonsLayout.findViewById<android.view.View>(R.id.rejectButton).setOnClickListener {
            dismissWithResult(false)
        }
    }

    /**
     * 发送回调
     */
    private fun dismissWithResult(result: Boolean) {
        // Because the callback is invoked first, it runs while the dialog is still showing; with
        // no callback the dialog simply closes.
        resultCallback?.invoke(result)
        dismiss()
    }
}
