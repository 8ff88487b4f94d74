/*
 * Centred, wrap-content dialog whose confirm button only dismisses it. Outside taps are ignored,
 * but back still closes it.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogTipKnowBinding

class TipKnowDialog protected constructor() : Dialog(null) {

    /**
     * Must be assigned before the dialog is shown; onCreate reads it first, and an unassigned
     * value throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogTipKnowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = window?.attributes
        setCanceledOnTouchOutside(false)
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
    }
}
