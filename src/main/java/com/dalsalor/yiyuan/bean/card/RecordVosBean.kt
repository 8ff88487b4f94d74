/*
 * Mutable per-date record holding status and type codes, a today flag and a count.
 */
package com.dalsalor.yiyuan.bean.card

class RecordVosBean{
    var receivedDate: String = ""
    var status: Int = 0
    var isToday: Boolean = false
    var type: Int = 0
    var ptbNum: Int = 0
}
