package com.dalsalor.yiyuan.bean.chart.attachment

data class CommunityAttachment(
    var id: String = "",
    var state: Int = 0,
    var title: String = "",
    var desc: String = "",
    var img: String = "",
    var imageNum: Int = 0,
    var leftHorn: String = "",
    var groupPrefix: String = "",
    var groupSuffix: String = "",
    var voteInfo: String = "",
    var link: String = "",
    var topicImgList: List<String> = emptyList(),
    var linkMsgType: Int = 0,
    var rightHorn: String = "",
    var topicType: Int = 0
) {
    var voteId: String = ""
    var communityTitle: String = ""
}
