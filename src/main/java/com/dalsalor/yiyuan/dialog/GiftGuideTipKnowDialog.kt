/*
 * Shows a centred guide dialog that records it has been seen by storing false under
 * is_first_open_gift whenever it is dismissed. The caller must assign binding before the dialog is
 * created, because onCreate uses its root as the content view.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.DialogGiftTipKnowBinding
import qsch.qtech.qtech.user.KeyValueStore

/**
 *
 *  礼包引导弹窗
 */
class GiftGuideTipKnowDialog(context: Context) : Dialog(context) {

    lateinit var binding: DialogGiftTipKnowBinding
    var listener: KnowListener? = null

    override fun dismiss() {
        super.dismiss()
        // The flag is saved on every dismiss path, including a back-key cancel and programmatic
        // calls, not only from the know button.
        KeyValueStore.saveBoolean("is_first_open_gift", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        val wl = window?.attributes
        wl?.width = WindowManager.LayoutParams.WRAP_CONTENT
        wl?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = wl
        // Only outside taps are blocked; back still cancels, and that path also reaches dismiss.
        setCanceledOnTouchOutside(false)
        binding.knowButton.setOnClickListener {
            // listener runs before dismiss, so it sees the dialog while it is still showing.
            listener?.onKnow()
            dismiss()
        }
    }

    interface KnowListener {
        fun onKnow()
    }
}
