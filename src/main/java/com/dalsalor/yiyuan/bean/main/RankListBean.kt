package com.dalsalor.yiyuan.bean.main

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class RankListBean : ApiResponse2() {
    var dataPage: DataPage? = null

    class DataPage {
        var result: List<Result> = emptyList()

        class Result
    }
}
