package com.game.sdk.task

import com.game.sdk.bean.InitBean
import com.game.sdk.domain.ArouteCallBack
import com.game.sdk.utils.Constants
import com.game.sdk.utils.ContextManager

/**
 * SDK init: reads the online-report interval. When the API cannot be reached the callback is
 * asked to switch to another route.
 */
class InitTask(private val arouteCallBack: ArouteCallBack<InitBean>?) : SdkTask<InitBean>(arouteCallBack) {

    override fun url(): String = Constants.INIT()

    override fun params(): Map<String, Any?> = mapOf(
        "sdkVersion" to Constants.SDK_VERSION_CODE,
        "packageName" to ContextManager.getGlobalContext()?.packageName
    )

    override fun parse(body: String): InitBean = InitBean.parse(body)

    override fun onRequestError(e: Exception) {
        if (e is java.io.IOException && arouteCallBack != null) {
            arouteCallBack.switchRoute()
        } else {
            super.onRequestError(e)
        }
    }
}
