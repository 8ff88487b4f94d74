package com.dalsalor.yiyuan.bean.recharge

import com.dalsalor.yiyuan.bean.base.BaseDataModel

/**
 * An order placed with the server, with the pay way it was placed for.
 */
data class RechargeWrapData(
    var data: BaseDataModel<Data>,
    var payType: Int = 0
) {
    data class Data(
        var orderId: String = ""
    )
}
