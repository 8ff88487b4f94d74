/*
 * Handles pageScrollTo by reading the target from the parameters, converting the offset with
 * ScrollConverter and handing it to the activity's current page, then reporting success.
 */
package miniapp.runtime.core.base.api.page

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity

import org.json.JSONObject

import internal.support.sdk.core.ui.util.ScrollConverter

class PageScrollApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis() = arrayOf("pageScrollTo")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "pageScrollTo" -> pageScrollTo(param, callback)
        }
    }

    fun pageScrollTo(param: JSONObject, callback: ICallback) {
        // Only an empty parameter object fails here; any other object goes on, with missing fields
        // taking the optInt and optString defaults.
        if (param.length() < 1) {
            callback.onFail()
            return
        }

        val scrollTop = ScrollConverter.toScrollTop(activity, param.optInt("scrollTop"))
        val duration = param.optInt("duration")
        val scrollId = param.optString("scrollId")

        // With no current page the scroll is skipped, yet the callback below still reports
        // success.
        activity.currentPage?.private__2(scrollTop, duration, scrollId)
        callback.onSuccess(null)
    }
}
