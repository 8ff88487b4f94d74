package com.dalsalor.yiyuan.bean.chart.community

/** A manager of a circle, shown by avatar on the community page. */
data class CircleAdminBean(
    var headImg: String = ""
)
