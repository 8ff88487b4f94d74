package com.dalsalor.yiyuan.bean.cloud

/**
 * An error the cloud phone reported for a game: its status code and the message that came with it.
 */
data class CloudErrorBean(
    var gameId: Int = 0,
    var code: String = "",
    var codeMessage: String = ""
)
