package com.dalsalor.yiyuan.bean.personal

data class PersonalPublishArticleResult(
    var picLists: List<String> = emptyList(),
    var publishType: Int = 0,
    var isVote: Int = 0,
    var communityVote: com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean? = null,
    var commentId: String = "",
    var communityId: String = "",
    var gameId: Int = 0,
    var circleId: String = "",
    var circleTid: String = "",
    var communityName: String = "",
    var circleName: String = "",
    var title: String = "",
    var showComment: String = "",
    var headImg: String = "",
    var createTimeShow: String = "",
    var replyNumStrSuffix: String = "",
    var likeStr: String = "",
    var nickname: String = "",
    var viewNumStrSuffix: String = ""
) {
    fun showVoteView(): Boolean = isVote == 1
    fun canShowPicOrVote(): Boolean = showVoteView() || picLists.isNotEmpty()
}
