package com.dalsalor.yiyuan.bean.message

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class MessageBean : ApiResponse2() {
    var data: Data? = null

    class Data {

        class Page {
            var result: List<Result> = emptyList()

            class Result
        }
    }
}
