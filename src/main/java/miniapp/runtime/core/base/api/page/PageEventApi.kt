/*
 * Forwards each page and navigation-bar call listed in apis() to the OnEventListener given at
 * construction, so the listener does the work and answers the callback.
 */
package miniapp.runtime.core.base.api.page

import android.app.Activity

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener

import org.json.JSONObject

class PageEventApi(mActivity: Activity, private val listener: OnEventListener) : BaseApi(mActivity) {

    override fun apis() = arrayOf(
            "showToast", "hideToast", "showLoading", "hideLoading", "switchTab",
            "navigateTo", "redirectTo", "reLaunch", "navigateBack",
            "setNavigationBarTitle", "setNavigationBarColor",
            "showNavigationBarLoading", "hideNavigationBarLoading",
            "startPullDownRefresh", "stopPullDownRefresh",
            "setBackgroundTextStyle", "setBackgroundColor", "hideHomeButton", "setPageOrientation")

    /**
     * The event name passes through unchanged and the parameters go on as a JSON string, so the
     * listener must tell the listed events apart itself.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        listener.onPageEvent(event, param.toString(), callback)
    }
}
