package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.base.PageData

data class RedEnvelopeDetailsBean(
    var headImg: String = "",
    var nickname: String = "",
    var hbName: String = "",
    var awardType: Int = 0,
    var receiveStatus: Int = 0,
    var num: String = "",
    var type: Int = 0,
    var arriveMoney: String = "",
    var minusMoney: String = "",
    var hbReceiveNumber: Int = 0,
    var hbNumber: String = "",
    var surplusIntegral: Int = 0,
    var integral: String = "",
    var roomName: String = "",
    var dataPage: PageData<RedEnvelopeResultInfo>? = null
)
