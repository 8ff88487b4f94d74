package com.dalsalor.yiyuan.bean.chart

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

data class GroupNimUserInfo(
    var showNickOrName: String = "",
    var nimUserInfo: NimUserInfo? = null
)
