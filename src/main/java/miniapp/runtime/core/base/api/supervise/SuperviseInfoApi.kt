/*
 * Serves getSuperviseInfo: unless the app config disables it, gathers info from
 * SuperviseInfoProvider on a background thread, converts it to JSON through Gson and answers the
 * callback with onSuccess once the task finishes.
 */
package miniapp.runtime.core.base.api.supervise

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.disabled
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog

import org.json.JSONObject

import miniapp.runtime.core.base.service.supervise.SuperviseInfoProvider

class SuperviseInfoApi(context: Context, private val appContext: FinAppContext) : BaseApi(context) {

    override fun apis() = arrayOf("getSuperviseInfo")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "getSuperviseInfo" -> getSuperviseInfo(callback)
        }
    }

    @SuppressLint("StaticFieldLeak")
    fun getSuperviseInfo(callback: ICallback) {
        // When this flag is set the call ends with disabled and no background work starts.
        if (appContext.finAppConfig.isDisableGetSuperviseInfo) {
            disabled(callback, "getSuperviseInfo")
            return
        }
        // THREAD_POOL_EXECUTOR lets the lookup run alongside other AsyncTasks instead of queuing
        // on the default serial executor; onPostExecute then calls back on the main thread.
        object : AsyncTask<Any, Any, JSONObject>() {
            override fun doInBackground(vararg params: Any): JSONObject {
                val appInfo = SuperviseInfoProvider(context).getInfo()
                FLog.d("SuperviseModule", "getSuperviseInfo:$appInfo")
                // The object is written to a Gson JSON string and parsed again because the
                // callback takes an org.json JSONObject.
                return JSONObject(gSon.toJson(appInfo))
            }

            override fun onPostExecute(result: JSONObject) {
                callback.onSuccess(result)
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
