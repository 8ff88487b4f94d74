package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.main.GameTagListBean

class GetImGameCardBean {
    var dataList: List<Data> = emptyList()
    var nextHoldUpTime: Long? = null
    var nowTime: Long? = null

    data class Data(
        var gameId: Int = 0,
        var gameName: String = "",
        var miniGameAppid: String = "",
        var miniGame: Int = 0,
        var h5url: String = "",
        var gameScreens: Int? = null,
        var gameIcon: String = "",
        var status: Int = 0,
        var reserve: Int = 0,
        var gameOs: String = "",
        var downloadUrl: String = "",
        var packageName: String = "",
        var md5code: Int = 0,
        var isUserReserved: Boolean = false,
        var tag: String = "",
        var showH5GameBtn: Boolean = false,
        var showOrderBtn: Boolean = false,
        var headerImg: String = "",
        var gameNameSuffix: String = "",
        var gameScore: Double = 0.0,
        var showDownloadBtn: Boolean = false,
        var openServerTimeStr: String = "",
        var horn: String = "",
        var gameNamePrefix: String = "",
        var countNum: Int? = null,
        var endTime: Long? = null,
        var gameTagList: List<GameTagListBean> = emptyList()
    ) {
        fun showGameScore(): Boolean = gameScore > 0

        // name of the game tag at that position, "" when there is none
        fun getTag(index: Int): String = gameTagList.getOrNull(index)?.name ?: ""
    }
}
