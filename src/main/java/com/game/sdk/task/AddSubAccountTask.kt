package com.game.sdk.task

import com.game.sdk.bean.AddSubAccountBean
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.utils.Constants

/**
 * Adds a sub account with this nick name to the logged-in box user.
 */
class AddSubAccountTask(
    callBack: IBaseCallBack<AddSubAccountBean>?,
    private val nickName: String,
    private val token: String
) : SdkTask<AddSubAccountBean>(callBack) {

    override fun url(): String = Constants.ADD_SUB_ACCOUNT()

    override fun params(): Map<String, Any?> = mapOf("nickName" to nickName, "token" to token)

    override fun parse(body: String): AddSubAccountBean = AddSubAccountBean.parse(body)
}
