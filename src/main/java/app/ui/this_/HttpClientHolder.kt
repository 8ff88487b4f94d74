/*
 * Lazily builds and caches two OkHttp clients for one applet context. Both use 100-second connect,
 * read and write timeouts, the SSL socket compat setup, the context's cookie jar and a
 * CertHostnameVerifier. client() takes the logging extension's default level, while
 * headersClient() asks for HEADERS level. enqueue and newCall both go through client(). The
 * companion's toMap flattens a JSONObject into a string map.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.this_

import applet.sdk.base.core.host.AppletHost
import net.ralmero.CertHostnameVerifier
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.http.addHttpLoggingInterceptor
import com.syvonix.lib.applet.http.setCookieJar
import com.syvonix.lib.applet.http.sslSocketCompat
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit

private const val TAG = "OkHttpUtil"

class HttpClientHolder(val appContext: FinAppContext) {

    /**
     * Read and written only inside the synchronized client(), so the instance lock guards it.
     */
    private var client: OkHttpClient? = null
    /**
     * Marked volatile, although headersClient() also reads and builds it under the instance lock.
     */
    @Volatile
    private var headersClient: OkHttpClient? = null

    /**
     * Runs asynchronously on the cached full client, building it first if needed.
     */
    fun enqueue(request: Request, callback: Callback) {
        val call = client().newCall(request)
        call.enqueue(callback)
    }

    fun newCall(request: Request): Call {
        return client().newCall(request)
    }

    /**
     * Synchronized on this holder, so concurrent first calls build only one client and later calls
     * return the cached instance.
     */
    @Synchronized
    fun client(): OkHttpClient {
        if (client == null) {
            FLog.d(TAG, "build client")
            val builder = OkHttpClient.Builder().apply {
                connectTimeout(100, TimeUnit.SECONDS)
                readTimeout(100, TimeUnit.SECONDS)
                writeTimeout(100, TimeUnit.SECONDS)
                addHttpLoggingInterceptor(AppletHost.instance.config().isDebugMode())
                sslSocketCompat()
                setCookieJar(appContext)
                hostnameVerifier(CertHostnameVerifier(appContext))
            }

            client = builder.build()
        }

        // Cannot be null here, because the branch above assigned it while this call held the lock.
        return client!!
    }

    /**
     * Same setup as client() except for the HEADERS logging level. It shares the instance lock
     * with client(), so the two builds never run at once.
     */
    @Synchronized
    fun headersClient(): OkHttpClient {
        if (headersClient == null) {
            val builder = OkHttpClient.Builder().apply {
                connectTimeout(100, TimeUnit.SECONDS)
                readTimeout(100, TimeUnit.SECONDS)
                writeTimeout(100, TimeUnit.SECONDS)
                addHttpLoggingInterceptor(
                    AppletHost.instance.config().isDebugMode(),
                    HttpLoggingInterceptor.Level.HEADERS
                )
                sslSocketCompat()
                setCookieJar(appContext)
                hostnameVerifier(CertHostnameVerifier(appContext))
            }

            headersClient = builder.build()
        }

        return headersClient!!
    }

    companion object {
        /**
         * Returns an empty map for null. Otherwise it copies every key through optString, so a
         * number or nested object becomes its string form, e.g. {"a":1} gives a -> "1".
         */
        fun toMap(json: JSONObject?): Map<String, String> {
            val data = HashMap<String, String>()
            if (json == null) {
                return data
            }
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                data[key] = json.optString(key)
            }
            return data
        }

    }

}
