package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

data class ExtendParamInfo(
    var spotType: Int? = 0,
    var jumpUrl: String = "",
    var pageType: String = "",
    var jsonParams: String = "",
    var track: TrackData? = null
)
