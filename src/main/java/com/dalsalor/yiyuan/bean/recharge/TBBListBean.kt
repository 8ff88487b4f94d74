package com.dalsalor.yiyuan.bean.recharge

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class TBBListBean : ApiResponse2() {
    var dataPage: DataPageBean? = null

    class DataPageBean {
        var result: List<ResultBean> = emptyList()

        class ResultBean
    }
}
