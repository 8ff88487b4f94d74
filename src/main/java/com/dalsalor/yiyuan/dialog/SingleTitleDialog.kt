/*
 * Asks a single confirm-or-cancel question under the given title. Cancel only dismisses. Confirm
 * dismisses and then runs onConfirm; when onConfirm is null, confirm simply closes the dialog.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.dalsalor.yiyuan.databinding.DialogSingleTitleBinding

class SingleTitleDialog(context: Context, var title: String, var onConfirm: (() -> Unit)?) : BaseFullScreenDialog<DialogSingleTitleBinding>(context) {

    override fun createBinding(): DialogSingleTitleBinding {
        return DialogSingleTitleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleText.text = title
        binding.cancelView.setOnClickListener {
            onCancelClick()
        }
        binding.confirmView.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
    }

    private fun onCancelClick() {
        dismiss()
    }

    /**
     * An empty string leaves the layout's confirm label unchanged. Returning the dialog lets a
     * caller chain further calls on it.
     */
    fun setConfirmText(content: String) : Dialog{
        if (!TextUtils.isEmpty(content)) {
            binding.confirmView.text = content
        }
        return this
    }
}
