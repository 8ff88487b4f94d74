package com.syvonix.lib.applet.page.picker.core.provider

import com.syvonix.lib.applet.externallib.wheel.LinkageProvider
import com.syvonix.lib.applet.page.picker.core.model.RegionItem

/**
 * Provinces, then the cities of the chosen province, then the areas of the chosen city. Values
 * are matched as the item itself or by name.
 */
class RegionLinkageProvider : LinkageProvider<RegionItem> {

    override fun linkage2Items(linkage1Index: Int, linkage1Item: RegionItem): List<RegionItem> =
        linkage1Item.subLevelList

    override fun linkage3Items(linkage1Index: Int, linkage2Index: Int, linkage2Item: RegionItem): List<RegionItem> =
        linkage2Item.subLevelList

    override fun indexOf(items: List<RegionItem>, value: Any?): Int =
        items.indexOfFirst { it == value || it.name == value }
}
