/*
 * Plays one raw-resource sound through a SoundPool, keeping the id of the most recently loaded
 * sample.
 */
package sound.player

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import androidx.annotation.RawRes
import kotlin.math.max
import kotlin.math.min

class SoundEffect private constructor() {

    var volume: Float = 0F
        set(value) {
            // Clamps to the range 0 to 1, so 1.5 becomes 1 and -0.2 becomes 0. Volume starts at 0,
            // so playback is silent until it is set.
            field = min(1.0F, max(value, 0F))
        }

    private var soundId = 0

    private val pool: SoundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        SoundPool.Builder().build()
    } else {
        @Suppress("DEPRECATION")
        SoundPool(1, AudioManager.STREAM_MUSIC, 0)
    }

    fun load(context: Context, @RawRes rawResId: Int) {
        soundId = pool.load(context, rawResId, 1)
    }

    fun release() {
        pool.release()
    }

    fun play() {
        // Zero means nothing has been loaded, so calling play before load does nothing.
        if (soundId != 0) {
            pool.play(soundId, volume, volume, 1, 0, 1.0F)
        }
    }

    companion object Factory {
        fun create(): SoundEffect {
            return SoundEffect()
        }
    }

}
