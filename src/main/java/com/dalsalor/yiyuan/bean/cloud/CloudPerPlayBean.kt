package com.dalsalor.yiyuan.bean.cloud

data class CloudPerPlayBean(
    var isOldPayUser: Int = 0
) {
    var showEntrance: Int = 0

    fun showEnter(): Boolean = showEntrance == 1
}
