/*
 * Shows a centered tip dialog that is sized to its content. An outside tap does not close it, so
 * only its close button or the back key dismisses it.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.DialogTipPtbRechargeBinding
import com.welvezo.youxiaofugdtyz01.R

class PtbRechargeTipDialog(context: Context): Dialog(context, R.style.dialog_comment) {

    /**
     * The binding is inflated at construction, so the view tree exists before onCreate sets it as
     * content.
     */
    private val binding: DialogTipPtbRechargeBinding = DialogTipPtbRechargeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window?.setGravity(Gravity.CENTER)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT

        // Writing the attributes back is what makes the window apply the new wrap-content size.
        window?.attributes = params
        setCanceledOnTouchOutside(false)

        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

}
