// Stand-in for the danmaku player's display helper: dp to pixels.
package internal.support.sdk.core.media.video.danmaku

import android.content.Context

object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
