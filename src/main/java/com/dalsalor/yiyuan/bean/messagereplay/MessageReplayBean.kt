package com.dalsalor.yiyuan.bean.messagereplay

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class MessageReplayBean : ApiResponse2() {
    var data: Data? = null

    class Data
}
