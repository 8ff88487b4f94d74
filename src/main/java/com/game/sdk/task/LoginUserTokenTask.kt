package com.game.sdk.task

import com.game.sdk.bean.LoginUserBean
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.utils.Constants

/**
 * Logs the box user in to the game SDK with the game token and the user's token; the reply lists
 * the user's sub accounts.
 */
class LoginUserTokenTask(
    callBack: IBaseCallBack<LoginUserBean>?,
    private val username: String?,
    private val password: String?,
    private val gameToken: String?,
    private val token: String?
) : SdkTask<LoginUserBean>(callBack) {

    override fun url(): String = Constants.LOGIN_USER_TOKEN()

    override fun params(): Map<String, Any?> = mapOf(
        "username" to username,
        "password" to password,
        "gameToken" to gameToken,
        "token" to token
    )

    override fun parse(body: String): LoginUserBean = LoginUserBean.parse(body)
}
