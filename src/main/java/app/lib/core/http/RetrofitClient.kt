/*
 * Builds Retrofit services and OkHttp clients against baseUrl, using Gson for bodies and an
 * RxJava2 adapter bound to Schedulers.io(). Every client connects within 20 s and runs
 * OuterInterceptor, then InnerInterceptor, then the logger if logging is on. createHttpClient
 * takes the read and write timeouts from its caller, and createDefaultClient fixes them at 20 s.
 * Each create call builds a new client and a new Retrofit instance, and nothing is cached.
 */
package app.lib.core.http

import com.dalsalor.yiyuan.http.interceptor.LoggerInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import app.lib.core.http.interceptor.InnerInterceptor
import app.lib.core.http.interceptor.OuterInterceptor
import qsch.qtech.qtech.user.Logger2

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import io.reactivex.schedulers.Schedulers

object RetrofitClient {

    /**
     * The server's base URL, a setting: system property "appapi.base.url", else the local
     * stand-in server (stubs/server) on 127.0.0.1 at port "appapi.port" (8917).
     */
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("appapi.base.url")
            ?: "http://127.0.0.1:${System.getProperty("appapi.port", "8917")}/appapi/"

    /**
     * Rx service; the call adapter subscribes its Rx calls on Schedulers.io() by default.
     */
    fun createSmallAccountRepository(): HttpServer {
        // Returns the Rx-based HttpServer rather than HttpServerKt, with the 20 s default client.
        return Retrofit.Builder()
            .client(createDefaultClient())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(HttpServer::class.java)
    }

    /**
     * timeoutMills sets only the read and write timeouts, and connect stays at 20 s. For example,
     * 60_000 gives 60 s reads and writes.
     */
    fun createHttpService(timeoutMills: Long): HttpServerKt {
        return Retrofit.Builder()
            .client(createHttpClient(timeoutMills))
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(HttpServerKt::class.java)
    }

    fun createDefaultHttpService(): HttpServerKt {
        return Retrofit.Builder()
            .client(createDefaultClient())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(HttpServerKt::class.java)
    }

    fun createHttpClient(timeoutMills: Long): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added. OuterInterceptor sees
        // each request first and its response last.
        val builder = OkHttpClient.Builder()
            .connectTimeout(20 * 1000L, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMills, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMills, TimeUnit.MILLISECONDS)
            .addInterceptor(OuterInterceptor())
            .addInterceptor(InnerInterceptor())

        // Logging is checked once, when the client is built, so turning it on later has no effect
        // on clients that already exist. Because the logger is added last, it sees the request
        // after both other interceptors have changed it.
        if (Logger2.isLogEnabled()) {
            builder.addInterceptor(
                LoggerInterceptor.createDefault()
            )
        }
        return builder.build()
    }

    fun createDefaultClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20 * 1000L, TimeUnit.MILLISECONDS)
            .readTimeout(20 * 1000L, TimeUnit.MILLISECONDS)
            .writeTimeout(20 * 1000L, TimeUnit.MILLISECONDS)
            .addInterceptor(OuterInterceptor())
            .addInterceptor(InnerInterceptor())

        if (Logger2.isLogEnabled()) {
            builder.addInterceptor(
                LoggerInterceptor.createDefault()
            )
        }
        return builder.build()
    }
}
