package com.syvonix.lib.applet.page.picker.core.formatter

import applet.sdk.base.core.ui.widget.picker.model.PickerItem
import applet.sdk.base.core.ui.widget.picker.util.TimePickerUtils
import miniapp.sdk.base.core.widget.wheel.formatter.ItemTextFormatter

/**
 * Shows an hour or minute entry; outside Chinese locales without the 时/分 label.
 */
class TimePickerFormatter : ItemTextFormatter {
    override fun format(item: Any?): String? = (item as? PickerItem)?.let { TimePickerUtils.toLocalTime(it.name) }
}
