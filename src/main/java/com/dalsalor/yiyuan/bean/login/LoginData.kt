package com.dalsalor.yiyuan.bean.login

import java.io.Serializable

data class LoginData(
    var yyToken: String = "",
    var token: String = "",
    var agent: String = "",
    var isRegiest: Int = 0,
    // 1 an account picked from userListData, 2 a new one
    var type: Int = 0,
    var userListData: List<UserAccountData> = emptyList()
) : Serializable {
    data class UserAccountData(
        var username: String = "",
        var loginGameName: String = ""
    ) : Serializable
}
