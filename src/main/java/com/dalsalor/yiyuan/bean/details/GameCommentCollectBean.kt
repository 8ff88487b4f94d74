package com.dalsalor.yiyuan.bean.details

data class GameCommentCollectBean(
    var collected: Boolean = false,
    var articleId: Int = 0,
    var collectTotal: Int = 0
)
