package app.lib.core.user.playing

/**
 * The pages of the "playing now" carousel that have been shown (and reported) in this run of the app.
 */
class PlayingPageRecorder private constructor() {

    private val recorded = HashSet<Int>()

    fun record(position: Int) {
        recorded.add(position)
    }

    companion object {
        private val INSTANCE = PlayingPageRecorder()

        @JvmStatic
        fun getInstance(): PlayingPageRecorder = INSTANCE
    }
}
