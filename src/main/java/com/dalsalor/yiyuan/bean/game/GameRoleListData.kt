package com.dalsalor.yiyuan.bean.game

data class GameRoleListData(
    var level: String = "",
    var roleName: String = "",
    var serverName: String = "",
    var vipLevel: String = ""
) {
    // METHOD canVisibility: LayoutGameServerListItemBindingImpl.java:141: roleInfoCanVisibilityRoleInfoGetVipLevel = roleInfo.canVisibility(roleInfo
}
