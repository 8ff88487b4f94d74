package com.dalsalor.yiyuan.bean.chart.community

/**
 * A notice shown at the top of a community circle; a tap opens its link.
 */
data class CommunityNotice(
    var title: String = "",
    var icon: String = "",
    var linkType: Int = 0,
    var jumpurl: String = "",
    var subjectType: Int = 0
)
