// Stand-in for the runtime's vConsole helpers: the debug console shown beside an applet (not used here).
package com.syvonix.lib.applet.page.view.vconsole

import android.app.Activity

object VConsoleHelper {
    @JvmStatic
    fun useStandaloneVConsole(activity: Activity?): Boolean = false
}

class StandaloneVConsole {
    fun handlePublish(event: String?, params: String?, viewIds: String?): Boolean = false
}
