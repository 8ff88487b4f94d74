package com.dalsalor.yiyuan.bean.gift

class GiftDetailBean {
    // 0 success, -1 request failed (set locally), other values carry message
    var code: Int = 0
    var message: String? = null
    var giftDetailVo: GiftDetailVoBean = GiftDetailVoBean()

    data class GiftDetailVoBean(
        var icon: String = "",
        var buttonStatus: Int = 0,
        var name: String = "",
        var method: String = "",
        var expiryDate: String = "",
        var giftCode: String = "",
        var gameNamePrefix: String = "",
        var context: String = "",
        var requirement: String = "",
        var statusString: String = "",
        var gamename: String = "",
        var gameId: Int = 0,
        var type: Int = 0
    ) {
        fun showRequirement(): Boolean = requirement.isNotEmpty()
        fun showCopy(): Boolean = giftCode.isNotEmpty()
        // buttonStatus 0: the gift can still be taken
        fun canChangeBtn(): Boolean = buttonStatus == 0
    }
}
