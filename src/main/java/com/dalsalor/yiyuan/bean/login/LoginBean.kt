package com.dalsalor.yiyuan.bean.login

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class LoginBean(
    var data: Data = Data()
) : ApiResponse2() {
    data class Data(
        var isRegiest: Int = 0
    )
}
