@file:JvmName("CallbackHandlerKt")

package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * Reports a cancel as a failure with errMsg "cancel", for callers that have no cancel path.
 */
fun ICallback.cancelAsFail() {
    onFail(JSONObject().put("errMsg", "cancel"))
}
