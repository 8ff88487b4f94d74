package com.dalsalor.yiyuan.bean.nimHintBean

data class NimTipsBean(
    var tid: String = "",
    var param2: String = "",
    var emojiContent: String = ""
)
