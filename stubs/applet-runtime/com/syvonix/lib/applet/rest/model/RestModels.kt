// Stand-in for the runtime's store REST models: a package of an applet, a store answer, a privacy setting, an error.
package com.syvonix.lib.applet.rest.model

import android.content.Context
import com.syvonix.lib.applet.rest.http.HttpResponse

class Package(
    @JvmField val name: String?,
    @JvmField val root: String?,
    @JvmField val pages: List<String?>?,
    @JvmField val independent: Boolean = false
) {
    override fun toString(): String = "Package($name, $root)"
}

class ApiResponse<T>(@JvmField var data: T? = null, @JvmField var errcode: String? = null, @JvmField var error: String? = null)

class PrivacySetting(@JvmField var appId: String? = null, @JvmField var settings: String? = null)

class ApiError(@JvmField val errorMsg: String, @JvmField val bodyError: String, @JvmField val localCode: Int = 9000) {
    fun getErrorLocalCode(context: Context): Int = localCode
    fun getErrorTitle(context: Context): String = ""
    fun getErrorMsg(context: Context): String = bodyError.ifEmpty { errorMsg }

    companion object {
        /** No applet store answers here. */
        @JvmStatic
        fun unreachable(what: String): ApiError = ApiError("no applet store", "no applet store: $what")

        @JvmStatic
        fun convert(response: retrofit2.Response<*>): ApiError =
            ApiError(response.message(), response.errorBody()?.string().orEmpty())

        @JvmStatic
        fun convert(response: HttpResponse<*>): ApiError = ApiError(response.message(), response.errorBody().orEmpty())
    }
}
