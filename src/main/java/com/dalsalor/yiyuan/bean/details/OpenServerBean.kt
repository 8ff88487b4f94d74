package com.dalsalor.yiyuan.bean.details

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class OpenServerBean(
    var dataList: List<com.dalsalor.yiyuan.bean.details.OpenData> = emptyList(),
    var noOpenRemark: String = ""
) : ApiResponse2() {
    fun openDataIsEmpty(): Boolean = dataList.isEmpty()
}
