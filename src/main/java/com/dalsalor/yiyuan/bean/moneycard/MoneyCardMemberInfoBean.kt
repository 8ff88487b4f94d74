package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardMemberInfoBean(
    var userStatus: Int = 0,
    var investCardVos: String = "",
    var vaildTime: Int = 0,
    var receivedPtbNum: Int = 0,
    var monthlyTotal: Int = 0,
    var recordVos: List<String> = emptyList()
)
