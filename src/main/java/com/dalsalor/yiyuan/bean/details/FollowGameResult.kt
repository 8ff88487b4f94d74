package com.dalsalor.yiyuan.bean.details

/**
 * The server's answer to following a game: its code, in data the follow state now in force, and
 * its message.
 */
data class FollowGameResult(var code: Int = 0, var data: Int = 0, var message: String? = null)
