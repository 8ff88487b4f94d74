package com.dalsalor.yiyuan.bean.chart

import android.graphics.drawable.Drawable

data class RecEnvelopeResultBean(
    var minusMoney: Int = 0,
    @Transient var awardIcon: Drawable? = null,
    var voucherName: String = "",
    var num: Int = 0,
    var arriveMoneyStr: String = ""
) {
    fun showVouchTypeName(): String = voucherName
    var awardType: Int = 0
    var endTimeStr: String = ""

    // award type 1 is a voucher; the others (score, coin) show a number
    fun showScoreOrCoin(): Boolean = awardType != 1
    fun endTime(): String = endTimeStr
}
