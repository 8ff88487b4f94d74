/*
 * Shows a single wheel of PickerItem entries in a dialog and returns the chosen index. initView
 * loads the list, styles the wheel and sets the optional title. It wires cancel to cancelCallback
 * through the dialog's cancel listener and confirm to confirmCallback, then selects selectedIndex.
 */
package com.syvonix.lib.applet.page.picker

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.page.picker.core.formatter.NormalPickerFormatter
import applet.sdk.base.core.ui.widget.picker.model.PickerItem
import kotlinx.android.synthetic.main.fin_applet_normal_picker_dialog.*

class SinglePickerDialog(
    context: Context,
    private val levelModelList: MutableList<PickerItem>,
    private val selectedIndex: Int,
    private val title: String?,
    private val cancelCallback: (() -> Unit)?,
    private val confirmCallback: ((Int) -> Unit)?
) : PickerBaseDialog(context) {

    override fun getLayoutId(): Int = R.layout.fin_applet_normal_picker_dialog

    override fun initView() {
        setOnCancelListener {
            cancelCallback?.invoke()
        }
        root.setOnOrientationChangedListener(this)
        wv.isAutoFitTextSize = true
        wv.setTextFormatter(NormalPickerFormatter())
        // The list is set before the position at the end of initView, because that index points
        // into it.
        wv.setData(levelModelList)
        wv.textSize = 18f
        wv.isCurved = true
        wv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        wv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        wv.visibleItems = 7
        wv.showDivider = true
        wv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        wv.dividerHeight = 0.5f
        wv.lineSpacing = 17f
        // A null or empty title hides the title row entirely.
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
            // The callback receives the wheel position, not the PickerItem, so the caller maps it
            // back into levelModelList itself.
            confirmCallback?.invoke(wv.getSelectedPosition())
            // dismiss() keeps cancelCallback from also firing after a confirm.
            dismiss()
        }
        // Select the initial position, leaving the scroll options at their defaults
        wv.setSelectedPosition(selectedIndex)
    }

}
