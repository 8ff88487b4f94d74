package com.dalsalor.yiyuan.bean.base

/**
 * The defaults describe a single empty page, so isFirst and isLast are both true.
 */
class PageDataList<T, V>(

    var firstResult: String = "",//开始值
    var pageNo: Int = 1,//页码
    var pageSize: Int = 1,
    var isHot: Int = 0,//是否有热门
    private var result: List<T>? = null,//实际值

    private var dataList: List<V>? = null,
    var resultName: String = "",
    var recommend:String = "",

    var totalCount: Int = 0,//总条数
    var totalPages: Int = 1

) {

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

    // a missing list is handed out as an empty one
    fun getDataList(): List<V> {
        if (dataList == null) {
            return emptyList()
        }
        return dataList!!
    }

}
