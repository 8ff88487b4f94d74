// Stand-in for the runtime's file helper: a folder made with its parents.
package com.syvonix.lib.applet.modules.file

import java.io.File

object FileUtil {
    @JvmStatic
    fun createDirs(dir: File?): Boolean = dir != null && (dir.isDirectory || dir.mkdirs())
}
