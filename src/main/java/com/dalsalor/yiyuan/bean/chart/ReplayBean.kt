package com.dalsalor.yiyuan.bean.chart

data class ReplayBean(
    var nickName: String = "",
    var id: String? = null,
    var replayImgIcon: String = "",
    var txtContent: String = "",
    var imgContent: String = "",
    var imgDetailUrl: String = "",
    var linkUrl: String = "",
    var replayMessageId: String = "",
    var replayTopicMessageId: String = "",
    var localMessageId: String = "",
    var replayMessageType: Int = 0,
    var enterType: Int = 0,
    var isText: Boolean = false
) {
    fun haveReplay(): Boolean = replayMessageId.isNotEmpty()
}
