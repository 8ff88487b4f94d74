/*
 * Shows a non-cancelable exit confirmation that logs its display and reports confirmation through
 * callBack.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.databinding.DialogCloseZennoRioBinding
import qsch.qtech.sq.analytics.EventTracker

/**
 * 退出云游戏弹窗
 */
class CloseZennoRioDialog(mContext: Context, var callBack: (confirm: Boolean) -> Unit) : BaseFullScreenDialog<DialogCloseZennoRioBinding>(mContext) {

    override fun createBinding(): DialogCloseZennoRioBinding {
        return DialogCloseZennoRioBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        EventTracker.trackDialogShown()
        binding.confirmButton.setOnClickListener { view: View ->
            onConfirmClick(this, view)
        }
    }
}

private fun onConfirmClick(dialog: CloseZennoRioDialog, view: View) {
    // Only true is ever passed. The dialog is not dismissed here, so closing it is left to whoever
    // supplied the callback.
    dialog.callBack(true)
}
