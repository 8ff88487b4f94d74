package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean

/**
 * A community post (or hot comment) shared into a chat as a card. from_type is the way it came in
 * (2 = shared by a user, 3 = hot comment inserted locally); state 10 marks a reply, 11 a hot topic.
 */
class CommunityAttachment(
    var leftHorn: String = "",
    var title: String = "",
    var desc: String = "",
    var img: String = "",
    var link: String = "",
    var nimName: String = "",
    var group: String = "",
    var groupPrefix: String = "",
    var groupSuffix: String = "",
    var id: String = "",
    var senderPlatformId: String? = null,
    var from_type: Int = 0,
    voteDetail: VoteInfoBean? = null,
    var extField: String? = null,
    var state: Int = 0,
    var voteId: String = "",
    var communityTitle: String = "",
    var rightHorn: String = "",
    var imageNum: Int = 0,
    var linkMsgType: Int = 0,
    var topicType: Int = 0,
    var topicImgList: String = "",
    var hotTopicMessageId: String? = null,
    var hotTopicShareNickName: String? = null
) : CustomAttachment(CustomAttachParser.COMMUNITY) {
    var voteInfo: VoteInfoBean? = voteDetail
    var linkJumpType: Int = 0
}
