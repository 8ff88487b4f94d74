package com.syvonix.lib.applet.page.picker.core.formatter

import com.syvonix.lib.applet.page.picker.core.model.RegionItem
import miniapp.sdk.base.core.widget.wheel.formatter.ItemTextFormatter

/**
 * Shows a region entry by its name.
 */
class RegionPickerFormatter : ItemTextFormatter {
    override fun format(item: Any?): String? = (item as? RegionItem)?.name
}
