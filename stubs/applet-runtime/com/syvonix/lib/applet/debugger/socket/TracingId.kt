// Stand-in for the runtime's devtools socket naming: the local devtools channel of this process with a suffix.
@file:JvmName("TracingId")

package com.syvonix.lib.applet.debugger.socket

import android.os.Process

fun compatTracingId(suffix: String): String = "webview_devtools_remote_${Process.myPid()}$suffix"
