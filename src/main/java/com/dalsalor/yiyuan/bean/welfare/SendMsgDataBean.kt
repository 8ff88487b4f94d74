package com.dalsalor.yiyuan.bean.welfare

data class SendMsgDataBean(
    var giftType: Int = 0,
    var sendStatus: Int = 0,
    var giftCodes: List<String> = emptyList(),
    var codeMsg: String = "",
    var showCopy: Int = 0,
    var errorMsg: String = ""
)
