/*
 * Rewrites each outgoing request using a store config sent as JSON in a private header, and always
 * strips that header before sending. Without a config that parses, the request gets default common
 * headers. With one, it gets that store's key, fingerprint and crypt type, and its host is swapped
 * for the store's API server, or the APM server for private APM reports. Every request then gets a
 * lang header.
 */
package net.ralmero

import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.http.addCommonHeaders
import com.syvonix.lib.applet.modules.common.gSon
import app.ui.this_.LocaleUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class StoreConfigInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalReq = chain.request()
        val req = originalReq.newBuilder()

        val configJson = originalReq.header("fin-applet-store-config-json")
        val storeConfig: FinStoreConfig? = try {
            // A missing header gives null from Gson and a malformed one is caught, so both cases
            // take the default-headers path.
            gSon.fromJson(configJson, FinStoreConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        req.removeHeader("fin-applet-store-config-json")

        if (storeConfig == null) {
            req.addCommonHeaders()
        } else {
            val reqUrl = originalReq.url.encodedPath
            val newServerUrl = if (reqUrl.contains("runtime/data-report/apm/private")) {
                storeConfig.apmServer
            } else {
                storeConfig.apiServer
            }

            if (newServerUrl.isNullOrEmpty()) {
                req.addCommonHeaders(storeConfig.sdkKey, storeConfig.fingerprint, storeConfig.cryptType)
            } else {
                val oldServerRequest = originalReq.url.toString()

                // the part before the mop api path is the old server, replace it with the store's server
                val oldServerHost = oldServerRequest.substringBefore(
                    "/api/v1/mop/",
                    oldServerRequest.substringBefore("/api/v2/mop/")
                )
                // For host/api/v2/mop/x the v1 search fails, so the v2 split yields host. A URL
                // with neither path yields the whole URL, which is then replaced by the new server
                // alone.
                val newRequestUrl = oldServerRequest.replace(oldServerHost, newServerUrl)

                val finalUrl = newRequestUrl.toHttpUrlOrNull()
                req.addCommonHeaders(storeConfig.sdkKey, storeConfig.fingerprint, storeConfig.cryptType)

                // If the rewritten string is not a valid URL, the original URL is kept but the
                // store headers still apply.
                if (finalUrl != null) {
                    req.url(finalUrl)
                }
            }
        }

        req.header("lang", LocaleUtils.getLanguageCode())
        val request = req.build()

        return chain.proceed(request)
    }
}
