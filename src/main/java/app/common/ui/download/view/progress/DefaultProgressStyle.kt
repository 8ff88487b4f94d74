/*
 * Gives the download progress view its default look by choosing a progress drawable and a text
 * colour for each status group. Four of the five hooks apply the same drawable and colour, so
 * pending, normal, downloading and done statuses look alike. Only the inactive hook, used for
 * statuses 10 and 16, switches to a different drawable and colour. Every hook returns true, so
 * apply reports success for every status that reaches a hook.
 */
package app.common.ui.download.view.progress

import android.widget.ProgressBar
import android.widget.TextView
import com.welvezo.youxiaofugdtyz01.R
import cloud.talrolor.common.user.ext.ColorUtil2

class DefaultProgressStyle : BaseProgressStyle() {
    override fun applyNormalStyle(
        progressBar: ProgressBar,
        progress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean {
        // Changing this drawable or colour affects only statuses 2, 3 and 8, because each of the
        // other hooks sets its own copy.
        progressBar.progressDrawable = ColorUtil2.getDrawable(R.drawable.bg_subscribe_game)
        tv_status.setTextColor(ColorUtil2.getColorValue(R.color.color_08C2BC))
        return true
    }

    override fun applyInactiveStyle(
        progressBar: ProgressBar,
        progress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean {
        // Used for statuses 10 and 16.
        progressBar.progressDrawable = ColorUtil2.getDrawable(R.drawable.shape_radius_color_e9e9ed)
        tv_status.setTextColor(ColorUtil2.getColorValue(R.color.color_FF8A8A99))
        return true
    }

    override fun applyDownloadingStyle(
        progressBar: ProgressBar,
        progress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean {
        progressBar.progressDrawable = ColorUtil2.getDrawable(R.drawable.bg_subscribe_game)
        tv_status.setTextColor(ColorUtil2.getColorValue(R.color.color_08C2BC))
        return true
    }

    override fun applyDoneStyle(
        progressBar: ProgressBar,
        progress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean {
        progressBar.progressDrawable = ColorUtil2.getDrawable(R.drawable.bg_subscribe_game)
        tv_status.setTextColor(ColorUtil2.getColorValue(R.color.color_08C2BC))
        return true
    }

    override fun applyPendingStyle(
        progressBar: ProgressBar,
        progress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean {
        progressBar.progressDrawable = ColorUtil2.getDrawable(R.drawable.bg_subscribe_game)
        tv_status.setTextColor(ColorUtil2.getColorValue(R.color.color_08C2BC))
        return true
    }
}
