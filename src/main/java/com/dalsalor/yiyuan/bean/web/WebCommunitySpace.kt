package com.dalsalor.yiyuan.bean.web

data class WebCommunitySpace(
    var marginTop: Int = 0,
    var titleBarHeight: Int = 0
)
