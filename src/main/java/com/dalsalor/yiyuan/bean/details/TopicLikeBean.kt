package com.dalsalor.yiyuan.bean.details

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class TopicLikeBean : ApiResponse2() {
    var data: Data? = null

    class Data
}
