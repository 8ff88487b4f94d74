/*
 * Receives the loader's error, progress and success notices. Each method logs the notice and posts
 * a Runnable to the activity's UI thread. That Runnable holds this object and reads game,
 * moduleName, callback, event and state from it. No decision is made here, so all filtering
 * happens inside the task classes.
 */
package qsch.tsch.sq.sq.sqtech.game

import com.syvonix.lib.applet.g.h.a
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog
import java.io.File

class SubpackageLoadCallback(
    val game: GameApi,
    val moduleName: String,
    val callback: ICallback,
    val event: String,
    val state: a.sqtech
    ): FinCallback<File> {

    override fun onError(status: Int, errMsg: String?) {
        FLog.d("GameModule", "loadSubpackage onError($status, $errMsg)")
        game.activity.runOnUiThread(
            SubpackageFailTask(
                this,
                errMsg,
            )
        )

    }

    /**
     * The status is passed as the task's code. SubpackageProgressTask drops codes 103 and 104.
     */
    override fun onProgress(status: Int, info: String?) {
        FLog.d("GameModule", "onProgress status=$status info=$info")
        game.activity.runOnUiThread(
            SubpackageProgressTask(
                this,
                status,
                info,
            )
        )
    }

    override fun onSuccess(result: File?) {
        FLog.d("GameModule", "loadSubpackage onSuccess")
        game.activity.runOnUiThread(
            SubpackageSuccessTask(
                this,
                result
            )
        )
    }

}
