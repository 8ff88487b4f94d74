package com.dalsalor.yiyuan.bean.chart.attachment

class CustomAttachParser {
    class RED_ENVELOPE_COIN_MSG
    class RED_ENVELOPE_MSG
    class RED_PACKET
    class RED_PACKET_COIN
}
