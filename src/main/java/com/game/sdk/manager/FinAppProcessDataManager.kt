package com.game.sdk.manager

import com.game.sdk.bean.LoginUserBean
import com.game.sdk.bean.MiniGameInfo

/**
 * Data of the running mini game kept on the applet side: its info and the logged-in box user.
 */
object FinAppProcessDataManager {

    @Volatile
    private var miniGameInfo: MiniGameInfo = MiniGameInfo()

    @Volatile
    private var loginUser: LoginUserBean? = null

    @JvmStatic
    fun getMiniGameInfo(): MiniGameInfo = miniGameInfo

    @JvmStatic
    fun setMiniGameInfo(info: MiniGameInfo) {
        miniGameInfo = info
    }

    @JvmStatic
    fun getLoginUser(): LoginUserBean? = loginUser

    @JvmStatic
    fun setLoginUser(user: LoginUserBean?) {
        loginUser = user
    }
}
