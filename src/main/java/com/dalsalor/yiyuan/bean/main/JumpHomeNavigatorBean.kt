package com.dalsalor.yiyuan.bean.main

data class JumpHomeNavigatorBean(
    var targetFragment: Class<*>? = null,
    var selectEventSub: Any? = null
)
