package com.dalsalor.yiyuan.bean.share

data class ShareBean(
    var shareGroupListInfo: ShareGroupListInfo = ShareGroupListInfo(),
    var clickType: Int = 0,
    var fromType: Int = 0,
    var enableGroup: String = "",
    var isFollowed: Boolean = false,
    var gameId: Int = 0,
    var circleId: Int = 0,
    var communityId: Int = 0,
    var id: Int = 0,
    var oneself: String = "",
    var goodFlag: Int = 0,
    var communityBannedStatus: Boolean = false,
    var communityStatus: Int = 0,
    var communityUserid: Int = 0,
    var officialCommunity: Int = 0
) {
    class Builder
    data class ShareGroupListInfo(
        var voteDetail: ShareGroupListInfo.VoteDetail = ShareGroupListInfo.VoteDetail()
    ) {
        data class VoteDetail(
            var voteTitle: String = ""
        )
    }
}
