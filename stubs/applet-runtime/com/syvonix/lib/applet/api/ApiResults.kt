// Stand-in for the runtime's API answer helpers: the JSON an API hands back ({"errMsg": "<api>:ok|fail ..."}).
@file:JvmName("ApiResults")

package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.DomainChecker
import org.json.JSONObject

fun apiOk(event: String): JSONObject = JSONObject().put("errMsg", "$event:ok")

fun apiFail(event: String, message: String?): JSONObject =
    JSONObject().put("errMsg", if (message.isNullOrEmpty()) "$event:fail" else "$event:fail $message")

fun apiFail(event: String, e: Throwable): JSONObject = apiFail(event, e.localizedMessage)

fun apiFailString(event: String, message: String?): String = apiFail(event, message).toString()

fun String.apiFailString(): String = apiFail(this, null).toString()

fun fail(callback: ICallback, message: String) {
    callback.onFail(JSONObject().put("errMsg", message))
}

fun illegalDomain(callback: ICallback, event: String, result: DomainChecker.Result) {
    callback.onFail(apiFail(event, "${result.reason}: ${result.url}"))
}

fun illegalDomain(callback: ICallback, url: String) {
    callback.onFail(JSONObject().put("errMsg", "url not in domain list: $url"))
}

fun unknownHost(callback: ICallback, message: String) {
    callback.onFail(JSONObject().put("errMsg", "$message unknown host"))
}

fun forceCellularNetworkError(callback: ICallback) {
    callback.onFail(JSONObject().put("errMsg", "no cellular network"))
}

fun disabled(callback: ICallback, event: String) {
    callback.onFail(apiFail(event, "api is disabled"))
}
