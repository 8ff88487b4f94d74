/*
 * Shows a dialog for renaming a device, prefilled with the current nickname. onCreate loads the
 * text, places the cursor, strips newlines as the user types, toggles the clear icon and shows the
 * keyboard after a short delay. On confirm, onConfirmClick reports the event, trims the input,
 * rejects empty or over-10-character names, and passes the result to `ok` before closing. Cancel
 * reports its own event after dismissing, and every dismiss hides the keyboard first.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.databinding.DialogSetHookDeviceNameBinding
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.user.KeyboardUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class ModifyHookDeviceNameDialog(
    context: Context,
    private val nickName: String,
    private val deviceBean: DeviceBean,
    private val ok: (nickName: String) -> Unit
) : BaseDialog<DialogSetHookDeviceNameBinding>(context, R.style.customDialog_1){

    /**
     * Hides the soft keyboard while the input view is still attached, then closes the dialog.
     */
    override fun dismiss() {
        KeyboardUtils.hideSoftInput(binding.content)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.content.setText(nickName)
        val start = if (!TextUtils.isEmpty(nickName)) nickName.length else 0
        // The cursor goes to the end of the prefilled name, capped at 10. A 14-character name puts
        // it after the 10th character, and an empty name puts it at 0.
        val left = start.coerceAtMost(10)

        binding.content.setSelection(left)

        //过滤换行符
        val newlineFilter = InputFilter { source, start, end, dest, dstart, dend ->
            source?.toString()?.replace("\n", "") ?: ""
        }
        // Assigning the array replaces any filters set earlier, so length is not limited while
        // typing. The 10-character limit is checked only in onConfirmClick.
        binding.content.filters =
            arrayOf(newlineFilter)

        // The listener is added after setText(nickName), so the icon's starting visibility comes
        // from the layout, not from this watcher.
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || !StringUtils2.isNotEmpty(s.toString())) {
                    binding.ivNameDel.visibility = View.GONE
                } else {
                    binding.ivNameDel.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.ivNameDel.setOnClickListener(this::onClearClick)
        binding.noView.setOnClickListener(this::onCancelClick)
        binding.okView.setOnClickListener(this::onConfirmClick)
        // The keyboard is opened in a callback posted 200 ms later, not called directly during
        // onCreate.
        Handler().postDelayed({ this.showKeyboard() }, 200)
    }

    override fun createBinding(): DialogSetHookDeviceNameBinding {
        return DialogSetHookDeviceNameBinding.inflate(layoutInflater)
    }

    //弹出软键盘
    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(binding.content)
    }


    private fun onConfirmClick(view: View) {
        EventTracker.reportConfirm(deviceBean.reportStatusStr, deviceBean.deviceName)
        val input = binding.content.text.toString()

        // Trims characters with code 32 or below from both ends. Leading ones are skipped first;
        // once content is found, trailing ones are dropped from the end. For example, "  ab " ends
        // with start=2 and end=3, giving "ab".
        var start = 0
        var end = input.length - 1
        var hasContent = false

        while (start <= end) {
            // 去除首尾空白字符
            val first: Boolean = if (hasContent) input[end].code <= 32 else input[start].code <= 32

            if (hasContent) {
                if (first) {
                    end--
                } else {
                    break
                }
            } else {
                if (first) {
                    start++
                } else {
                    hasContent = true
                }
            }
        }

        // For input that is empty or only whitespace, start ends at end+1, so the slice is empty
        // and the method returns without feedback.
        val modifiedName = input.subSequence(start, end + 1).toString()

        if (TextUtils.isEmpty(modifiedName)) {
            return
        }

        if (modifiedName.length > 10) {
            ToastUtils2.showToastWithContext(context, "最多输入10个字")
            return
        }
        // The callback receives the trimmed name, and the dialog closes only after a valid name is
        // accepted.
        ok(modifiedName)
        dismiss()
    }

    /**
     * Closes first, then reports the cancel with the device's status and name.
     */
    private fun onCancelClick(view: View) {
        dismiss()
        EventTracker.reportCancel(deviceBean.reportStatusStr, deviceBean.deviceName)
    }

    private fun onClearClick(view: View) {
        binding.content.setText("")
    }
}
