package com.dalsalor.yiyuan.bean.sdklogin

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class TokenBean(
    var data: Data = Data()
) : ApiResponse2() {
    data class Data(
        var token: String = ""
    )
}
