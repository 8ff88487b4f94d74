package com.dalsalor.yiyuan.bean.main

class NewUserGiftGameBean {
    var gameId: Int = 0
    var gameName: String = ""
}
