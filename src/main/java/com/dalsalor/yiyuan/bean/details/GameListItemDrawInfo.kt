package com.dalsalor.yiyuan.bean.details

/**
 * How one game row of a recommend card is drawn (CardGameListMapper fills it): the media header,
 * rounded top/bottom, the dash after the first game, its own background, and whether the card's
 * advert (image or video) is valid.
 */
data class GameListItemDrawInfo(
    var hasMedia: Boolean = false,
    var needTop: Boolean = false,
    var needBottom: Boolean = false,
    var needDash: Boolean = false,
    var drawBg: Boolean = false,
    var hasVideoOrImg: Boolean = false
)
