package com.dalsalor.yiyuan.bean.details

data class RecommendResultBean(
    var cardGameList: MutableList<CardGameListBean> = mutableListOf(),
    var pic: String = "",
    var title: String = "",
    var keyId: Int = 0,
    var type: Int = 0,
    var jumpurl: String = "",
    var cardSubjectList: List<CardSubjectListBean> = emptyList(),
    var singleGameVo: SingleGameVoBean = SingleGameVoBean(),
    var gameId: String = "",
    var gameName: String = "",
    var linkType: Int = 0,
    var newGameImg: String = "",
    var cardChartsList: List<RankCardChartsInfo> = emptyList(),
    var slideCardList: List<SlideCardListBean> = emptyList(),
    var cardTagClassifyList: List<CardTagClassifyInfo> = emptyList(),
    var subjectType: Int = 0,
    var videoPath: String = "",
    var showTitle: Int = 0,
    var gameOs: String = "",
    var versionLimitImage: String = "",
    var smallIcon: String = "",
    var gameImageCardList: List<GameImageCardListBean>? = emptyList(),
    var openServiceList: List<com.dalsalor.yiyuan.bean.game.OpenServiceGameData> = emptyList(),
    var descbe: String = "",
    var advertType: Int = 0
) {
    fun hasShowDescbe(): Boolean = descbe.isNotEmpty()
    fun showTitle(): Boolean = showTitle == 1
    fun stringIsEmpty(value: String?): Boolean = value.isNullOrEmpty()
    data class CardGameListBean(
        var mainColour: String = "",
        var viceColour: String = "",
        var imgType: Int = 0,
        var video: String = "",
        var videoPicture: String = "",
        var statusDesc: String = "",
        var recommendDesc: String = "",
        var elementType: Int = 0,
        var playersNum: String = "",
        var reserveNum: Int = 0,
        var openServerTimeStr: String = "",
        var servername: String = "",
        var cardId: Int = 0,
        var cardType: Int = 0,
        var gameId: Int = 0,
        var headerImg: String = "",
        var gameName: String = "",
        var cardName: String = "",
        var isLastCard: Boolean = false,
        var isFirstCard: Boolean = false,
        var tagList: List<String> = emptyList(),
        var voucherList: List<CardGameListBean.Voucher> = emptyList(),
        var openServerFirst: Int = 0,
        var gameOs: String = "",
        var drawInfo: GameListItemDrawInfo = GameListItemDrawInfo(),
        var cardMediaType: Int = 0,
        var isEmptyTitle: Boolean = false,
        var activityTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean> = emptyList(),
        var gameNamePrefix: String = "",
        var choicenessTagIcon: String = "",
        var gameNameSuffix: String = "",
        var score: Float = 0f,
        var gameIcon: String = "",
        var isOfficial: Int = 0,
        var labelSmallIcon: String = "",
        @Transient var backGround: android.graphics.drawable.Drawable? = null,
        var paddingTop: Float = 0f
    ) {
        var videoNumTypeId: Int = 0

        fun hasChoicenessTagIcon(): Boolean = !choicenessTagIcon.isNullOrEmpty()
        fun showOpenServerTime(): Boolean = openServerTimeStr.isNotEmpty()
        fun stringIsEmpty(value: String?): Boolean = value.isNullOrEmpty()
        data class Voucher(
            var currentStatus: Int = 0,
            var surplus: Int = 0,
            var minusMoney: String = "",
            var type: Int = 0,
            var arriveMoney: String = "",
            var id: Int = 0
        )
        data class DrawInfo(
            var needTop: Int = 0,
            var hasMedia: String = "",
            var needBottom: String = "",
            var needDash: String = "",
            var hasVideoOrImg: String = ""
        )
    }
    data class CardSubjectListBean(
        var title: String = "",
        var id: Int = 0,
        var pic: String = ""
    )
    data class CardTagClassifyInfo(
        var tagId: Int = 0,
        var tagName: String = ""
    )
    class RankCardChartsInfo {
        var name: String = ""
        var gameList: List<RankCardGameInfo> = emptyList()

        data class RankCardGameInfo(
            var gameTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean> = emptyList(),
            var gameId: Int = 0,
            var gameNamePrefix: String = "",
            var gameOs: String = ""
        ) {
            var choicenessTagIcon: String = ""

            fun hasChoicenessTagIcon(): Boolean = choicenessTagIcon.isNotEmpty()
        }
    }
    data class SingleGameVoBean(
        var gameId: Int = 0,
        var gameName: String = "",
        var activityTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean> = emptyList(),
        var gameOs: Int = 0,
        var gameIcon: String = "",
        var videoPicture: String = "",
        var gameNamePrefix: String = "",
        var playersNum: String = "",
        var tagList: List<String> = emptyList(),
        var score: Float = 0f,
        var gameNameSuffix: String = "",
        var choicenessTagIcon: String = "",
        var labelBigIcon: String = "",
        var video: String = "",
        var mainColour: String = ""
    ) {
        fun hasChoicenessGameIcon(): Boolean = !choicenessTagIcon.isNullOrEmpty()
        fun stringIsEmpty(value: String?): Boolean = value.isNullOrEmpty()
        fun hasLabelBigIcon(): Boolean = labelBigIcon.isNotEmpty()
    }
    data class SlideCardListBean(
        var mainTitle: String = ""
    ) {
        var img: String = ""
        var subTitle: String = ""
        var linkType: Int = 0
        var jumpurl: String = ""
        var cardId: Int = 0
        var gameOs: String = ""
    }
}
