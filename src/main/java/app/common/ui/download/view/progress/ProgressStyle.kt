/*
 * Styles a progress bar and status label for a status code, returning whether styling was applied.
 */
package app.common.ui.download.view.progress

import android.widget.ProgressBar
import android.widget.TextView

interface ProgressStyle {
    fun apply(
        status: Int,
        progressBar: ProgressBar,
        progress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean
}
