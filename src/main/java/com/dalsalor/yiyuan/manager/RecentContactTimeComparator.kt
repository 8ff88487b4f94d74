/*
 * Orders recent contacts newest first by their time, which sets the order of the history pulls.
 */
package com.dalsalor.yiyuan.manager

import com.netease.nimlib.sdk.msg.model.RecentContact

class RecentContactTimeComparator : Comparator<RecentContact> {
    override fun compare(o1: RecentContact, o2: RecentContact): Int {
        return o2.time.compareTo(o1.time)
    }
}
