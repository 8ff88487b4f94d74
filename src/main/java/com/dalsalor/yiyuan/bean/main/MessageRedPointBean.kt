package com.dalsalor.yiyuan.bean.main

data class MessageRedPointBean(
    var messageTips: String = "",
    var showCountStr: String = ""
) {
    // METHOD showMsgCount: CommentReporter.kt:30: val messageStatus = if (bean.showMsgCount()) {
    // METHOD showRedPoint: MyFragment.kt:277: if (!(messageRedPoint.showRedPoint() || showMsgCount)) {
}
