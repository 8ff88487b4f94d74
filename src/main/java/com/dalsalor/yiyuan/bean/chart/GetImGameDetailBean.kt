package com.dalsalor.yiyuan.bean.chart

data class GetImGameDetailBean(
    var activityName: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var gameOs: String = "",
    var downloadUrl: String = "",
    var gameIcon: String = "",
    var md5code: String = "",
    var packageName: String = "",
    var activityId: String? = null,
    var reserve: Int = 0
)
