// Stand-in for the runtime's package check: an applet's package is loaded once its folder holds its files.
@file:JvmName("PackagesKt")

package com.syvonix.lib.applet.utils.packages

import android.app.Activity
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import java.io.File

fun checkPackageLoaded(activity: Activity, finAppConfig: FinAppConfig, finAppInfo: FinAppInfo): Boolean {
    val home = activity as? FinAppHomeActivity ?: return false
    return File(home.finAppletContainer.getAppletPath()).list()?.isNotEmpty() == true
}
