package com.dalsalor.yiyuan.bean.main

data class RedPointBean(
    var code: Int = 0,
    var dataList: List<String> = emptyList()
) {
    data class PointBean(
        var pointMsg: String = ""
    ) {
    }
}
