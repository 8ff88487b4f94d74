package com.dalsalor.yiyuan.bean.personal

data class JoinGroupObj(
    var tid: String = "",
    var roomId: Int = 0,
    var roomName: String = ""
)
