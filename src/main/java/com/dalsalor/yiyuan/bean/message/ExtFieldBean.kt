package com.dalsalor.yiyuan.bean.message

import com.dalsalor.yiyuan.bean.message.reply.CommunityCommentReply
import com.dalsalor.yiyuan.bean.message.reply.GameCommentReply

/**
 * The extField of an interactive message: which business the reply belongs to (0 community,
 * 1 and 2 game) and the reply target of that business.
 */
data class ExtFieldBean(
    var businessType: Int = 0,
    var gameCommentReply: GameCommentReply? = null,
    var communityCommentReply: CommunityCommentReply? = null
)
