package com.game.sdk.task

import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.domain.RouteBean
import com.game.sdk.utils.Constants

/**
 * Asks for an alternate API route; index picks which of the server's routes.
 */
class RouteTask(private val index: Int, callBack: IBaseCallBack<RouteBean>?) : SdkTask<RouteBean>(callBack) {

    override fun url(): String = Constants.doMain() + "/sdkapi/user/route"

    override fun params(): Map<String, Any?> = mapOf("index" to index)

    override fun parse(body: String): RouteBean = RouteBean.parse(body)
}
