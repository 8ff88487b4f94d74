package com.dalsalor.yiyuan.bean.personal

data class PersonalReplayBean(
    var content: String = "",
    var replyNickname: String = "",
    var byContent: String = "",
    var picList: List<String> = emptyList(),
    var publishType: Int = 0,
    var relaType: Int = 0,
    var communityUrl: String = "",
    var relaCommentid: String = "",
    var gameId: Int = 0,
    var circleId: Int = 0,
    var circleTid: String = "",
    var gameName: String = "",
    var articleId: Int = 0,
    var headImg: String = "",
    var createTime: String = "",
    var nickname: String = ""
) {
    // METHOD canShowContentView: ItemPersonalReplayLayoutBindingImpl.java:175: replayBeanCanShowContentView = replayBean.canShowContentView();
    // METHOD canShowTime: ItemPersonalReplayLayoutBindingImpl.java:183: replayBeanCanShowTime = replayBean.canShowTime();
    // METHOD canShowPic: ItemPersonalReplayLayoutBindingImpl.java:185: replayBeanCanShowPic = replayBean.canShowPic();
    // METHOD canShowReplayContent: ItemPersonalReplayLayoutBindingImpl.java:187: replayBeanCanShowReplayContent = replayBean.canShowReplayContent();
}
