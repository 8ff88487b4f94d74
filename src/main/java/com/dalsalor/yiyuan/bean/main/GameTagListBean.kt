package com.dalsalor.yiyuan.bean.main

data class GameTagListBean(
    var icon: String = "",
    var contentColor: Int = 0,
    var name: String = "",
    @Transient var bgBackGround: android.content.res.ColorStateList? = null
)
