package com.dalsalor.yiyuan.bean.xiaohao

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class XHBean : ApiResponse2() {
    var dataList: List<DataListBeanX> = emptyList()

    class DataListBeanX {
        var dataList: List<DataListBean> = emptyList()

        class DataListBean
    }
}
