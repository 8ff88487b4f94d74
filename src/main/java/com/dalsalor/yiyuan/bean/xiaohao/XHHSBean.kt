package com.dalsalor.yiyuan.bean.xiaohao

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class XHHSBean(
    var requestPage: Int = 0,
    // the recycled sub-accounts, grouped by game as on the recycle page
    var dataList: List<XHBean.DataListBeanX> = emptyList()
) : ApiResponse2()
