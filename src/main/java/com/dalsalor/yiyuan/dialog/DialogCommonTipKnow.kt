/*
 * Shows a non-cancellable full-screen tip with one button that dismisses the dialog and then runs
 * the optional callback.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.DialogCommonTipKnowBinding

/**
 * 通用提示弹窗 带知道按钮
 */
class DialogCommonTipKnow(
    context: Context,
    private var tip: String,
    private var callback:(() -> Unit)?
) : BaseFullScreenDialog<DialogCommonTipKnowBinding>(context) {

    override fun createBinding(): DialogCommonTipKnowBinding {
        return DialogCommonTipKnowBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Edits the window's existing layout attributes object in place; nothing runs when window
        // is null.
        window?.attributes?.run {
            width = WindowManager.LayoutParams.WRAP_CONTENT
        }

        binding.tipView.text = tip
        binding.knowButton.setOnClickListener {
            dismiss()
            // A null callback means the button only dismisses.
            callback?.invoke()
        }
    }
}
