package com.dalsalor.yiyuan.bean.welfare

data class ChoiceAwardParams(
    var applyResultId: Int = 0,
    var connectActivityId: Int = 0,
    var activityType: Int = 0,
    var choiceAward: List<ChoiceAward> = emptyList()
)
