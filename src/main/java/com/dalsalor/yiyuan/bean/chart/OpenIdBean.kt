package com.dalsalor.yiyuan.bean.chart

data class OpenIdBean(
    var openid: String = ""
)
