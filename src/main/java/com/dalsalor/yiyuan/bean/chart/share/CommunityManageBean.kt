package com.dalsalor.yiyuan.bean.chart.share

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class CommunityManageBean(
    var name: String = "",
    var icon: String = "",
    var type: Int = 0,
    var openIcon: Boolean = false
) : ApiResponse2()
