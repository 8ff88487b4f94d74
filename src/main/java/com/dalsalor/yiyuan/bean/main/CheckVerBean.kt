package com.dalsalor.yiyuan.bean.main

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class CheckVerBean(
    var data: CheckVerData = CheckVerData()
) : ApiResponse2()
