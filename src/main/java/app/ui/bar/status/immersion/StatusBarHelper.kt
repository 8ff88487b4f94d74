package app.ui.bar.status.immersion

import androidx.fragment.app.Fragment
import qsch.qtech.qtech.user.StatusBarUtils

/**
 * Sets the status bar text tone of the activity that holds a fragment.
 */
class StatusBarHelper(private val fragment: Fragment) {
    fun setDarkText(dark: Boolean) {
        val activity = fragment.activity ?: return
        StatusBarUtils.setLightStatusBar(activity, dark)
    }
}
