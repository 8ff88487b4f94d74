package com.syvonix.lib.applet.page.picker.core.provider

import applet.sdk.base.core.ui.widget.picker.model.PickerItem
import applet.sdk.base.core.ui.widget.picker.util.TimePickerUtils
import com.syvonix.lib.applet.externallib.wheel.LinkageProvider

/**
 * Hours on the first wheel, the minutes of the chosen hour on the second. Values are matched by
 * number, so 9 selects the entry "9时".
 */
class TimeLinkageProvider : LinkageProvider<PickerItem> {

    override fun linkage2Items(linkage1Index: Int, linkage1Item: PickerItem): List<PickerItem> =
        linkage1Item.subLevelList

    override fun linkage3Items(linkage1Index: Int, linkage2Index: Int, linkage2Item: PickerItem): List<PickerItem> =
        linkage2Item.subLevelList

    override fun indexOf(items: List<PickerItem>, value: Any?): Int =
        items.indexOfFirst { it == value || (value is Int && TimePickerUtils.parse(it.name) == value) }
}
