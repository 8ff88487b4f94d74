package com.dalsalor.yiyuan.bean.main

data class GameTagListBean(
    var icon: String = "",
    var contentColor: Int = 0,
    var name: String = "",
    /** 5 and 7: tag with an icon; 6 and others: plain tag. */
    var type: Int = 0,
    @Transient var bgBackGround: android.content.res.ColorStateList? = null
)
