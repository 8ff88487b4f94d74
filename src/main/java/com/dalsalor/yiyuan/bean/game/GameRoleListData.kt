package com.dalsalor.yiyuan.bean.game

data class GameRoleListData(
    var level: String = "",
    var roleName: String = "",
    var serverName: String = "",
    var vipLevel: String = ""
) {
    fun canVisibility(value: String?): Boolean = !value.isNullOrEmpty()
}
