package com.dalsalor.yiyuan.bean.login

data class LoginData(
    var yyToken: String = "",
    var token: String = "",
    var agent: String = "",
    var isRegiest: Int = 0
) {
    data class UserAccountData(
        var username: String = "",
        var loginGameName: String = ""
    )
}
