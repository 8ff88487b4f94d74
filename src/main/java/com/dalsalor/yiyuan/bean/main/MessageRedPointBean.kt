package com.dalsalor.yiyuan.bean.main

data class MessageRedPointBean(
    var messageTips: String = "",
    var showCountStr: String = ""
) {
    var msgCount: Int = 0
    var redPoint: Int = 0

    fun showMsgCount(): Boolean = msgCount > 0
    fun showRedPoint(): Boolean = redPoint == 1
}
