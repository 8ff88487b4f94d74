package app.core.base.util.group

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Steps taken on a chat screen before the group settings screen opens over it.
 */
object GroupSettingHelper {

    /** Closes the soft keyboard so it does not stay up over the settings screen. */
    fun beforeOpen(activity: Activity) {
        val focused = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }
}
