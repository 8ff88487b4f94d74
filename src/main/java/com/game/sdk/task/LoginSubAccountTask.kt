package com.game.sdk.task

import com.game.sdk.bean.ask.LoginSubParams
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.domain.LoginSubAccountBean
import com.game.sdk.utils.Constants
import org.json.JSONObject

/**
 * Logs the box user in to the game with one of its sub accounts.
 */
class LoginSubAccountTask(
    callBack: IBaseCallBack<LoginSubAccountBean>?,
    private val params: LoginSubParams
) : SdkTask<LoginSubAccountBean>(callBack) {

    override fun url(): String = Constants.LOGIN_SUB_ACCOUNT()

    override fun params(): Map<String, Any?> = mapOf(
        "gameUserId" to params.gameUserId,
        "username" to params.username,
        "mobile" to params.mobile,
        "token" to params.token
    )

    override fun parse(body: String): LoginSubAccountBean {
        val json = JSONObject(body)
        val bean = LoginSubAccountBean(json.optInt("code", 1), json.optString("message"))
        json.optJSONObject("data")?.let {
            bean.username = it.optString("username")
            bean.token = it.optString("token")
            bean.userid = it.optString("userid")
            bean.gmUserId = it.optString("gmUserId")
            bean.cpToken = it.optString("cpToken")
            bean.popupStatus = it.optInt("popupStatus")
            bean.closeStatus = it.optInt("closeStatus")
        }
        return bean
    }
}
