package com.dalsalor.yiyuan.bean

data class CommunityDetailBean(
    var collectStatus: Int = 0,
    var praiseSelf: Int = 0,
    var collectTotal: Long = 0L,
    var replayCountStr: Int = 0,
    var likeCountStr: Int = 0,
    var publishType: Int = 0,
    var title: String = "",
    var articleId: Long = 0L,
    var content: String = "",
    var isShowGame: Boolean = false,
    var gameId: Long = 0L,
    var goodFlag: Int = 0,
    var picListList: List<String> = emptyList(),
    var viewNumStr: String = "",
    var createTime: String = "",
    var moduleName: String = "",
    var isVote: Int = 0,
    var communityVote: com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean? = null,
    var author: Author = Author(),
    var memberIdentityList: List<com.dalsalor.yiyuan.bean.userinfo.UserTitleBean> = emptyList(),
    var userMedalDetailList: List<com.dalsalor.yiyuan.bean.community.UserMedal> = emptyList(),
    var focusStatus: Int? = 0,
    var isOneself: Boolean = false,
    var moduleId: Long = 0L,
    var circleId: String = "",
    var communityId: Long = 0L,
    var collected: Boolean = false,
    // the like state as the praise answer (LinkBeanInfo) gives it
    var type: Int = 0,
    var likeShow: String = "",
    var likeShowStr: String = "",
    // share and page state: official circle (1), lock state, own post (1), post still visible
    var officialCommunity: Int = 0,
    var lockStatus: Int = 0,
    var oneself: Int = 0,
    var isVisibleStatus: Boolean = true,
    // coins rewarded to the post in total
    var communityCoinTotal: Int = 0
) {
    /** The post carries a vote (isVote 1). */
    val isVoteBoolean: Boolean get() = isVote == 1

    data class Author(
        var userIcon: String = "",
        var frameImg: String = "",
        var nickName: String = "",
        var userId: Int = 0,
        var openid: String = ""
    )
}
