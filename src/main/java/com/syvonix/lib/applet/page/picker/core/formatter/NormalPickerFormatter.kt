package com.syvonix.lib.applet.page.picker.core.formatter

import applet.sdk.base.core.ui.widget.picker.model.PickerItem
import miniapp.sdk.base.core.widget.wheel.formatter.ItemTextFormatter

/**
 * Shows a picker entry by its name.
 */
class NormalPickerFormatter : ItemTextFormatter {
    override fun format(item: Any?): String? = (item as? PickerItem)?.name
}
