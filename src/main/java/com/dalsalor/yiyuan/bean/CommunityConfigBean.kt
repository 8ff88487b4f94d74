package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.chart.community.CommunityModule

/**
 * A community's posting configuration: the modules (sections) a post can be filed under.
 */
data class CommunityConfigBean(
    var communityModule: List<CommunityModule> = emptyList()
)
