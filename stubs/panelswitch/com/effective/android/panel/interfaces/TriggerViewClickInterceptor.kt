// Stand-in for PanelSwitchHelper 1.3.x (com.effective.android:panelSwitchHelper-androidx): may block a trigger view's click.
package com.effective.android.panel.interfaces

interface TriggerViewClickInterceptor {
    /** True blocks the panel switch of this trigger view. */
    fun intercept(triggerId: Int): Boolean
}
