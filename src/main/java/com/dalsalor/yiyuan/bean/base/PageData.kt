package com.dalsalor.yiyuan.bean.base

import com.google.gson.annotations.SerializedName

class PageData<T>(

    var firstResult: String,

    var pageNo: Int,

    var pageSize: Int,

    @SerializedName("result") private var resultList: List<T>? = null,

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
    val result: List<T>
        get() = resultList ?: emptyList()

}
