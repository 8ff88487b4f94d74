package com.dalsalor.yiyuan.bean.details

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class GameRelateResult(
    var dataPage: DataPage = DataPage()
) : ApiResponse2() {
    data class DataPage(
        var result: List<Result> = emptyList()
    ) {
        data class Result(
            var gameId: Int = 0,
            var gameName: String = "",
            var gameNamePrefix: String = "",
            var classifyTag: String = "",
            var gameNameSuffix: String = "",
            var classifyTag2: String = "",
            var gameIcon: String = ""
        ) {
            fun showClassifyTag(): Boolean = classifyTag.isNotEmpty() || classifyTag2.isNotEmpty()
            fun canShowTagDiv2(): Boolean = classifyTag.isNotEmpty() && classifyTag2.isNotEmpty()
        }
    }
}
