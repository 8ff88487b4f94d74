package com.norteria.webgame.domin

/**
 * What the host app does for a web game page: its jumps, login, real-name check, user and device
 * data. The host gives one to JumpUtils and the game screen hands it to its JsApi.
 */
interface ServiceListener {
    fun jumpAppPager(bodyString: String): Boolean

    fun finishAct(activity: String)

    fun killProcess()

    fun login(): Boolean

    fun backToApp()

    fun logout()

    fun getUser(): String

    fun getDevice(): String

    fun auth(): Boolean
}
