package com.dalsalor.yiyuan.bean.chart

data class CommunityRule(
    var jumpType: Int = 0,
    var jumpLink: String = "",
    var ruleId: String = ""
)
