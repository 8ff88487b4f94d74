/*
 * Sorts members by status, highest first, by comparing the right member's status against the
 * left's; both must be non-null or !! throws.
 */
package com.dalsalor.yiyuan.main.chat.activity

import com.dalsalor.yiyuan.bean.chart.MemberInfo

import java.util.Comparator

/**
 * 按成员状态值由高到低排序
 */
class StatusComparator : Comparator<MemberInfo> {

    override fun compare(lhs: MemberInfo?, rhs: MemberInfo?): Int {
        return compareValues(rhs!!.status, lhs!!.status)
    }
}
