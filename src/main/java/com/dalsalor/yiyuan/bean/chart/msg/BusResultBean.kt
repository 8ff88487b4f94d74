package com.dalsalor.yiyuan.bean.chart.msg

/**
 * One business type's results for a message: raw items from the server, turned into the
 * typed beans of businessType once parsed.
 */
data class BusResultBean(
    var messageId: String = "",
    var businessType: Int = 0,
    var dataList: List<Any>? = null
)
