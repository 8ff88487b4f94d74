package com.dalsalor.yiyuan.bean.main

data class RedPointBean(
    var code: Int = 0,
    var dataList: List<PointBean> = emptyList()
) {
    data class PointBean(
        var pointType: Int = 0,
        var pointNum: Int = 0,
        var pointMsg: String = ""
    ) {
    }
}
