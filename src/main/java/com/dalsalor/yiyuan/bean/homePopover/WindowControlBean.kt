package com.dalsalor.yiyuan.bean.homePopover

data class WindowControlBean(
    var fullWindow: Boolean = false,
    var h5CallMethod: String = ""
)
