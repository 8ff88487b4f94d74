package com.dalsalor.yiyuan.bean.search

data class NewSearchBean(
    var gameShowVoList: List<SearchBean> = emptyList(),
    var recommend: String = ""
)
