package com.dalsalor.yiyuan.bean.welfare

data class ContentDataListBean(
    var chargeLimit: Int = 0,
    var welfareContentId: Int = 0,
    var choiceAward: List<String> = emptyList(),
    var choiceNum: Int = 0,
    var award: String = ""
)
