package com.dalsalor.yiyuan.bean.chart.community

/**
 * A section of a community circle that posts are filed under.
 */
class CommunityModule {
    var moduleId: Long = 0
    var moduleName: String = ""
}
