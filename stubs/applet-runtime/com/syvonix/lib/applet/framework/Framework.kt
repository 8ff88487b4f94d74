// Stand-in for the runtime's framework check: the applet's folders must exist to start it.
@file:JvmName("FrameworkKt")

package com.syvonix.lib.applet.framework

import android.content.Context
import java.io.File

fun isFrameworkAvailable(context: Context, appletPath: String, launchPath: String): Boolean =
    File(appletPath).isDirectory && File(launchPath).isDirectory
