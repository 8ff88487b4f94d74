package app.common.base.util

/**
 * The game of the chat room the user is in now.
 */
object CurrentGameUtil {
    private var currentGameId: String? = null

    @JvmStatic
    fun setGameId(id: String?) {
        currentGameId = id
    }

    @JvmStatic
    fun getGameId(): String? = currentGameId
}
