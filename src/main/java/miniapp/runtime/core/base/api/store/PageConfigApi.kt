/*
 * Answers getFinstoreConfig by reading a value from the hosting activity's container through Y()
 * and returning it parsed as a JSON object.
 */
package miniapp.runtime.core.base.api.store

import android.app.Activity

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity

import org.json.JSONObject

class PageConfigApi(private val activity: Activity) : BaseApi(activity) {

    override fun apis() = arrayOf("getFinstoreConfig")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "getFinstoreConfig" -> getFinstoreConfig(callback)
        }
    }

    fun getFinstoreConfig(callback: ICallback) {
        try {
            // The cast needs a FinAppHomeActivity; a ClassCastException here, or a JSONException
            // from unparsable text, lands in the catch and the call fails.
            val config = (activity as FinAppHomeActivity).finAppletContainer.Y()
            // An empty result fails instead of returning an empty object.
            if (config.isEmpty()) {
                callback.onFail()
            } else {
                callback.onSuccess(JSONObject(config))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }
}
