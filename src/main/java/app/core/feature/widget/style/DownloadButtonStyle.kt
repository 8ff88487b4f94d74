package app.core.feature.widget.style

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsalor.common.view.download.DownloadProgressButton
import com.welvezo.youxiaofugdtyz01.R

/**
 * Download button style for reservable games: 9 预约, 10 已预约, 16 已下架; every other state is
 * drawn by the button's default style.
 */
class DownloadButtonStyle(private val context: Context) : DownloadProgressButton.CustomStyleListener {
    override fun applyStyle(state: Int, progress: Int, progressbar: ProgressBar, statusText: TextView, text: CharSequence?) {
        when (state) {
            9 -> {
                statusText.text = "预约"
                statusText.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFFFF))
                progressbar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.shape_app_gradient_r4)
            }
            10, 16 -> {
                statusText.text = if (state == 10) "已预约" else "已下架"
                statusText.setTextColor(ContextCompat.getColor(context, R.color.color_8A8A8F))
                progressbar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.download_backgorond_e8e8e8)
            }
            else -> {
                var parent = progressbar.parent
                while (parent != null && parent !is DownloadProgressButton) parent = parent.parent
                (parent as? DownloadProgressButton)?.setStateAndRefresh(state)
            }
        }
    }
}
