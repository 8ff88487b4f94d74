/*
 * Generic notice dialog, centred and wrap-content. Neither back nor outside taps close it. Each
 * title, message or button text replaces the layout default only when it is non-empty. Pressing
 * the button runs the optional onConfirm and then dismisses.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogTipCommonBinding
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.StringUtils2

/**
 * 通用提醒弹框
 */
class TipCommonKnowDialog(
    context: Activity,
    private var title: String?,
    private var message: String?,
    private var buttonText: String?,
    private var onConfirm: (() -> Unit)?,
): Dialog(context, R.style.dialog_comment) {
    /**
     * The binding is inflated at construction, so its views exist before onCreate attaches the
     * root.
     */
    private val binding: DialogTipCommonBinding = DialogTipCommonBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window?.setGravity(Gravity.CENTER)
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Reassigning the attributes pushes the changed width and height to the window; changing
        // the object alone does not apply them.
        window?.attributes = window?.attributes
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // A null or empty argument leaves the text from the layout in place.
        if(StringUtils2.isNotEmpty(title)) binding.titleText.text = title

        if(StringUtils2.isNotEmpty(message)) binding.contentText.text = message

        if(StringUtils2.isNotEmpty(buttonText)) binding.confirmButton.text = buttonText

        binding.confirmButton.setOnClickListener {
            // onConfirm runs while the dialog is still showing, and dismiss follows it.
            onConfirm?.invoke()
            dismiss()
        }
    }
}
