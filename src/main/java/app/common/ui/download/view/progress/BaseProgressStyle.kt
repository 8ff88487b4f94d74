/*
 * Maps an integer download status onto one of five styling hooks that subclasses supply, after
 * first setting the label text and the bar's progress. The text and progress are written for every
 * status, so unknown statuses still update them. The returned Boolean is whatever the chosen hook
 * returns, or false when no hook matches.
 */
package app.common.ui.download.view.progress

import android.widget.ProgressBar
import android.widget.TextView
import qsch.qtech.qtech.user.DownloadStatusUtils

abstract class BaseProgressStyle : ProgressStyle {
    override fun apply(
        status: Int,
        progressBar: ProgressBar,
        progress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean {
        // Statuses 9, 10 and 16 show the status description instead of the current text.
        tv_status.text =
            when (status) {
                9, 10, 16
                -> DownloadStatusUtils.getDownloadStatus(status).des
                else -> mCurrentText
            }

        progressBar.progress = progress

        // Status 9 both shows its description and gets the done style, while 10 and 16 show their
        // description with the inactive style. Statuses not listed, such as 4, return false
        // without calling any hook.
        return when (status) {
            0, 6, 9, 13
            -> applyDoneStyle(progressBar, progress, tv_status, mCurrentText)
            1, 7
            -> applyPendingStyle(progressBar, progress, tv_status, mCurrentText)
            2, 3, 8
            -> applyNormalStyle(progressBar, progress, tv_status, mCurrentText)
            5, 14
            -> applyDownloadingStyle(progressBar, progress, tv_status, mCurrentText)
            10, 16
            -> applyInactiveStyle(progressBar, progress, tv_status, mCurrentText)
            else -> false
        }
    }

    /**
     * Hook for statuses 2, 3 and 8.
     */
    abstract fun applyNormalStyle(
        progressBar: ProgressBar,
        progress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean

    abstract fun applyInactiveStyle(
        progressBar: ProgressBar,
        progress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean

    abstract fun applyDownloadingStyle(
        progressBar: ProgressBar,
        progress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean

    abstract fun applyDoneStyle(
        progressBar: ProgressBar,
        progress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean

    abstract fun applyPendingStyle(
        progressBar: ProgressBar,
        progress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean
}
