/*
 * Sorts members by manager type, highest first, by swapping the operands of compareValues; a
 * missing type counts as lowest and sorts last.
 */
package com.dalsalor.yiyuan.main.chat.activity

import com.dalsalor.yiyuan.bean.chart.MemberInfo

import java.util.Comparator

/**
 * 按管理员类型由高到低排序
 */
class ManagerTypeComparator : Comparator<MemberInfo> {
    override fun compare(lhs: MemberInfo?, rhs: MemberInfo?): Int {
        val methodValueL = lhs?.memberExtension?.managerType?.type
        val methodValueR = rhs?.memberExtension?.managerType?.type
        return compareValues(methodValueR, methodValueL)
    }
}
