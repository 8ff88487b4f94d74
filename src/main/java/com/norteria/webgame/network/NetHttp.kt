/*
 * Builds one Retrofit WebHttpServer on demand and caches it, with a single shared NetHttp held in
 * INSTANCE. getHttpServer calls create on first use, which wires in the client from getHttpClient;
 * later calls return the cached webHttpServer field.
 */
package com.norteria.webgame.network

import com.norteria.webgame.util.WebApiConstants
import com.norteria.webgame.util.WebLogUtils
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * 描述：Http网络请求的实现
 */
class NetHttp{

    @JvmField
    var webHttpServer: WebHttpServer? = null

    companion object {
        /**
         * SYNCHRONIZED lazy makes concurrent first reads share one NetHttp.
         */
        val INSTANCE: NetHttp by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  { NetHttp() }
    }

    private fun create(): WebHttpServer {
        return Retrofit.Builder()
                .client(getHttpClient())
                .baseUrl(WebApiConstants.getBaseApi())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(WebHttpServer::class.java)
    }

    private fun getHttpClient(): OkHttpClient {
        // 20000 ms is 20 seconds for each timeout.
        val builder = OkHttpClient.Builder().connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(WebInterceptor())
                .addInterceptor(WebStatusInterceptor())

        if (WebLogUtils.isDebugger()) {
            // Added last, so in debug builds it sees requests after the two earlier interceptors
            // change them.
            builder.addInterceptor(WebLoggerInterceptor.yiYuan())
        }

        return builder.build()
    }

    fun getHttpServer(): WebHttpServer {
        if (webHttpServer == null) {
            webHttpServer = create()
        }
        return webHttpServer!!
    }
}
