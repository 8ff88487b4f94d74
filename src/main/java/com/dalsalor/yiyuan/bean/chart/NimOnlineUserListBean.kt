package com.dalsalor.yiyuan.bean.chart

data class NimOnlineUserListBean(
    var dataList: List<String> = emptyList()
)
