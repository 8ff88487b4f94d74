package com.dalsalor.yiyuan.bean.other

data class PointViewBean(
    var enterFinishType: Int = 0,
    var pointY: Float = 0f,
    var pointX: Float = 0f
)
