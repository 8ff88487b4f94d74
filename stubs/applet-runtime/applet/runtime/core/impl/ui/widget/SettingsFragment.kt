// Stand-in for the runtime's settings screen helper: a short message shown to the user (a toast).
package applet.runtime.core.impl.ui.widget

import android.content.Context
import android.widget.Toast

object SettingsFragment {
    @JvmStatic
    fun showMessage(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
