package com.dalsalor.yiyuan.bean.main

data class RedPointBean(
    var code: Int = 0,
    var dataList: List<String> = emptyList(),
    var pointType: Int = 0,
    var pointNum: Int = 0
) {
    data class PointBean(
        var pointMsg: String = ""
    ) {
    }
}
