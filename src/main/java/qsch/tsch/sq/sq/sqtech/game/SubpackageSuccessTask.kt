/*
 * Runs on the UI thread after a successful load. It first reports 100 percent, using the file
 * length as both the written and the total count. It then passes the file to qech and finally
 * reports the module name with "success".
 */
package qsch.tsch.sq.sq.sqtech.game

import com.syvonix.lib.applet.main.i
import miniapp.runtime.core.bridge.util.common.ActivityUtils
import java.io.File

class SubpackageSuccessTask(
    val owner: SubpackageLoadCallback,
    val file: File?
): Runnable {
    override fun run() {
        val activity = owner.game.sqtech()
        ActivityUtils.checkActivity(activity)
        val pkgTool = i.qch.sq(activity)

        // file must be non-null here. Its Long length is cast to Int for both counts, so the
        // report reads as complete.
        pkgTool.tsch(owner.moduleName, 100, file!!.length().toInt(), file.length().toInt())
        val finishActivity = owner.game.sqtech()
        ActivityUtils.checkActivity(finishActivity)
        val finishTool = i.qch.sq(finishActivity)
        // The file is handed over before "success" is reported.
        finishTool.qech(file)
        finishTool.qsch(owner.moduleName, "success")
    }
}
