package com.dalsalor.yiyuan.bean.details

class RelaSubjectBean {
    data class Data(
        var title: String = "",
        var url: String = ""
    )
}
