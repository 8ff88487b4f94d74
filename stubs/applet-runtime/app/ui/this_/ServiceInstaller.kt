// Stand-in for the runtime's service installer: the theme mode an applet sees ("dark" under night mode, else "light"),
// and, when its service starts, the page host takes that mode if the applet follows dark mode.
package app.ui.this_

import android.content.Context
import android.content.res.Configuration
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.AppletPageHost

object ServiceInstaller {
    @JvmStatic
    fun getThemeMode(context: Context): String =
        if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"

    @JvmStatic
    fun install(context: Context, pageHost: AppletPageHost, appConfig: AppConfig) {
        pageHost.themeMode = if (appConfig.darkMode) getThemeMode(context) else "light"
    }
}
