/*
 * A bottom sheet that lets the user pick single or multiple choice for a vote. Picker rows wrap
 * each Option value. Confirm and cancel pass the result to the host activity, if it implements
 * Listener, and then dismiss the sheet.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogChoiceModePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import top.defaults.view.PickerView

class VoteChoiceModePickerDialog : BottomSheetDialogFragment() {
    /**
     * Each option's text is the label shown in the picker. It is Serializable, so an Option can be
     * put into a Bundle or Intent.
     */
    enum class Option (val text: String): Serializable {
        SingleChoice("单选"),
        MultipleChoice("多选");
    }

    interface Listener {
        fun onOptionSelected(option: Option)

        fun onChoiceModePickerCancel()
    }

    private lateinit var _binding: DialogChoiceModePickerBinding

    private val binding: DialogChoiceModePickerBinding
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet cannot be dismissed by back press or an outside touch, so it closes only
        // through the confirm or cancel buttons.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogChoiceModePickerBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows follow the declaration order of Option: single choice first, then multiple choice.
        // The second argument is an empty lambda.
        binding.picker.setItems(Option.values().map {
            OptionItem(it)
        }, {})
        binding.confirm.setOnClickListener {
            // Reads the highlighted row as an OptionItem and unwraps its Option.
            val option = binding.picker.getSelectedItem(OptionItem::class.java).option

            listener?.onOptionSelected(option)
            dismiss()
        }
        binding.cancel.setOnClickListener {
            listener?.onChoiceModePickerCancel()
            dismiss()
        }
    }

    /**
     * The listener is looked up from the host activity on every access. If the activity does not
     * implement Listener, the callback is skipped but the sheet still dismisses.
     */
    private val listener: Listener?
        get() = requireActivity() as? Listener

    private class OptionItem(val option: Option): PickerView.PickerItem {
        override fun getText(): String {
            return option.text
        }

    }
}
