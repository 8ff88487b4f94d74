package common.base.ui.listener

import android.view.View

/**
 * Told when a part of a view is shown or hidden, e.g. whether a folded list is expanded.
 */
interface VisibilityListener {
    fun onViewVisibility(view: View?, visibility: Boolean)
}
