package com.dalsalor.yiyuan.bean.details

data class Gift648InfoBean(
    var statusStr: String = ""
) {
    fun showGift648(): Boolean = statusStr.isNotEmpty()
}
