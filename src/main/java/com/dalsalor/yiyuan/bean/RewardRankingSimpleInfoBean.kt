package com.dalsalor.yiyuan.bean

data class RewardRankingSimpleInfoBean(
    var rewardUserCount: String = "",
    var limitHeadImgList: List<String> = emptyList()
)
