package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardMemberInfoBean(
    var userStatus: Int = 0,
    var investCardVos: java.util.ArrayList<MoneyCardPurchaseBean>? = null,
    var vaildTime: Long = 0L,
    var receivedPtbNum: Int = 0,
    var monthlyTotal: Int = 0,
    var recordVos: java.util.ArrayList<MoneyCardSignInBean> = java.util.ArrayList()
)
