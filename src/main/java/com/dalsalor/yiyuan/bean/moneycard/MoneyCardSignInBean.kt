package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardSignInBean(
    var ptbNum: Int = 0
)
