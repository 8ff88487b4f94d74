package com.dalsalor.yiyuan.bean.userinfo

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class CheckBean(
    var verification: String = ""
) : ApiResponse2()
