package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardPurchaseBean(
    var cardId: Int = 0,
    var cardName: String = "",
    var nextExpireTime: Long = 0L
)
