package com.dalsalor.yiyuan.bean.chart.share

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class CommunityManageBean(
    var type: Int = 0,
    var name: String = "",
    var openIcon: Boolean = false
) : ApiResponse2()
