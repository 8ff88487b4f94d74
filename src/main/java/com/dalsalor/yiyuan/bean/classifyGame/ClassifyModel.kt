package com.dalsalor.yiyuan.bean.classifyGame

data class ClassifyModel(
    var code: Int = 0,
    var dataList: List<String> = emptyList(),
    var goodGameNewStatus: Int = 0,
    var hotActivityNewStatus: Int = 0
)
