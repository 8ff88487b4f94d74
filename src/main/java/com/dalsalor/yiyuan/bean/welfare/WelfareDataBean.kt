package com.dalsalor.yiyuan.bean.welfare

data class WelfareDataBean(
    var sendType: Int = 0,
    var sendTypeMessage: String = "",
    var ortherSendType: String = "",
    var activityTemplate: Int = 0,
    var activityType: Int = 0,
    var autoSend: Int = 0,
    var title: String = "",
    var sendTime: String = "",
    var activityTime: String = "",
    var activityEndTime: String = "",
    var activityTimeType: Int = 0,
    var connectActivityId: Int = 0,
    var isStandardTemplate: Boolean = false,
    var isEmptyTemplate: Boolean = false
)
