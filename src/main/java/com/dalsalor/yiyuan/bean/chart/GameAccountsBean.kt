package com.dalsalor.yiyuan.bean.chart

data class GameAccountsBean(
    var showRoleServerName: String = "",
    var isSelect: Boolean = false
)
