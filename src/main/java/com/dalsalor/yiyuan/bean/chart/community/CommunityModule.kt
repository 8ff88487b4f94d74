package com.dalsalor.yiyuan.bean.chart.community

/**
 * A section of a community circle that posts are filed under.
 */
data class CommunityModule(
    var moduleId: Long = 0,
    var moduleName: String = "",
    var selected: String = ""
)
