package com.dalsalor.yiyuan.bean.community

/**
 * A hot search tag of the community home: the post it opens, its text and its text colour.
 */
data class HotSearchBean(
    var commentId: String = "",
    var title: String = "",
    var color: String? = null
)
