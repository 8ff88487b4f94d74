package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardLuckyDrawBean(
    var status: Int = 0,
    var awardTotal: String = "",
    var activityId: Int = 0,
    var money: String = "",
    var awardContentList: List<String> = emptyList(),
    /** 1 to 5: the card won (week card ...). */
    var investCardType: Int = 0
)
