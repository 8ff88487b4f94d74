package com.syvonix.lib.applet.page.picker.core.model

/**
 * One entry of the region picker (province, city or area) with the entries below it.
 */
class RegionItem(
    val name: String,
    val subLevelList: List<RegionItem> = emptyList()
)
