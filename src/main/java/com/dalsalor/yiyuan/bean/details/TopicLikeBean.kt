package com.dalsalor.yiyuan.bean.details

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class TopicLikeBean @JvmOverloads constructor(
    var data: Data = Data(),
    var isSuccess: Boolean = false,
    var dataList: List<Data> = emptyList(),
    var isVisible: Boolean = false,
    var gameName: String = "",
    var isLayoutRequested: Boolean = false,
    var bottom: Float = 0f,
    var paint: String = "",
    var gameProfile: String = "",
    var isH5Game: Boolean = false,
    var miniGame: String = "",
    var packageName: String = ""
) : ApiResponse2() {
    data class Data @JvmOverloads constructor(
        var likeShow: String = "",
        var type: Int = 0,
        var giftCode: Int = 0
    )
}
