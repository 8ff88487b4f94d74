package com.dalsalor.yiyuan.bean.community

data class ArticleInfoBean(
    var praiseSelf: Int = 0,
    var communityId: String = "",
    var gameId: String = "",
    var circleId: Int = 0,
    var articleId: Int = 0,
    var releaseFlag: Int = 0,
    var publishType: Int = 0,
    var communityVote: com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean? = null,
    var moduleId: String = "",
    var communityName: String = "",
    var author: Author = Author(),
    var isReport: Boolean = false,
    var showContentStr: String = "",
    var title: String = "",
    var memberIdentityList: List<com.dalsalor.yiyuan.bean.userinfo.UserTitleBean> = emptyList(),
    var userMedalDetailList: List<com.dalsalor.yiyuan.bean.community.UserMedal> = emptyList(),
    var circleTid: String = "",
    var picLists: List<String> = emptyList(),
    var likeCountStr: String = "",
    var replayCountStr: String = "",
    var viewNumStr: String = "",
    @Transient var topMarkImg: android.graphics.drawable.Drawable? = null,
    var goodFlag: Int = 0,
    var circleName: String = "",
    var createTime: String = ""
) {
    fun hasVote(): Boolean = communityVote != null
    fun hasMedal(): Boolean = userMedalDetailList.isNotEmpty()
    fun showChoiceNess(): Boolean = goodFlag == 1
    fun showGoodFlagImg(): android.graphics.drawable.Drawable? = if (goodFlag == 1) topMarkImg else null
}
