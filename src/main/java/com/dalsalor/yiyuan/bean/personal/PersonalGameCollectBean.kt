package com.dalsalor.yiyuan.bean.personal

data class PersonalGameCollectBean(
    var picList: String = "",
    var publishType: Int = 0,
    var comment: String = "",
    var os: String = "",
    var commentId: Int = 0,
    var gameName: String = "",
    var gameId: Int = 0
)
