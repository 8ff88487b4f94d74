/*
 * Shows a non-cancellable full-screen tip whose only button dismisses it.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogGiftTipKnowBinding

class CommonTipKnowDialog(context: Context) : BaseFullScreenDialog<DialogGiftTipKnowBinding>(context) {

    /**
     * Must be assigned before the dialog is first shown, because onCreate reads it and an unset
     * lateinit throws there.
     */
    lateinit var tipText: String

    override fun createBinding(): DialogGiftTipKnowBinding = DialogGiftTipKnowBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.tipView.text = tipText
        binding.knowButton.setOnClickListener {
            dismiss()
        }
    }
}
