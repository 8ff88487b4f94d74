/*
 * Orders MemberInfo entries by letter, putting "@" first and "#" last, and by nickOrName within
 * the same letter. Callers reach one shared instance through the lazy instance property.
 */
package com.dalsalor.yiyuan.utils.character

import com.dalsalor.yiyuan.bean.chart.MemberInfo
import java.util.Comparator

class PinyinComparator private constructor() : Comparator<MemberInfo> {
    override fun compare(o1: MemberInfo, o2: MemberInfo): Int = when {
        (o1.letter==o2.letter)-> o1.nickOrName!!.compareTo(o2.nickOrName!!)
        (o1.letter == "@" || o2.letter == "#") -> -1
        (o1.letter == "#" || o2.letter == "@") -> 1
        else -> o1.letter!!.compareTo(o2.letter!!)
    }


    companion object {
        val instance by lazy { PinyinComparator() }
    }

}
