package com.dalsalor.yiyuan.bean

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class TypeMedalListBean : ApiResponse2() {
    var totalUrl: String = ""
    var dataList: List<Medal> = emptyList()

    data class Medal(
        var showId: String = "",
        var name: String = "",
        var desc: String = "",
        var zipImg: String = "",
        var userStatus: Int = 0,
        var getTime: String = ""
    )
}
