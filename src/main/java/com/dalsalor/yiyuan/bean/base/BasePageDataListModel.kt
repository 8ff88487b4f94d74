/*
 * Response wrapper holding one page of data with two element types in a lateinit field.
 */
package com.dalsalor.yiyuan.bean.base

import app.core.logic.web.ApiResponse2

open class BasePageDataListModel<T, V> : ApiResponse2() {
    lateinit var dataPage: PageDataList<T, V>

    /**
     * Check this before reading dataPage, which throws while unset.
     */
    fun hasDataPageInit(): Boolean = ::dataPage.isInitialized


    /**
     * Builds a new instance with code 1.
     */
    fun onFail(msg: String?): BasePageDataListModel<T, V> {
        return BasePageDataListModel<T, V>().apply {
            code = 1
            message = msg ?: "系统异常"
        }
    }


}
