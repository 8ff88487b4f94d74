package com.dalsalor.yiyuan.bean.download

data class DownloadDefaultBean(
    var packageName: String = "",
    var gameId: Int = 0,
    var downloadUrl: String = "",
    var gameName: String = "",
    var isWx: Boolean = false
)
