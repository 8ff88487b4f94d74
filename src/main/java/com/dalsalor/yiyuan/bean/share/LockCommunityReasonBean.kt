package com.dalsalor.yiyuan.bean.share

/**
 * 可选的分类/锁定原因：type 为操作类型，reason 为显示文字
 */
data class LockCommunityReasonBean(
    var type: Int = 0,
    var reason: String = "",
    var communityModuleId: Int = 0,
    var communityShowStatus: Int = 0,
    var moduleType: Int = 0
)
