package com.dalsalor.yiyuan.bean.share

data class LockCommunityReasonBean(
    var type: Int = 0,
    var moduleName: String = "",
    var moduleId: Int = 0,
    var showStatus: Int = 0,
    var type2: String = ""
)
