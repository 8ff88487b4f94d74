package com.dalsalor.yiyuan.bean.message

/**
 * One message-setting switch: code identifies it to updateMessageCommand, open is 1 when on.
 */
data class MessageConfigBean(
    var icon: String = "",
    var name: String = "",
    var code: String = "",
    var open: Int = 0
)
