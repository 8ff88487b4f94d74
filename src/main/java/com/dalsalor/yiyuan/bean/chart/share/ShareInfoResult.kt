package com.dalsalor.yiyuan.bean.chart.share

import com.dalsalor.yiyuan.bean.details.GameInfoResult

/**
 * 分享面板数据：可分享的群聊、三方渠道开关、可用的管理操作，以及分享卡片的内容
 */
data class ShareInfoResult(
    var shareStatus: Int = 0,
    var roomList: ArrayList<ShareGroupInfo> = arrayListOf(),
    var threeStatus: Int = 0,
    var manageCommunityList: List<String> = emptyList(),
    var toastShareErrorTip: String = "",
    var gameInfo: GameInfoResult.DataBean? = null,
    var commentUrl: String = "",
    var gameNameByEmpty: String = "",
    var shareGroupPrefix: String = "",
    var shareGroupSuffix: String = "",
    var shareTitle: String = "",
    var shareText: String = "",
    var sharePicture: String = "",
    var shareUser: String = "",
    var shareSource: String = "",
    var leftHorn: String = "",
    var rightHorn: String = "",
    var linkId: String = "",
    var haveVideo: Int = 0,
    var topicType: Int = 0,
    var voteDetail: VoteInfoBean? = null
) {
    fun canShare(): Boolean = shareStatus == 1
    fun hasGroupShare(): Boolean = roomList.isNotEmpty()
}
