package com.dalsalor.yiyuan.bean.synthesize

data class ChartRoomTypeBean(
    var type: Int = 0
)
