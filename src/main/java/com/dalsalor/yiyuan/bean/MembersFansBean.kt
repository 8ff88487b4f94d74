package com.dalsalor.yiyuan.bean

import java.io.Serializable

data class MembersFansBean(
    var nickname: String = "",
    var openid: String = ""
) : Serializable
