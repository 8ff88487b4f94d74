// Stand-in for the runtime's container config hand-over (main.g): sq is told the applet's AppConfig.
package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.config.AppConfig

class g {
    interface sq {
        fun sq(appConfig: AppConfig)
    }
}
