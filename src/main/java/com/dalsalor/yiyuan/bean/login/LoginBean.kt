package com.dalsalor.yiyuan.bean.login

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class LoginBean(
    var data: LoginData = LoginData()
) : ApiResponse2()
