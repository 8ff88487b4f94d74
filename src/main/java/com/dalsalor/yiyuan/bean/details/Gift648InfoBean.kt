package com.dalsalor.yiyuan.bean.details

data class Gift648InfoBean(
    var statusStr: String = "",
    var canDrawstatus: Int = 0,
    var giftId: Int = 0
) {
    fun showGift648(): Boolean = statusStr.isNotEmpty()
}
