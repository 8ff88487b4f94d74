package com.dalsalor.yiyuan.bean.welfare

data class GiftCodesBean(
    var giftDescription: String = "",
    var stallTip: String = "",
    var status: Int = 0,
    var giftCode: String = ""
)
