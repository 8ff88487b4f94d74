package com.syvonix.lib.applet.externallib.wheel

/**
 * Supplies the dependent wheels of a [LinkagePickerView] from the entry chosen on the wheel before.
 */
interface LinkageProvider<T> {

    /** Items of the second wheel for the given entry of the first. */
    fun linkage2Items(linkage1Index: Int, linkage1Item: T): List<T>

    /** Items of the third wheel for the given entry of the second. */
    fun linkage3Items(linkage1Index: Int, linkage2Index: Int, linkage2Item: T): List<T>

    /** Position in items of the entry that value stands for, or -1. */
    fun indexOf(items: List<T>, value: Any?): Int
}
