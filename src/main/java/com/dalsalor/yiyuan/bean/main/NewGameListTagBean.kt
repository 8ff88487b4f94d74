package com.dalsalor.yiyuan.bean.main

data class NewGameListTagBean(
    var tagId: Int = 0
) {
    var tagName: String = ""
    var check: Boolean = false
}
