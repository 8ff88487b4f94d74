package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean

/** A room's hot comment ("chat/getHotComment"), inserted into the chat as a local community card. */
class HotCommentBean {
    var leftHorn: String = ""
    var title: String = ""
    var desc: String = ""
    var img: String = ""
    var link: String = ""
    var nimName: String = ""
    var group: String = ""
    var groupPrefix: String = ""
    var groupSuffix: String = ""
    var commentId: String = ""
    var shareUserId: String? = null
    var shareUserAccId: String? = null
    var shareUserNickname: String? = null
    var voteInfo: VoteInfoBean? = null
    var state: Int = 0
    var rightHorn: String = ""
    var imageNum: Int = 0
    var linkMsgType: Int = 0
    var topicType: Int = 0
    var topicImgList: List<String> = emptyList()
    var messageId: String? = null
}
