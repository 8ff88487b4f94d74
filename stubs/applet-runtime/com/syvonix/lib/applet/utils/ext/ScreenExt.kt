// Stand-in for the runtime's screen helpers: the screen's orientation, and the status bar's colour (hidden in
// landscape), with an optional view under it that takes the same colour.
@file:JvmName("ScreenExt")

package com.syvonix.lib.applet.utils.ext

import android.app.Activity
import android.view.View
import android.view.WindowManager

fun getScreenOrientation(activity: Activity): Int = activity.resources.configuration.orientation

fun setStatusBarColor(activity: Activity, color: Int, statusBarView: View?) {
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    activity.window.statusBarColor = color
    statusBarView?.setBackgroundColor(color)
}

fun setLandscapeStatusBar(activity: Activity, color: Int, statusBarView: View?) {
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    activity.window.statusBarColor = color
    statusBarView?.setBackgroundColor(color)
}
