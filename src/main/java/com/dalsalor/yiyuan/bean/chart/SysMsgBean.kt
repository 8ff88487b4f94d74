package com.dalsalor.yiyuan.bean.chart

/**
 * A chat room system message: its data (for type 3 a RedEnvelopeStatusNotificationBean) and type.
 */
data class SysMsgBean(
    var sys_custom_data: Any? = null,
    var sys_custom_type: Int = 0
)
