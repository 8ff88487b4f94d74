package com.dalsalor.yiyuan.bean.classifyGame

data class ActivesTypeBean(
    var img: String = "",
    var jumpUrl: String = "",
    var id: Int = 0
)
