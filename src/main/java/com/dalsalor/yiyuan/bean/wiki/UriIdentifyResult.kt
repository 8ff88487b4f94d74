package com.dalsalor.yiyuan.bean.wiki

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class UriIdentifyResult : ApiResponse2() {
    var data: UriIdentify? = null
}
