// Stand-in for the runtime's applet storage: a framework file kept under the app's files (finapplet/framework/<name>),
// or null when none was stored.
package app.sdk.core.lib.storage

import android.content.Context
import java.io.File

object AppletFiles {
    @JvmStatic
    fun findFrameworkFile(context: Context, fileName: String): File? =
        File(context.filesDir, "finapplet/framework/$fileName").takeIf { it.exists() }
}
