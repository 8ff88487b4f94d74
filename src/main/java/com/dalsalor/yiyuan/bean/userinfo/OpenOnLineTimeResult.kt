package com.dalsalor.yiyuan.bean.userinfo

data class OpenOnLineTimeResult(
    var isOpenOnlineTime: Boolean = false
)
