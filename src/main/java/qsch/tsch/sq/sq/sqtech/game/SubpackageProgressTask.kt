/*
 * Runs on the UI thread for each progress notice and reports a percentage only when the shared
 * state's sq() returns 2 and the code is not 103 or 104.
 */
package qsch.tsch.sq.sq.sqtech.game

import com.syvonix.lib.applet.main.i
import org.json.JSONObject
import miniapp.runtime.core.bridge.util.common.ActivityUtils

class SubpackageProgressTask(
    val owner: SubpackageLoadCallback,
    val code: Int,
    val info: String?
): Runnable {
    override fun run() {
       val isExcluded = ActivityUtils.isCodeIn(code, arrayOf(103, 104))
       if (owner.state.sq() == 2 && !isExcluded) {
           // info must be a JSON object with totalLen and writtenLen. A null info throws at !!,
           // which this catch also handles, so the task returns without reporting.
           val jsonObject = try {
               JSONObject(info!!)
           } catch (t: Throwable) {
               t.printStackTrace()
               return
           }
           val totalLen = jsonObject.getInt("totalLen")
           val writtenLen = jsonObject.getInt("writtenLen")
           // The 100L makes the multiplication Long, so a large writtenLen cannot overflow Int.
           // For example, writtenLen 512 and totalLen 2048 give 51200 / 2048 = 25.
           val progress = (100L * writtenLen / totalLen).toInt()
           val activity = owner.game.sqtech()
           ActivityUtils.checkActivity(activity)
           // Reports the module name, the percentage and both raw byte counts.
           i.qch.sq(activity)
               .tsch(owner.moduleName, progress, writtenLen, totalLen)
       }
    }
}
