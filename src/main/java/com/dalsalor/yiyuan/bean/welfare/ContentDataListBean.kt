package com.dalsalor.yiyuan.bean.welfare

data class ContentDataListBean(
    var chargeLimit: Int = 0,
    var welfareContentId: String = "",
    var choiceAward: List<String> = emptyList(),
    var choiceNum: Int = 0,
    var award: String = ""
)
