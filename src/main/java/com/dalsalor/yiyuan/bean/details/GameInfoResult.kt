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
        var gameProfileInfo: DataBean.GameProfileInfo = DataBean.GameProfileInfo(),
        var version: String = "",
        var versionWelfareTitle: String = "",
        var desc: String = "",
        var tagList: List<String> = emptyList(),
        var gameTagList: List<GameTagListBean> = emptyList(),
        var vipList: List<VipListBean> = emptyList(),
        var versionInfList: List<String> = emptyList(),
        var gameProfile: String = "",
        var status: Int = 0,
        var reserve: Int = 0,
        var reserveStatus: Int = 0,
        var gameIcon: String = "",
        var miniGame: Boolean = false,
        var h5url: String = "",
        var miniGameAppid: Int = 0,
        var gameScreens: List<String> = emptyList(),
        var gameScore: Float = 0f,
        var reserveTitle: String = "",
        var downloadUrl: String = "",
        var gameNamePrefix: String = "",
        var gameNameSuffix: String = "",
        var packageName: String = "",
        var md5code: Int = 0,
        var showType: Int = 0,
        var playersNum: Int = 0,
        var follow: String = "",
        var size: String = "",
        var shareUrl: String = "",
        var switchList: ArrayList<DetailTipsBean> = ArrayList(),
        var currentMember: String = "",
        var imRedPacketTitle: String = "",
        var imgColourList: List<DataBean.ImgColourBean> = emptyList(),
        var gameReserveGiftInfo: DataBean.GameReserveGiftInfo = DataBean.GameReserveGiftInfo(),
        var gameRankClassifyList: List<String> = emptyList(),
        var welfareName: String = "",
        var type: Int = 0,
        var welfareContentList: List<String> = emptyList(),
        var welfareContent: String = "",
        var choicenessTagIcon: String = "",
        var videoColourPicture: String = "",
        var video: String = "",
        var isAppointGame: Boolean = false,
        var isH5Game: Boolean = false,
        var playerTotal: String = "",
        var officialChoicenessIcon: String = "",
        var orderContent: String = "",
        var reserveRemindTime: String = "",
        var gameInfoOpenServerTimeStr: String = "",
        var versionWelfareDesc: String = "",
        var giftCount: Int = 0,
        var rebateCount: Int = 0,
        var gameDiscountRatio: String = "",
        var isShowSignAct: Boolean = false,
        var signUrl: String = "",
        var signActImg: String = ""
    ) {
        // METHOD hasGameCantDownStatus: CommunityDetailContentFragment.kt:106: return gameInfo == null || !gameInfo.hasGameCantDownStatus()
        // METHOD hasSoldOut: CommunityDetailContentFragment.kt:566: game.hasSoldOut() -> {
        // METHOD hasStayGrounding: CommunityDetailContentFragment.kt:570: game.hasStayGrounding() -> {
        fun hasChoicenessTagIcon(): Boolean = !choicenessTagIcon.isNullOrEmpty()
        // METHOD hasReserved: GameAttachViewHolder.kt:315: if (bean.hasReserved()) 10
        // METHOD showLineOrderContent: GameinfoItemBindingImpl.java:246: dataShowLineOrderContent = data.showLineOrderContent();
        // METHOD showListOrderGift: GameinfoItemBindingImpl.java:248: dataShowListOrderGift = data.showListOrderGift();
        // METHOD showOpenServerTime: GameinfoItemBindingImpl.java:252: dataShowOpenServerTime = data.showOpenServerTime();
        // METHOD showOfficialIcon: GameinfoItemBindingImpl.java:254: dataShowOfficialIcon = data.showOfficialIcon();
        // METHOD gameDetailReserveNum: GameinfoItemBindingImpl.java:262: dataGameDetailReserveNum = data.gameDetailReserveNum();
        // METHOD appointGameStatus: GameinfoItemBindingImpl.java:266: dataAppointGameStatus = data.appointGameStatus();
        // METHOD showGameNameSuffix: GameinfoItemBindingImpl.java:276: dataShowGameNameSuffix = data.showGameNameSuffix();
        // METHOD hasGift: GameinfoItemBindingImpl.java:278: dataHasGift = data.hasGift();
        // METHOD canShowGameTagList: GameinfoItemBindingImpl.java:282: dataCanShowGameTagList = data.canShowGameTagList();
        // METHOD playNumIsNoEmpty: GameinfoItemBindingImpl.java:339: boolean dataPlayNumIsNoEmpty = ((0x40L & dirtyFlags) != 0 && data != null) ? data.play
        // METHOD emptyGiftCount: GameinfoSublayoutBindingImpl.java:212: gameInfoEmptyGiftCount = gameInfo.emptyGiftCount();
        // METHOD showCouponCount: GameinfoSublayoutBindingImpl.java:218: gameInfoShowCouponCount = gameInfo.showCouponCount();
        // METHOD emptyCouponCount: GameinfoSublayoutBindingImpl.java:220: gameInfoEmptyCouponCount = gameInfo.emptyCouponCount();
        // METHOD emptyRebateCount: GameinfoSublayoutBindingImpl.java:222: gameInfoEmptyRebateCount = gameInfo.emptyRebateCount();
        // METHOD canEnterRoom: GameInfoActivity.java:1136: boolean activateRoom = gameInfoResult.getData().canEnterRoom()
        // METHOD hasEnterRoom: GameInfoActivity.java:1137: && !gameInfoResult.getData().hasEnterRoom();
        data class ImgColourBean(
            var img: String = ""
        )
        data class VipListBean(
            var level: String = "",
            var condition: String = ""
        )
        data class GameProfileInfo(
            var content: String = ""
        )
        data class GameReserveGiftInfo(
            var contentExtendList: List<String> = emptyList()
        )
    }
}
