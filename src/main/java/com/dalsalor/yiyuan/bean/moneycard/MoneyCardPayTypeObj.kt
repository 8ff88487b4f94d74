package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardPayTypeObj(
    var icon: Int = 0,
    var param2: String = ""
)
