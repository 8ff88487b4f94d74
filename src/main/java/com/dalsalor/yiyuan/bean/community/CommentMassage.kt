package com.dalsalor.yiyuan.bean.community

/**
 * The follow-tab bubble message of the community home (empty when there is nothing to show).
 */
data class CommentMassage(
    var massageContent: String = ""
)
