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
        // METHOD showRequirement: FragmentGiftDetailBindingImpl.java:184: giftDetailShowRequirement = giftDetail.showRequirement();
        // METHOD showCopy: FragmentGiftDetailBindingImpl.java:186: giftDetailShowCopy = giftDetail.showCopy();
        // METHOD canChangeBtn: FragmentGiftDetailBindingImpl.java:188: canChangeBtn = giftDetail.canChangeBtn();
    }
}
