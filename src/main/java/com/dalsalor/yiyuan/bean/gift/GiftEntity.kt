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
    // status 0: not taken yet
    fun canGet(): Boolean = status == 0
}
