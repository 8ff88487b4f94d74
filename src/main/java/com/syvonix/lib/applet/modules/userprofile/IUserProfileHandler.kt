/*
 * Declares a pluggable handler that loads a user profile for an applet and reports it through
 * UserProfileCallback; implementations are created by reflection from a class name.
 */
package com.syvonix.lib.applet.modules.userprofile

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

interface IUserProfileHandler {
    companion object {
        const val TAG = "IUserProfileHandler"

        /**
         * Returns null for a null or empty name, and for any failure to load, construct or cast
         * the class, which is logged instead of thrown; the class needs an accessible no-arg
         * constructor.
         */
        fun getInstance(className: String?): IUserProfileHandler? {
            return try {
                if (className.isNullOrEmpty())
                    null
                else (Class.forName(className).newInstance() as IUserProfileHandler)
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "create IUserProfileHandler fail", e)
                null
            }
        }
    }

    interface UserProfileCallback {
        fun onSuccess(result: JSONObject?)
        fun onError(msg: String?)
    }

    fun getUserProfileWithAppletInfo(
        context: Context,
        finAppInfo: FinAppInfo,
        callback: UserProfileCallback
    )
}
