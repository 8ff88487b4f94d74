package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.bean.main.GameTagListBean

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class GameInfoResult(
    var data: DataBean? = null
) : ApiResponse2() {
    data class DataBean(
        var gameId: Int = 0,
        var gameName: String = "",
        var packageType: Int = 0,
        var gameOs: String = "",
        var gameProfileInfo: GameProfileInfo = GameProfileInfo(),
        var version: String = "",
        var versionWelfareTitle: String = "",
        var desc: String = "",
        var tagList: List<String> = emptyList(),
        var gameTagList: List<GameTagListBean> = emptyList(),
        var vipList: List<VipListBean> = emptyList(),
        var versionInfList: MutableList<com.dalsalor.yiyuan.bean.VersionInfoBean> = mutableListOf(),
        var gameProfile: String = "",
        var status: Int = 0,
        var reserve: Int = 0,
        var reserveStatus: Int = 0,
        var gameIcon: String = "",
        var miniGame: Int? = 0,
        var h5Game: Int = 0,
        var h5url: String = "",
        var miniGameAppid: String = "",
        var gameScreens: Int = 0,
        var gameScore: Float = 0f,
        var reserveTitle: String = "",
        var downloadUrl: String = "",
        var gameNamePrefix: String = "",
        var gameNameSuffix: String = "",
        var packageName: String = "",
        var md5code: String = "",
        var showType: Int = 0,
        var playersNum: Int = 0,
        var follow: Int = 0,
        var size: String = "",
        var shareUrl: String = "",
        var switchList: ArrayList<DetailTipsBean> = ArrayList(),
        var currentMember: String = "",
        var imRedPacketTitle: String = "",
        var giftOpenType: Int = 0,
        var imgColourList: List<DataBean.ImgColourBean> = emptyList(),
        var gameReserveGiftInfo: com.dalsalor.yiyuan.bean.details.GameReserveGiftInfo = com.dalsalor.yiyuan.bean.details.GameReserveGiftInfo(),
        var gameRankClassifyList: List<com.dalsalor.yiyuan.bean.game.GameInfoTypeTagBean> = emptyList(),
        var welfareName: String = "",
        var type: Int = 0,
        var welfareContentList: ArrayList<WelfareContent> = ArrayList(),
        var welfareContent: String = "",
        var choicenessTagIcon: String = "",
        var videoColourPicture: DataBean.ImgColourBean? = null,
        var video: String = "",
        var isAppointGame: Boolean = false,
        var isH5Game: Boolean = false,
        var playerTotal: String = "",
        var officialChoicenessIcon: String = "",
        var orderContent: String = "",
        var reserveRemindTime: String = "",
        var gameInfoOpenServerTimeStr: String = "",
        var headerImg: String = "",
        var versionWelfareDesc: String = "",
        var giftCount: Int = 0,
        var rebateCount: Int = 0,
        var gameDiscountRatio: String = "",
        var isShowSignAct: Boolean = false,
        var signUrl: String = "",
        var signActImg: String = ""
    ) {
        var couponCount: Int = 0
        var reserveNum: Int = 0
        var enterRoom: Int = 0
        var activateRoom: Int = 0

        // status 2: sold out, 3: waiting to go on sale; neither can be downloaded
        fun hasGameCantDownStatus(): Boolean = hasSoldOut() || hasStayGrounding()
        fun hasSoldOut(): Boolean = status == 2
        fun hasStayGrounding(): Boolean = status == 3
        fun hasChoicenessTagIcon(): Boolean = !choicenessTagIcon.isNullOrEmpty()
        fun hasReserved(): Boolean = reserveStatus == 1
        fun showLineOrderContent(): Boolean = orderContent.isNotEmpty()
        fun showListOrderGift(): Boolean = giftCount > 0
        fun showOpenServerTime(): Boolean = gameInfoOpenServerTimeStr.isNotEmpty()
        fun showOfficialIcon(): Boolean = officialChoicenessIcon.isNotEmpty()
        fun gameDetailReserveNum(): String = "${reserveNum}人已预约"
        fun appointGameStatus(): Boolean = isAppointGame
        fun showGameNameSuffix(): Boolean = gameNameSuffix.isNotEmpty()
        fun hasGift(): Boolean = giftCount > 0
        fun canShowGameTagList(): Boolean = gameTagList.isNotEmpty()
        fun playNumIsNoEmpty(): Boolean = playerTotal.isNotEmpty()
        fun emptyGiftCount(): Boolean = giftCount <= 0
        fun showCouponCount(): String = couponCount.toString()
        fun emptyCouponCount(): Boolean = couponCount <= 0
        fun emptyRebateCount(): Boolean = rebateCount <= 0
        fun canEnterRoom(): Boolean = activateRoom == 1
        fun hasEnterRoom(): Boolean = enterRoom == 1
        data class ImgColourBean(
            var img: String = "",
            var colour: String = ""
        )
        data class VipListBean(
            var level: String = "",
            var condition: String = ""
        )
    }
}
