/*
 * A full-screen dialog holding the feedback input, result and voucher panels in one layout,
 * showing only the panel that matches the view model's current dialog type. Submit passes
 * non-empty input to the view model, and each result it publishes notifies the parent fragment
 * manager and fills the result and voucher texts. Every close button dismisses the dialog.
 */
package com.dalsalor.yiyuan.main.feedback.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.dalsalor.yiyuan.databinding.ActFeedbackBinding
import com.dalsalor.yiyuan.main.feedback.DialogType
import com.dalsalor.yiyuan.main.feedback.viewmodel.FeedbackViewModel

/**
 * 反馈
 */
class FeedbackDialog : DialogFragment() {

    private val viewModel : FeedbackViewModel by viewModels()

    private lateinit var _binding : ActFeedbackBinding

    private val binding : ActFeedbackBinding
    //当前类对象不为空就返回，否则抛出异常
        get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding= ActFeedbackBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            // A ColorDrawable with no colour is transparent, so the default dialog background is
            // replaced before the window is stretched to match parent.
            setBackgroundDrawable(ColorDrawable())
            val params=attributes
            params.width=ViewGroup.LayoutParams.MATCH_PARENT
            params.height=ViewGroup.LayoutParams.MATCH_PARENT
            attributes=params
            // The window resizes when the soft keyboard opens instead of being covered by it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        binding.submit.setOnClickListener {
            // Empty input ends the click without calling the view model; whitespace-only text
            // still passes.
            val feedback=binding.feedbackInput.text.toString().takeIf { it.isNotEmpty() } ?: return@setOnClickListener
            viewModel.submitFeedback(content = feedback)
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.closeResult.setOnClickListener {
            dismiss()
        }
        binding.closeVoucher.setOnClickListener {
            dismiss()
        }
        viewModel.dialogTypeLiveData.observe(this){

            // Each panel is hidden unless its id belongs to the emitted type, e.g. FEEDBACK_RESULT
            // hides the feedback and voucher panels.
            for (type in DialogType.values()) {
                binding.root.findViewById<View>(type.id).isGone = it != type
            }
            if (it== DialogType.FEEDBACK){
                binding.feedbackInput.requestFocus()
            } else {
                //隐藏软键盘
                dialog?.window?.let {
                    WindowCompat.getInsetsController(it,it.decorView)?.hide(WindowInsetsCompat.Type.ime())
                }
            }
        }
        viewModel.feedbackResultLiveData.observe(this){
            // The parent is told under "req_key_result" on every result emission, before the texts
            // below are filled.
            parentFragmentManager.setFragmentResult("req_key_result", bundleOf("key_result" to true))
            binding.voucherValue.text=it.voucherValue
            // The unit text is fixed and does not come from the result.
            binding.voucherUnit.text="元"
            binding.voucherDesc.text=it.voucherDesc
            binding.voucherValidity.text=it.voucherValidity
            binding.suggestDesc.text=it.suggestDesc
            // The same suggestion text goes to both the result and voucher panels.
            binding.voucherSuggestDesc.text=it.suggestDesc

        }


    }
}
