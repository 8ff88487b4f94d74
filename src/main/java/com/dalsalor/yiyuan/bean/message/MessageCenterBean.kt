package com.dalsalor.yiyuan.bean.message

data class MessageCenterBean(
    var delete: Int = 0,
    var type: Int = 0
)
