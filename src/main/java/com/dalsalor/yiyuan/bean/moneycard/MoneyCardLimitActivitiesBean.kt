package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardLimitActivitiesBean(
    var activityId: String = "",
    var isShow: Int = 0,
    var showType: Int = 0,
    var activityType: Int = 0,
    var status: Int = 0,
    var isCountDown: Int = 0,
    var countDown: String = "",
    var cardId: Int = 0,
    var money: String = "",
    var awardContentList: List<String> = emptyList()
) {
    // draws the user still has in this activity
    var awardTotal: Int = 0
}
