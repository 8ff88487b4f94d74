package com.dalsalor.yiyuan.bean.gift

class GiftDetailBean {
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
        var statusString: String = ""
    ) {
        fun showRequirement(): Boolean = requirement.isNotEmpty()
        fun showCopy(): Boolean = giftCode.isNotEmpty()
        // buttonStatus 0: the gift can still be taken
        fun canChangeBtn(): Boolean = buttonStatus == 0
    }
}
