/*
 * A confirm-or-cancel logout dialog that fills the screen width and sits centered. Cancel
 * dismisses it. Confirm runs the listener given to setConfirmListener.
 */
package com.dalsalor.yiyuan.dialog.logout

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.databinding.DialogLogoutConfirmBinding

class LogoutConfirmDialog(context: Context) : BaseDialog<DialogLogoutConfirmBinding>(context) {

    private var confirmClickListener: (() -> Unit)? = null

    override fun dismiss() {
        super.dismiss()
        // Dropping the listener here means a dialog shown again after dismiss needs
        // setConfirmListener called again, or confirm does nothing.
        confirmClickListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            setGravity(Gravity.CENTER)
        }
        binding.confirmButton.setOnClickListener {
            // Confirm does not dismiss the dialog by itself; the listener has to do that if
            // needed.
            confirmClickListener?.invoke()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        setContentView(binding.root)
    }

    override fun createBinding(): DialogLogoutConfirmBinding = DialogLogoutConfirmBinding.inflate(layoutInflater)

    fun setConfirmListener(click: () -> Unit) {
        confirmClickListener = click
    }

}
