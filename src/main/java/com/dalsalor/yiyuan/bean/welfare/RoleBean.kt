package com.dalsalor.yiyuan.bean.welfare

/**
 * 游戏角色：角色名、区服，isSelect 为列表中当前选中的一项。
 */
data class RoleBean(
    var roleId: String = "",
    var roleName: String = "",
    var serverName: String = "",
    var isSelect: Boolean = false
)
