/*
 * Extension helpers that set up OkHttp clients and requests for an app. setCookieJar gets its jar
 * from cookieJarForApp, which keeps one jar per appId in cookieJarMap, so all clients built for
 * the same app share cookies. The other helpers add TLS, logging and header settings, and each
 * returns the same builder so the calls can be chained.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.syvonix.lib.applet.http

import android.os.Build
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.log.FLog
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import net.ralmero.Tls12SocketFactory
import sdk.shared.base.core.net.cookie.AppCookieJar
import okhttp3.CookieJar
import sdk.shared.base.core.net.cookie.store.MemoryCookieStore
import sdk.shared.base.core.persist.cookie.impl.CookiePersistor
import sdk.shared.base.core.storage.AppStorage
import miniapp.sdk.core.runtime.common.utils.UrlChecker

fun OkHttpClient.Builder.setCookieJar(appContext: FinAppContext): OkHttpClient.Builder {
    val appId = appContext.appId
    FLog.i("OkHttp", "setCookieJar appId:$appId")
    // With a null appId no cookie jar is set and the builder keeps its default; the error is only
    // logged.
    if (appId != null) {
        cookieJar(appId.cookieJarForApp())
    } else {
        FLog.e("OkHttp", "appId should not be null!")
    }
    return this
}

// 使用系统默认的证书校验及主机名校验
fun OkHttpClient.Builder.ignoreCertAuth(): OkHttpClient.Builder {
    val trustManager: X509TrustManager
    val sslFactory: SSLSocketFactory
    try {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore loads the platform's default trusted CAs; the first X509TrustManager is
        // then used for both the TLS context and sslSocketFactory, so the two match.
        trustManagerFactory.init(null as KeyStore?)
        trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            ?: throw IllegalStateException("No X509TrustManager available")
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        sslFactory = sslContext.socketFactory
    } catch (e: GeneralSecurityException) {
        // Provider failures become an unchecked RuntimeException, so building the client fails
        // instead of going on with defaults.
        throw RuntimeException(e)
    }
    this.sslSocketFactory(sslFactory, trustManager)
    return this
}

fun Request.Builder.addCommonHeaders(sdkKey: String? = null, sdkFingerprint: String? = null, encryptType: String? = null): Request.Builder {
    // The key goes through UrlChecker.sdkKey first; a null encryptType falls back to "MD5".
    addHeader("mop-sdk-key", UrlChecker.sdkKey(sdkKey))
    addHeader("mop-sdk-version", "android_2.41.11-fix20230921v01")
    addHeader("mop-encryption-type", encryptType ?: "MD5")
    addHeader("Connection", "close")
    addNonBlankHeader("mop-sdk-fingerprint", sdkFingerprint)//如果sdkFingerprint为空则不添加这个含有“mop”关键字的 Header
    return this;
}

fun Request.Builder.addNonBlankHeader(name: String, value: String?): Request.Builder {
    // Null, empty and whitespace-only values are skipped; for example, "  " adds no header.
    if (value.isNullOrBlank()) {
        return this
    }
    return addHeader(name, value)
}

fun OkHttpClient.Builder.addHttpLoggingInterceptor(enabled: Boolean, level: Level = Level.BODY): OkHttpClient.Builder {
    if (enabled) {
        // Added as an application interceptor only when enabled; the default BODY level logs full
        // request and response bodies.
        addInterceptor(HttpLoggingInterceptor().apply { setLevel(level) })
    }
    return this
}

fun OkHttpClient.Builder.sslSocketCompat(): OkHttpClient.Builder = apply {
    // Only runs below API 21. The spec limited to TLS 1.2 is listed first, then modern TLS, then
    // cleartext. Any exception is printed and swallowed, leaving whatever settings were already
    // applied.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        try {
            val sc = SSLContext.getInstance("TLSv1.2")
            sc.init(null, null, null)
            sslSocketFactory(Tls12SocketFactory())
            val cs = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS).apply {
                tlsVersions(TlsVersion.TLS_1_2)
            }.build()
            connectionSpecs(listOf(cs, ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

val cookieJarMap: MutableMap<String, CookieJar> by lazy { mutableMapOf() }

// 按 appId 缓存 CookieJar
@Synchronized
fun String.cookieJarForApp(): CookieJar {
    var cookieJar = cookieJarMap[this]
    if (cookieJar == null) {
        cookieJar = AppCookieJar(this, MemoryCookieStore(), CookiePersistor(AppStorage.forApp(this)))
        cookieJarMap[this] = cookieJar
    }
    return cookieJar
}
