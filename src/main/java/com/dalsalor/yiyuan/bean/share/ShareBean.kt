package com.dalsalor.yiyuan.bean.share

import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult

/**
 * 分享参数：fromType 1 游戏，2 帖子，3 专题，4 百科；clickType 为用户点的分享渠道
 */
data class ShareBean(
    var shareGroupListInfo: ShareInfoResult? = null,
    var clickType: Int = 0,
    var fromType: Int = 0,
    var enableGroup: Boolean = false,
    var isFollowed: Boolean = false,
    var gameId: String = "",
    var circleId: String = "",
    var communityId: String = "",
    var id: String = "",
    var url: String = "",
    var oneself: Boolean? = null,
    var goodFlag: Int? = null,
    var communityBannedStatus: Boolean = false,
    var communityStatus: Int = 0,
    var communityUserid: String = "",
    var officialCommunity: Int = 0
) {
    class Builder {
        private val bean = ShareBean()

        fun setShareGroup(shareGroup: ShareInfoResult?) = apply { bean.shareGroupListInfo = shareGroup }
        fun setClickType(clickType: Int) = apply { bean.clickType = clickType }
        fun setFromType(fromType: Int) = apply { bean.fromType = fromType }
        fun setFollowed(followed: Boolean) = apply { bean.isFollowed = followed }
        fun setGameId(gameId: String) = apply { bean.gameId = gameId }
        fun setCircleId(circleId: String) = apply { bean.circleId = circleId }
        fun setCommunityId(communityId: String) = apply { bean.communityId = communityId }
        fun setId(id: String) = apply { bean.id = id }
        fun setUrl(url: String?) = apply { bean.url = url ?: "" }
        fun setOneself(oneself: Boolean) = apply { bean.oneself = oneself }
        fun setGoodFlag(goodFlag: Int) = apply { bean.goodFlag = goodFlag }
        fun setCommunityStatus(communityStatus: Int) = apply { bean.communityStatus = communityStatus }
        fun setCommunityUserid(communityUserid: String) = apply { bean.communityUserid = communityUserid }
        fun setOfficialCommunity(officialCommunity: Int) = apply { bean.officialCommunity = officialCommunity }

        fun build(): ShareBean = bean
    }
}
