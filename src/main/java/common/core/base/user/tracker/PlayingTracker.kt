package common.core.base.user.tracker

import qsch.qtech.sq.analytics.EventTracker

/**
 * Exposure of the entry lists on a "playing now" game card: its community links and its service
 * links. A card without entries reports nothing.
 */
class PlayingTracker private constructor() {

    fun trackCommunity(position: Int, items: List<Any>, gameId: Int, gameName: String) {
        track("playing_game_community_exposure", position, items, gameId, gameName)
    }

    fun trackService(position: Int, items: List<Any>, gameId: Int, gameName: String) {
        track("playing_game_service_exposure", position, items, gameId, gameName)
    }

    private fun track(event: String, position: Int, items: List<Any>, gameId: Int, gameName: String) {
        if (items.isEmpty()) return
        EventTracker.track(
            event,
            linkedMapOf<String, Any>("position" to position, "count" to items.size, "gameId" to gameId, "gameName" to gameName)
        )
    }

    companion object {
        private val INSTANCE = PlayingTracker()

        @JvmStatic
        fun getInstance(): PlayingTracker = INSTANCE
    }
}
