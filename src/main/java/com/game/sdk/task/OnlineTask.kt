package com.game.sdk.task

import com.game.sdk.bean.OnlineBean
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.utils.Constants
import com.game.sdk.utils.UserLoginUtils

/**
 * The periodic online report of the logged-in user; the reply carries red-point and
 * anti-addiction state.
 */
class OnlineTask(callBack: IBaseCallBack<OnlineBean>?) : SdkTask<OnlineBean>(callBack) {

    override fun url(): String = Constants.ONLINE()

    override fun params(): Map<String, Any?> {
        val user = UserLoginUtils.getInstance().userInfoBean
        return mapOf("userId" to user?.userId, "token" to user?.sdkToken)
    }

    override fun parse(body: String): OnlineBean = OnlineBean.parse(body)
}
