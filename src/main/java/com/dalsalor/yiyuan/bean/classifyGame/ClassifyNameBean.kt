package com.dalsalor.yiyuan.bean.classifyGame

data class ClassifyNameBean(
    var select: Boolean = false,
    var classifyName: String = ""
)
