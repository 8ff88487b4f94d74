package com.dalsalor.yiyuan.bean.community

data class OrderList(
    var desc: String = "",
    var orderType: Int = 0,
    var selected: Boolean = false,
    var nowOrderType: Boolean = false
)
