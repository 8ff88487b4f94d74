/*
 * Shows a region picker of up to three linked wheels in a dialog and returns the chosen wheel
 * positions. initView loads levelModelList through the triple linkage, uses level to decide how
 * many wheels are visible, styles them, sets the optional title and wires the buttons, then
 * applies the starting positions. Cancelling reaches cancelCallback through the dialog's cancel
 * listener. Confirming passes three positions to confirmCallback and dismisses.
 */
package com.syvonix.lib.applet.page.picker

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.page.picker.core.formatter.RegionPickerFormatter
import com.syvonix.lib.applet.page.picker.core.model.RegionItem
import com.syvonix.lib.applet.page.picker.core.provider.RegionLinkageProvider
import kotlinx.android.synthetic.main.fin_applet_region_picker_dialog.*

class LinkagePickerDialog(
    context: Context,
    private val level: String,
    private val levelModelList: MutableList<RegionItem>,
    private val selectedItemPosition: Triple<Int, Int, Int>,
    private val title: String?,
    private val cancelCallback: (() -> Unit)?,
    private val confirmCallback: ((Int, Int, Int) -> Unit)?
) : PickerBaseDialog(context) {

    override fun getLayoutId(): Int = R.layout.fin_applet_region_picker_dialog

    override fun initView() {
        // Fires for btnCancel's cancel() as well as any other cancel of the dialog, never for the
        // confirm path.
        setOnCancelListener {
            cancelCallback?.invoke()
        }
        root.setOnOrientationChangedListener(this)
        lpv.isAutoFitTextSize = true
        lpv.setTextFormatter(RegionPickerFormatter())
        lpv.setTripleLinkage(levelModelList, RegionLinkageProvider())
        lpv.visibleItems = 7
        // The match is exact: "province" shows one wheel, "city" shows two, and any other string,
        // including a misspelled or empty one, shows all three.
        when (level) {
            "province" -> {
                lpv.linkage1WheelView.visibility = View.VISIBLE
                lpv.linkage2WheelView.visibility = View.GONE
                lpv.linkage3WheelView.visibility = View.GONE
            }
            "city" -> {
                lpv.linkage1WheelView.visibility = View.VISIBLE
                lpv.linkage2WheelView.visibility = View.VISIBLE
                lpv.linkage3WheelView.visibility = View.GONE
            }
            else -> {
                lpv.linkage1WheelView.visibility = View.VISIBLE
                lpv.linkage2WheelView.visibility = View.VISIBLE
                lpv.linkage3WheelView.visibility = View.VISIBLE
            }
        }
        lpv.textSize = 18f
        lpv.isCurved = true
        lpv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        lpv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        lpv.showDivider = true
        lpv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        lpv.dividerHeight = 0.5f
        lpv.lineSpacing = 17f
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
            // All three positions are sent whatever level is, so with level "city" the third value
            // still comes from the hidden third wheel.
            confirmCallback?.invoke(
                lpv.linkage1WheelView.getSelectedPosition(),
                lpv.linkage2WheelView.getSelectedPosition(),
                lpv.linkage3WheelView.getSelectedPosition()
            )
            // dismiss() leaves the cancel listener untouched, so cancelCallback does not run after
            // a confirm.
            dismiss()
        }
        // Positions are applied after setTripleLinkage has loaded the data they index into, and
        // hidden wheels receive theirs too.
        lpv.setSelectedPositions(selectedItemPosition.first, selectedItemPosition.second, selectedItemPosition.third)
    }
}
