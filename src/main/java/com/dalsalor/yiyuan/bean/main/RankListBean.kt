package com.dalsalor.yiyuan.bean.main

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class RankListBean(
    var dataPage: DataPage = DataPage()
) : ApiResponse2() {
    data class DataPage(
        var result: List<Result> = emptyList(),
        var totalPages: Int = 0,
        var pageNo: Int = 0
    ) {
        data class Result(
            var tagList: List<String> = emptyList(),
            var keyPoint: String = "",
            var gameId: Int = 0,
            var downloadUrl: String = "",
            var status: Int = 0,
            var gameName: String = "",
            var gameNamePrefix: String = "",
            var gameNameSuffix: String = "",
            var userReserveStatus: Int = 0,
            var reserveStatus: Int = 0,
            var iconUrl: String = "",
            var miniGame: Int = 0,
            var h5url: String = "",
            var miniGameAppid: String = "",
            var gameScreens: Int = 0,
            var gameOs: String = "",
            var position: Int = 0,
            var gameTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean> = emptyList(),
            var scoreDesc: String = "",
            var playersNum: String = "",
            var isH5Game: Boolean = false
        ) {
            var score: Float = 0f

            fun canShowScore(): Boolean = score > 0
            fun showPlayersNum(): Boolean = playersNum.isNotEmpty()
            fun canShowDivision1(): Boolean = canShowScore() && tagList.isNotEmpty()
        }
    }
}
