package com.dalsalor.yiyuan.bean.message

/**
 * One row of a message-type list (getSpecificMessageTypeList).
 */
data class NewMessageDetailBean(
    var id: String = "",
    var type: Int = 0,
    var msgType: Int = 0,
    var title: String? = "",
    var content: String? = "",
    var icon: String? = "",
    var createTime: String? = "",
    var readStatus: Int = 0,
    var messageTips: String? = "",
    /** JSON of an [ExtFieldBean] for replies (msgType 4). */
    var extField: String? = null
)
