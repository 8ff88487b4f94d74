/*
 * A bottom sheet for choosing a vote date, limited to the range from today to ten years ahead.
 * Confirm sends the picked Calendar to the host activity, if it implements OnDatePickedListener.
 * Cancel notifies the same listener. Both buttons then dismiss the sheet.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogVoteDatePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

class VoteDatePickerDialog : BottomSheetDialogFragment() {
    interface OnDatePickedListener {
        fun onDateSelected(date: Calendar)

        fun onDatePickerCancel()
    }

    private lateinit var _binding: DialogVoteDatePickerBinding

    private val binding: DialogVoteDatePickerBinding
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet can close only through its buttons, never by back press or an outside touch.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogVoteDatePickerBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.datePicker.setType(2)
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // The end date is the same day ten years later. For example, opened in year N, the range
        // ends in year N+10.
        endDate.add(Calendar.YEAR, 10)
        binding.datePicker.setStartDate(startDate)
        binding.datePicker.setEndDate(endDate)
        binding.datePicker.selectedDate
        binding.confirm.setOnClickListener {
            // Sends the picker's current selectedDate at the moment confirm is tapped.
            listener?.onDateSelected(binding.datePicker.selectedDate)
            dismiss()
        }
        binding.cancel.setOnClickListener {
            listener?.onDatePickerCancel()
            dismiss()
        }
    }

    /**
     * The listener is resolved from the activity on each access. If the activity does not
     * implement OnDatePickedListener, it is null and the callback is skipped.
     */
    private val listener: OnDatePickedListener?
        get() = requireActivity() as? OnDatePickedListener
}
