package com.dalsalor.yiyuan.bean.community

data class RewardTypeBean(
    var coinValue: String = "",
    var coinType: Int = 0
)
