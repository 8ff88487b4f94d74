/*
 * Styles a DownloadProgressButton's label and progress bar for a few download states, taking
 * colours and drawables through the owning fragment's context. Each handled state takes its label
 * from DownloadStatusUtils, and any other state leaves the views as they were.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.graphics.Typeface
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsalor.common.view.download.DownloadProgressButton
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DownloadStatusUtils

/**
 * 游戏下载按钮自定义样式实现：
 * - 根据下载状态设置不同的文本、颜色和进度条样式
 */
class ChatRoomCustomStyleListener(private val fragment: ChatRoomFragment) : DownloadProgressButton.CustomStyleListener {
    /**
     * Only state is read here; progress and url are ignored. fragment.requireContext throws when
     * the fragment is detached, so this must run while it is attached.
     */
    override fun applyStyle(
        state: Int,
        progress: Int,
        progressBar: ProgressBar,
        button: TextView,
        url: CharSequence?
    ) {
        // Any state other than 9, 10 or 16 falls through unchanged, keeping whatever style the
        // button already had.
        when (state) {
            // State 9 gets white bold text over the gradient progress drawable.
            9 -> {
                button.text = DownloadStatusUtils.getDownloadStatus(state).des
                button.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_FFFFFFFF))
                button.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                progressBar.progressDrawable =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.shape_app_gradient_r4)
            }
            // States 10 and 16 share grey text and the grey progress drawable. Neither branch
            // resets the typeface, so a button bolded earlier by state 9 stays bold.
            10 -> {
                button.text = DownloadStatusUtils.getDownloadStatus(state).des
                button.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_8A8A8F))
                progressBar.progressDrawable =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.download_backgorond_e8e8e8)
            }
            16 -> {
                button.text = DownloadStatusUtils.getDownloadStatus(state).des
                button.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_8A8A8F))
                progressBar.progressDrawable =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.download_backgorond_e8e8e8)
            }
        }
    }

}
