/*
 * Shows an hour and minute picker as two linked wheels in a dialog and hands the chosen pair back
 * as strings. initView wires everything once: it loads levelModelList into the wheel view, styles
 * it, sets the optional title and hooks both buttons, then preselects the given pair. Cancelling
 * reaches cancelCallback through the dialog's cancel listener. Confirming reads both wheels,
 * removes the unit labels, calls confirmCallback and dismisses.
 */
package com.syvonix.lib.applet.page.picker

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.page.picker.core.formatter.TimePickerFormatter
import applet.sdk.base.core.ui.widget.picker.model.PickerItem
import com.syvonix.lib.applet.page.picker.core.provider.TimeLinkageProvider
import applet.sdk.base.core.ui.widget.picker.util.TimePickerUtils
import kotlinx.android.synthetic.main.fin_applet_datetime_picker_dialog.*

class DateTimePickerDialog2(
    context: Context,
    private val levelModelList: MutableList<PickerItem>,
    private val selectedItem: Pair<String, String>,
    private val title: String?,
    private val cancelCallback: (() -> Unit)?,
    private val confirmCallback: ((String, String) -> Unit)?
) : PickerBaseDialog(context) {

    override fun getLayoutId(): Int = R.layout.fin_applet_datetime_picker_dialog

    override fun initView() {
        // Runs on every cancel of the dialog, including the one btnCancel triggers through
        // cancel(), so cancelCallback is invoked from this one place.
        setOnCancelListener {
            cancelCallback?.invoke()
        }
        root.setOnOrientationChangedListener(this)
        lpv.isAutoFitTextSize = true
        lpv.setTextFormatter(TimePickerFormatter())
        lpv.setDoubleLinkage(levelModelList, TimeLinkageProvider())
        lpv.visibleItems = 7
        lpv.textSize = 18f
        lpv.isCurved = true
        lpv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        lpv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        lpv.showDivider = true
        lpv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        lpv.dividerHeight = 0.5f
        lpv.lineSpacing = 17f
        // A null or empty title hides the whole title row rather than showing a blank one.
        if (title.isNullOrEmpty()) {
            llTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
            llTitle.visibility = View.VISIBLE
        }
        btnCancel.setOnClickListener {
            cancel()
        }
        btnConfirm.setOnClickListener {
            // If a wheel has no selection, the value falls back to "00", which holds no unit label
            // and so reaches the callback unchanged.
            val hour = (lpv.getLinkage1SelectedItem() as PickerItem?)?.name ?: "00"
            val minute = (lpv.getLinkage2SelectedItem() as PickerItem?)?.name ?: "00"
            // Strip the hour/minute unit labels so only the numbers are returned
            confirmCallback?.invoke(
                hour.replace(context.getString(R.string.fin_time_picker_hour), ""),
                minute.replace(context.getString(R.string.fin_time_picker_minute), "")
            )
            // Using dismiss() rather than cancel() stops the cancel listener, and so
            // cancelCallback, from firing after a confirm.
            dismiss()
        }
        // Runs last, so the preselection lands on data already loaded by setDoubleLinkage; each
        // string of the pair goes through TimePickerUtils.parse first.
        lpv.setSelectedItems(
            TimePickerUtils.parse(selectedItem.first),
            TimePickerUtils.parse(selectedItem.second),
            true
        )
    }
}
