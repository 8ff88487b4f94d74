package com.dalsalor.yiyuan.bean.gift

data class GiftEntity(
    var id: Int = 0,
    var type: Int = 0,
    var isShowTop: Boolean = false,
    var content: String = "",
    var name: String = "",
    var status: Int = 0,
    var isShowDivider: Boolean = false,
    var giftTypeString: String = ""
) {
    // METHOD canGet: ItemGift1BindingImpl.java:150: giftCanGet = gift.canGet();
}
