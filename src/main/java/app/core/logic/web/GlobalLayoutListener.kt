/*
 * Abstract base for listeners of a view tree's global layout events.
 */
package app.core.logic.web

import android.view.ViewTreeObserver

abstract class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener
