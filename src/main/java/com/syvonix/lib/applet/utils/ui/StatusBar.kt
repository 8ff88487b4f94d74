package com.syvonix.lib.applet.utils.ui

import android.app.Activity
import android.view.View
import android.view.WindowManager

/**
 * Lets the content draw behind the status bar; call before setContentView.
 */
fun Activity.prepareStatusBar() {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
}

/**
 * Portrait: the status bar shows in the given color; a given title bar is pushed below it.
 */
fun Activity.setPortraitStatusBar(titleBar: View?, color: Int) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    window.statusBarColor = color
    titleBar?.let { padBelowStatusBar(it) }
}

/**
 * Landscape: the status bar is hidden; color fills the bar's area while it is shown on a swipe.
 */
fun Activity.setLandscapeStatusBar(titleBar: View?, color: Int) {
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    window.statusBarColor = color
    titleBar?.setPadding(titleBar.paddingLeft, 0, titleBar.paddingRight, titleBar.paddingBottom)
}

private fun Activity.padBelowStatusBar(view: View) {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
    view.setPadding(view.paddingLeft, height, view.paddingRight, view.paddingBottom)
}
