package com.dalsalor.yiyuan.bean.chart

import android.graphics.drawable.Drawable

data class RecEnvelopeResultBean(
    var minusMoney: Int = 0,
    var awardIcon: Drawable? = null,
    var voucherName: String = "",
    var num: Int = 0,
    var arriveMoneyStr: String = ""
) {
    // METHOD showVouchTypeName: DialogResultRedPacketBindingImpl.java:208: resultVouchTypeName = result.showVouchTypeName();
    // METHOD showScoreOrCoin: DialogResultRedPacketBindingImpl.java:212: resultShowScoreOrCoin = result.showScoreOrCoin();
    // METHOD endTime: DialogResultRedPacketBindingImpl.java:214: resultEndTime = result.endTime();
}
