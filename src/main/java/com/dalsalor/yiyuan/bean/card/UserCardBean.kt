/*
 * Mutable user card state holding counts, times, an optional RecordVosBean list and an optional
 * ActivityBean, defaulting to zero, empty or null.
 */
package com.dalsalor.yiyuan.bean.card

class UserCardBean{
    var startTime: Int = 0
    var recordVos: List<RecordVosBean>? = null
    var ptbNum: Int = 0
    var activity: ActivityBean? = null
    var receivedPtbTimes: Int = 0
    var userid: Int = 0
    var receivedPtbNum: Int = 0
    var vaildTime: Long = 0
    var memberId: String = ""
    /**
     * This is the only field here that defaults to true.
     */
    var showRenewButton: Boolean = true
}
