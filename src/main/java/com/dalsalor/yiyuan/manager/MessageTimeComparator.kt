/*
 * Orders messages newest first by comparing the second message's time against the first's.
 */
package com.dalsalor.yiyuan.manager

import com.netease.nimlib.sdk.msg.model.IMMessage

class MessageTimeComparator : Comparator<IMMessage> {
    override fun compare(o1: IMMessage, o2: IMMessage): Int {
        return o2.time.compareTo(o1.time)
    }
}
