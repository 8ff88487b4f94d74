package com.dalsalor.yiyuan.bean.community

data class HotSearchBean(
    var commentId: String = ""
)
