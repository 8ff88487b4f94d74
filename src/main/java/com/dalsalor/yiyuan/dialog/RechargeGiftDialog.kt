/*
 * Shows a full-width recharge gift prompt and passes the caller's Listener to the layout binding,
 * which decides which views call onConfirm or cancel.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogRechargeGiftBinding

/**
 * 充值赠送提示
 * */
class RechargeGiftDialog(context: Context,
                         private var listener: Listener) : Dialog(context) {

    /**
     * Inflated lazily on first access, which happens in onCreate.
     */
    private val binding: DialogRechargeGiftBinding by lazy {
        DialogRechargeGiftBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background leaves only the layout's own drawing visible around its
        // content.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // This class never calls dismiss itself, so Listener implementations must close the
        // dialog.
        binding.setListener(listener)
        setContentView(binding.root)
    }

    interface Listener{
        fun onConfirm()
        fun cancel()
    }
}
