package com.dalsalor.yiyuan.bean.init

data class MainBubbleBean(
    var bubbleDesc: String = "",
    var pointType: Int = 0,
    var pointNum: Int = 0
) {
}
