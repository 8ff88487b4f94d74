package com.dalsalor.yiyuan.bean.search

data class TopicSearchBean(
    var commentId: Int = 0,
    var isOver: Boolean = false,
    var title: String = "",
    var collectStatus: String = "",
    var praiseSelf: String = "",
    var content: String = "",
    var showMore: Boolean = false,
    var replayCount: Int = 0,
    var collectTotal: Int = 0,
    var author: com.dalsalor.yiyuan.bean.search.TopicAuthorBean? = null,
    var likeCount: Long = 0L,
    var createTime: String = ""
)
