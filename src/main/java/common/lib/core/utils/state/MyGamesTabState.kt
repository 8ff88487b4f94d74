package common.lib.core.utils.state

/**
 * The tab of "my games" (playing / played / followed / reserved) the user is on, kept for the app.
 */
class MyGamesTabState private constructor() {

    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    companion object {
        private val INSTANCE = MyGamesTabState()

        @JvmStatic
        fun getInstance(): MyGamesTabState = INSTANCE
    }
}
