package com.dalsalor.yiyuan.bean.personal

data class PersonalLabelsBean(
    var type: Int = 0,
    var number: Int = 0,
    var title: String = ""
)
