// Stand-in for the runtime's file-url helper: a local file as a file:// url.
package applet.core.runtime.base.util

import android.net.Uri
import java.io.File

object FileUrlUtil {
    @JvmStatic
    fun toUrl(file: File): String = Uri.fromFile(file).toString()
}
