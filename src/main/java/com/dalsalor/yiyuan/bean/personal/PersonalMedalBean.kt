package com.dalsalor.yiyuan.bean.personal

data class PersonalMedalBean(
    var showId: String = "",
    var name: String = "",
    var desc: String = "",
    var zipImg: String = "",
    var userStatus: Int = 0,
    var time: String = "",
    var param7: String = "",
    var totalUrl: String = ""
)
