package com.dalsalor.yiyuan.bean.chart.attachment

class RedPacketAttachment {
    var redPackStateType: Int = 0
}
