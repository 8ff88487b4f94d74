package com.dalsalor.yiyuan.bean.community

data class ArticleQuantityBean(
    var viewNumStr: String = ""
)
