package com.dalsalor.yiyuan.bean.personal

data class PersonalCollectBean(
    var businessType: Int = 0,
    var gameComment: String = "",
    var wiki: String = "",
    var community: String = ""
)
