package com.dalsalor.yiyuan.bean.voucher

data class VoucherBase(
    var id: Int = 0,
    var voucherId: Int = 0,
    var minusMoneyString: String = "",
    var labelDescribe: String = "",
    var arriveMoneyString: String = "",
    var minusMoney: Int = 0,
    var name: String = ""
) {
    fun signle(): String = labelDescribe
    var endTime: String = ""

    fun OutTime(): String = endTime
    // no minimum spend
    fun showUnlimitedLabel(): Boolean = minusMoney <= 0
}
