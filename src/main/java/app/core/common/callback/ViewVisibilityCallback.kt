/*
 * Declares a callback reporting a nullable view and whether it is visible.
 */
package app.core.common.callback

import android.view.View

interface ViewVisibilityCallback {
    fun onViewVisibility(view: View?, visible: Boolean)
}
