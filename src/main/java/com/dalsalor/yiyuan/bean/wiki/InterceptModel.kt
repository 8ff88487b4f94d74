package com.dalsalor.yiyuan.bean.wiki

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the links that the wiki web page must intercept.
 */
class InterceptModel(code: Int = 0, var interceptList: List<String> = emptyList(), message: String? = null) : ApiResponse2() {
    init {
        this.code = code
        this.message = message
    }
}
