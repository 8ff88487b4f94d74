package app.common.base.module.chat.media.player

import android.media.MediaPlayer

/**
 * The one media player of the chat room (voice and video messages); released with the room.
 */
object ChatPlayerManager {
    private var player: MediaPlayer? = null

    @JvmStatic
    fun getPlayer(): MediaPlayer = player ?: MediaPlayer().also { player = it }

    @JvmStatic
    fun release() {
        player?.let {
            try {
                if (it.isPlaying) it.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            it.release()
        }
        player = null
    }
}
