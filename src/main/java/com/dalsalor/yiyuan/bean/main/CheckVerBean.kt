package com.dalsalor.yiyuan.bean.main

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class CheckVerBean(
    var data: Data = Data()
) : ApiResponse2() {
    data class Data(
        var must: Int = 0
    )
}
