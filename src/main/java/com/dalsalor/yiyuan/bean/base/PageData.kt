package com.dalsalor.yiyuan.bean.base

class PageData<T>(

    var firstResult: String,

    var pageNo: Int,

    var pageSize: Int,

    private var result: List<T>? = null,

    var totalCount: Int,

    var totalPages: Int
) {

    /**
     * Pages count from 1.
     */
    val isFirst: Boolean
        get() = pageNo == 1

    /**
     * Also true when pageNo passes totalPages, e.g. totalPages 0 with pageNo 1.
     */
    val isLast: Boolean
        get() = totalPages <= pageNo

    // a missing list is handed out as an empty one
    fun getResult(): List<T> {
        if (result == null) {
            return emptyList()
        }
        return result!!
    }

}
