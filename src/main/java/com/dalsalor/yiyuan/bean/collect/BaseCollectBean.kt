package com.dalsalor.yiyuan.bean.collect

data class BaseCollectBean(
    var event: String = "",
    var clientType: Int = 0
) {
    class Companion
}
