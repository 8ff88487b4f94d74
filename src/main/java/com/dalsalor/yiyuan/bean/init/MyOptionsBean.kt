package com.dalsalor.yiyuan.bean.init

data class MyOptionsBean(
    var contentList: List<OptionBean> = emptyList()
)
