/*
 * Shows a blocking two-button dialog on the shared OK layout. It fills the title and content from
 * the constructor and runs one of two listeners, depending on which button is tapped.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.databinding.DialogOkBinding

class CommentTwoOptionDialog(context: Context,
                             var title: String,
                             var content: String,
                             var onOkClickListen: () -> Unit,
                             var onCancelClickListen: () -> Unit
) : BaseFullScreenDialog<DialogOkBinding>(context) {

    override fun createBinding(): DialogOkBinding = DialogOkBinding.inflate(layoutInflater)

    /**
     * title and content are read only here, so reassigning these vars after creation does not
     * change the shown text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.contentText.text = content
        binding.titleText.text = title
        // The shared layout's buttons have no words of their own.
        binding.okButton.text = "确定"
        binding.cancelButton.text = "取消"
        binding.okButton.setOnClickListener { view: View -> onOkClick(this, view) }
        binding.cancelButton.setOnClickListener { view: View -> onCancelClick(this, view) }
    }
}

/**
 * Both handlers request dismissal first and invoke their listener after it. A listener that opens
 * another dialog therefore does so once this one has been asked to close.
 */
private fun onOkClick(dialog: CommentTwoOptionDialog, view: View) {
    dialog.dismiss()
    dialog.onOkClickListen.invoke()
}

private fun onCancelClick(dialog: CommentTwoOptionDialog, view: View) {
    dialog.dismiss()
    dialog.onCancelClickListen.invoke()
}
