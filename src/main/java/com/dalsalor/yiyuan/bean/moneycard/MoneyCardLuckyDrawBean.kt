package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardLuckyDrawBean(
    var status: Int = 0,
    var awardTotal: String = "",
    var activityId: Int = 0,
    var money: String = "",
    var awardContentList: List<String> = emptyList()
)
