package com.dalsalor.yiyuan.bean.welfare

data class ChoiceAwardParams(
    var choiceAward: String = "",
    var connectActivityId: String = "",
    var applyResultId: String = "",
    var activityType: Int = 0
)
