package com.dalsalor.yiyuan.bean.recharge

data class RechargeWrapData(
    var payType: Int = 0,
    var data: Data = Data()
) {
    data class Data(
        var data: String = ""
    )
}
