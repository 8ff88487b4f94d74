/*
 * Exposes one event, downloadFile, and forwards each download, abort and teardown to a single
 * TaskManager built from the context and listener.
 */
package qsch.tsch.sq.sq.sqtech.api

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject
import com.syvonix.lib.applet.listener.ApiListener

class DownloadApi(
    context: Context?, apiListener: ApiListener
) : BaseApi(context) {
    /**
     * Created with the object, so a null context throws here through the !! assertion.
     */
    val taskManager: TaskManager = TaskManager(context!!, apiListener)
    override fun apis(): Array<String> {
        return arrayOf(
            "downloadFile"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Any other event fails through onFail.
        when (event) {
            "downloadFile" -> download(event, param, callback)
            else -> callback.onFail()
        }
    }

    override fun onDestroy() {
        taskManager.release()
    }

    fun download(event: String, param: JSONObject, callback: ICallback) {
       taskManager.download(event, param, callback)

    }

    /**
     * Called by TaskAbortApi when the abort type is downloadFile.
     */
    fun abortTask(taskId: String) {
        taskManager.abort(taskId)
    }
}
