/*
 * Lazily builds and caches two Retrofit clients, one under the v1 mop path and one under the v2
 * path, guarded by one shared lock. Both clients use OkHttp with 30-second timeouts,
 * StoreConfigInterceptor, a gzip interceptor, optional logging and an SSL compatibility step. The
 * server comes from the first store config of whichever app config is active. Because of that,
 * clear() must run after the config changes before new clients can pick it up.
 */
package net.ralmero

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.http.addHttpLoggingInterceptor
import com.syvonix.lib.applet.http.sslSocketCompat
import miniapp.sdk.core.runtime.common.utils.UrlChecker
import miniapp.sdk.base.core.process.AppParallelsSdk
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

/**
 * API客户端持有者
 *
 * 用于管理和提供API客户端实例，支持v1和v2版本。
 * 实例是懒加载的，只有在第一次使用时才会被创建。
 */
object ApiClientHolder {
    
    // V2版本的API客户端实例，使用volatile确保多线程可见性
    @Volatile
    private var v2Instance: Retrofit? = null
    
    // V1版本的API客户端实例，使用volatile确保多线程可见性
    @Volatile
    private var v1Instance: Retrofit? = null
    
    // 用于同步创建实例的锁
    private val lock = Any()
    
    /**
     * 获取V2版本的API客户端实例
     * 如果实例不存在，则创建一个新的实例
     */
    fun getV2(): Retrofit {
        // 双重检查锁定模式
        return v2Instance ?: synchronized(lock) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a client; getV1 and clear share the same lock.
            v2Instance ?: createRetrofit(true).also { v2Instance = it }
        }
    }
    
    /**
     * 获取V1版本的API客户端实例
     * 如果实例不存在，则创建一个新的实例
     */
    fun getV1(): Retrofit {
        // 双重检查锁定模式
        return v1Instance ?: synchronized(lock) {
            v1Instance ?: createRetrofit(false).also { v1Instance = it }
        }
    }
    
    /**
     * 清除所有API客户端实例
     */
    fun clear() {
        synchronized(lock) {
            v1Instance = null
            v2Instance = null
        }
    }
    
    /**
     * 创建Retrofit实例
     * @param isV2 是否为V2版本
     */
    private fun createRetrofit(isV2: Boolean): Retrofit {
        val okHttpBuilder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(StoreConfigInterceptor())
            .addInterceptor(GzipRequestInterceptor())
        
        // Logging is on only when the active config reports debug mode; a missing config counts as
        // off.
        okHttpBuilder.addHttpLoggingInterceptor(getFinAppConfig()?.isDebugMode == true)
        okHttpBuilder.sslSocketCompat()
        
        val finalClient = okHttpBuilder.build()
        
        val config = getFinAppConfig()?.finStoreConfigs?.firstOrNull()
        
        val builder = Retrofit.Builder()
        builder.client(finalClient)
        // The base URL is the server string from UrlChecker.completeUrl followed by /api/v1/mop/
        // or /api/v2/mop/. The trailing slash these paths supply is required by Retrofit for a
        // base URL.
        builder.baseUrl(
            "${UrlChecker.completeUrl(config?.apiServer, "https://")}${
                if (isV2) "/api/v2/mop/" else "/api/v1/mop/"
            }"
        )
        builder.addConverterFactory(GsonConverterFactory.create())
        return builder.build()
    }

    private fun getFinAppConfig(): FinAppConfig? {
        // Uses the AppParallelsSdk config once that SDK reports it is initialized, and otherwise
        // reads FinAppClient's.
        return if (AppParallelsSdk.isInit()) {
            AppParallelsSdk.finAppConfig
        } else {
            FinAppClient.finAppConfig
        }
    }
}
