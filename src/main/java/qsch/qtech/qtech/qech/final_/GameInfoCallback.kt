package qsch.qtech.qtech.qech.final_

import com.dalsalor.yiyuan.bean.details.GameInfoResult

/**
 * Callback for get game play info.
 */
interface GameInfoCallback {

    /**
     * Called success.
     * @param code result code.
     * @param result game play info.
     */
    fun onGameInfo(code:Int, result: GameInfoResult)

    /**
     * Called with a message.
     * @param message prompt message.
     */
    fun onMessage(message: String)
}
