package com.dalsalor.yiyuan.bean.community

data class LinkBeanInfo(
    var likeShowStr: String = "",
    var likeShow: String = "",
    var type: Int = 0,
    var articleId: Int = 0
)
