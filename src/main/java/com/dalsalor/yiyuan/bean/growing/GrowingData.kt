package com.dalsalor.yiyuan.bean.growing

data class GrowingData(
    var downloadSubType: String = "",
    var downloadEventType: String = "",
    var downloadEventId: String = "",
    var downloadEventName: String = ""
) {
    class Companion
}
