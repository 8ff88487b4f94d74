package com.dalsalor.yiyuan.bean.details

data class CommentIdBean(
    var commentId: String = "",
    var enterType: Int = 0,
    var articleUrl: String? = null
)
