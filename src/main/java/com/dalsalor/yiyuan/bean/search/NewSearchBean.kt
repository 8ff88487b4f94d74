package com.dalsalor.yiyuan.bean.search

data class NewSearchBean(
    var gameShowVoList: List<String> = emptyList(),
    var recommend: String = ""
)
