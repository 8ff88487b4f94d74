/*
 * Handles taskAbort by passing the task id to the request, download or upload API that the param's
 * type selects.
 */
package qsch.tsch.sq.sq.sqtech.api

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.request.RequestApi
import com.syvonix.lib.applet.api.request.UploadApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class TaskAbortApi(
    context: Context,
    val requestApi: RequestApi?,
    val downloadApi: DownloadApi?,
    val uploadApi: UploadApi?
) : BaseApi(context) {

    override fun apis(): Array<String> {
        return arrayOf(
            "taskAbort"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback?) {
        // type defaults to "request", so {"taskId":"7"} is passed to requestApi.cancelRequest as
        // "7".
        val type = param.optString("type", "request")
        val taskId = param.optString("taskId")
        if (taskId.isNotEmpty()) {
            // An unknown type or a null API does nothing, and no path here calls the callback.
            when (type) {
                "request" -> requestApi?.cancelRequest(taskId)
                "downloadFile" -> downloadApi?.abortTask(taskId)
                "uploadFile" -> uploadApi?.abortTask(taskId)
            }
        }
    }
}
