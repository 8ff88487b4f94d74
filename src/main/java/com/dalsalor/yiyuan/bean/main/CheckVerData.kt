package com.dalsalor.yiyuan.bean.main

data class CheckVerData(
    var versionName: String = "",
    var desc: String = "",
    var must: Int = 0,
    var isWifiStatus: Boolean = false,
    var url: String = "",
    var status: Int = 0,
    var versionCode: Int = 0,
    var isShouldPassCheckTime: Boolean = false
)
