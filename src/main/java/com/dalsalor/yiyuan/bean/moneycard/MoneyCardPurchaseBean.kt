package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardPurchaseBean(
    var cardName: String = "",
    var cardId: Int = 0,
    var nextExpireTime: Long = 0L
)
