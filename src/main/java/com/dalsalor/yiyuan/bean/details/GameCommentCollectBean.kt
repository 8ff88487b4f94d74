package com.dalsalor.yiyuan.bean.details

data class GameCommentCollectBean(
    var collected: String = "",
    var articleId: Int = 0
)
