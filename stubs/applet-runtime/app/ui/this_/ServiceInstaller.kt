// Stand-in for the runtime's service installer: the theme mode an applet sees ("dark" under night mode, else "light").
package app.ui.this_

import android.content.Context
import android.content.res.Configuration

object ServiceInstaller {
    @JvmStatic
    fun getThemeMode(context: Context): String =
        if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
}
