/*
 * Response wrapper for one page of a single element type, kept in a lateinit field.
 */
package com.dalsalor.yiyuan.bean.base

import app.core.logic.web.ApiResponse2

open class BasePageModel<T> : ApiResponse2() {
    lateinit var dataPage: PageData<T>

    fun hasDataPageInit(): Boolean = ::dataPage.isInitialized

    /**
     * Returns a fresh instance with code 1; a null msg becomes a fixed default.
     */
    fun onFail(msg: String?): BasePageModel<T> {
        return BasePageModel<T>().apply {
            code = 1
            message = msg ?: "系统异常"
        }
    }

}
