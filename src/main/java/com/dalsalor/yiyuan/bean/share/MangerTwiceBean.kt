package com.dalsalor.yiyuan.bean.share

/**
 * 管理二次确认弹窗：标题、内容、可选的分类列表与左右按钮文字
 */
data class MangerTwiceBean(
    var title: String = "",
    var content: String = "",
    var lockTitle: String = "",
    var lockList: List<LockCommunityReasonBean> = emptyList(),
    var leftText: String = "",
    var rightText: String = ""
)
