package com.dalsalor.yiyuan.bean.voucher

data class SmallAccountBean(
    var account: String = "",
    var nickName: String = "",
    var gameUserId: String = ""
) {
    /** 1 = the default account for the game */
    var defaultFlag: Int = 0

    /** picked in the account list (local state, not from the server) */
    var select: Boolean = false
}
