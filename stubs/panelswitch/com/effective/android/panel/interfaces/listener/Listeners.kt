// Stand-in for PanelSwitchHelper 1.3.x: the Kotlin listener builders of PanelSwitchHelper.Builder.
package com.effective.android.panel.interfaces.listener

import android.view.View
import com.effective.android.panel.view.panel.IPanelView

class OnKeyboardStateListenerBuilder {
    internal var onKeyboardChange: ((visible: Boolean, height: Int) -> Unit)? = null

    fun onKeyboardChange(change: (visible: Boolean, height: Int) -> Unit) {
        onKeyboardChange = change
    }
}

class OnViewClickListenerBuilder {
    internal var onClickBefore: ((view: View?) -> Unit)? = null

    fun onClickBefore(before: (view: View?) -> Unit) {
        onClickBefore = before
    }
}

class OnPanelChangeListenerBuilder {
    internal var onKeyboard: (() -> Unit)? = null
    internal var onNone: (() -> Unit)? = null
    internal var onPanel: ((view: IPanelView?) -> Unit)? = null

    fun onKeyboard(keyboard: () -> Unit) {
        onKeyboard = keyboard
    }

    fun onNone(none: () -> Unit) {
        onNone = none
    }

    fun onPanel(panel: (view: IPanelView?) -> Unit) {
        onPanel = panel
    }
}
