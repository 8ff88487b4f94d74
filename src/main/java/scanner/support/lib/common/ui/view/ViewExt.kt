package scanner.support.lib.common.ui.view

import android.view.View

/**
 * True when the view's own visibility is VISIBLE (its parents are not looked at).
 */
fun View.isViewVisible(): Boolean = visibility == View.VISIBLE
