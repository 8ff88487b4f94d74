package com.dalsalor.yiyuan.bean.personal

data class PersonalLabelsBean(
    var title: String = "",
    var number: String = "",
    var type: Int = 0
)
