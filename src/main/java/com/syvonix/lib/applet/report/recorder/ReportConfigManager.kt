/*
 * Keeps a report configuration, stored as JSON in preferences under a key per API server, and
 * decides when to refresh it from the remote API. checkReportConfigCache either passes the stored
 * value straight to the callback or calls fetchReportConfig when nothing is stored or the value is
 * over 24 hours old. fetchReportConfig converts the server's ReportConfig, or a built-in default
 * on an HTTP error or network failure, through updateReportConfigCache. It then answers via
 * getReportConfigCache. The preference string is the only shared state, and each branch shown
 * calls the callback once.
 */
package com.syvonix.lib.applet.report.recorder

import android.app.Application

import applet.sdk.internal.core.remote.api.getAppletApi
import retrofit2.Call as HttpCall
import retrofit2.Callback as HttpCallback
import retrofit2.Response as HttpResponse
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.store.core.FinStore
import com.syvonix.lib.applet.utils.PreferenceDelegate

class ReportConfigManager(application: Application, finStore: FinStore) {

    private val application: Application = application
    private val finStore: FinStore = finStore

    private val finStoreConfig by lazy {
        finStore.finStoreConfig
    }
    private val deviceManager by lazy {
        DeviceManager(application)
    }

    // Report config cache as JSON, stored per API server
    private var reportConfigCacheString: String by PreferenceDelegate(
        application,
        "${finStore.finStoreConfig.apiServer}_reportConfigCache",
        ""
    )

    /**
     * Receives the resulting cache; callers get it asynchronously after a fetch, or synchronously
     * when the stored value is fresh.
     */
    interface ReportConfigCallback {
        fun onReportConfigReady(reportConfigCache: ReportConfigCache)
    }

    /**
     * Sends the store config serialized to JSON along with the device info, and enqueues the
     * request so the method returns before any response arrives.
     */
    fun fetchReportConfig(callback: ReportConfigCallback) {
        getAppletApi().getReportConfig(
            gSon.toJson(finStoreConfig),
            deviceManager.getDeviceInfo()
        ).enqueue(object : HttpCallback<ApiResponse<ReportConfig>> {
            override fun onResponse(
                call: HttpCall<ApiResponse<ReportConfig>>,
                response: HttpResponse<ApiResponse<ReportConfig>>
            ) {
                if (response.isSuccessful()) {
                    val baseResponse = response.body() as ApiResponse<ReportConfig>
                    FLog.d("PrivateReportConfig", "getReportConfig success")
                    val reportConfig = baseResponse.data
                    // If the body carries no data, nothing is written and getReportConfigCache
                    // falls back to the stored value or the default.
                    updateReportConfigCache(reportConfig)
                    callback.onReportConfigReady(getReportConfigCache())
                } else {
                    FLog.d("RestUtil", "response is not successful:${response}")
                    val error = ApiError.convert(response)
                    var errorMsg = error.errorMsg
                    // A blank error message is replaced by the raw error body, so the log line is
                    // not empty.
                    if (errorMsg.isBlank()) errorMsg = error.bodyError
                    FLog.e("PrivateReportConfig", "getReportConfig error : ${Throwable(errorMsg).localizedMessage}")
                    // The fallback goes through the same conversion, so it gets the current time
                    // as cacheTime and suppresses refetching for the next 24 hours.
                    updateReportConfigCache(createDefaultReportConfig())
                    callback.onReportConfigReady(getReportConfigCache())
                }
            }

            override fun onFailure(call: HttpCall<ApiResponse<ReportConfig>>, t: Throwable) {
                FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                FLog.e("PrivateReportConfig", "getReportConfig error : ${t.localizedMessage}")
                updateReportConfigCache(createDefaultReportConfig())
                callback.onReportConfigReady(getReportConfigCache())
            }
        })
    }

    fun checkReportConfigCache(callback: ReportConfigCallback) {
        val reportConfigCache = ReportConfigCache.fromJson(reportConfigCacheString)
        FLog.d("PrivateReportConfig", "checkReportConfigCache reportConfigCache : $reportConfigCache")
        if (reportConfigCache == null) {
            fetchReportConfig(callback)
        } else {
            val configCacheTime: Long = reportConfigCache.cacheTime
            // 1000 * 60 * 60 * 24 is 86,400,000 ms. A cacheTime of -1 from the default cache
            // always exceeds it, which forces a fetch.
            if (System.currentTimeMillis() - configCacheTime > 1000 * 60 * 60 * 24) {
                //大于24小时 更新缓存
                fetchReportConfig(callback)
            } else {
                //小于24小时 直接使用缓存
                callback.onReportConfigReady(reportConfigCache)
            }
        }
    }

    /**
     * Already in milliseconds and bytes (43,200,000 ms and 10,240 bytes), with cacheTime -1 so the
     * next check refetches.
     */
    private fun createDefaultReportConfigCache() = ReportConfigCache(
        true,
        100,
        60 * 60 * 12 * 1000,
        1024 * 10,
        listOf("applet_start"),
        -1
    )

    /**
     * Written in server units, seconds and kilobytes; after conversion, 43,200 s becomes
     * 43,200,000 ms and 10 KB becomes 10,240 bytes, matching the default cache.
     */
    private fun createDefaultReportConfig() = ReportConfig(
        true,
        100,
        60 * 60 * 12,
        10,
        listOf("applet_start")
    )


    /**
     * Writes the result back even when it was only read, so after the first call the preference
     * always holds valid JSON.
     */
    fun getReportConfigCache(): ReportConfigCache {
        var reportConfigCache = ReportConfigCache.fromJson(reportConfigCacheString)
        FLog.d("PrivateReportConfig", "getReportConfigCache reportConfigCache : $reportConfigCache")
        if (reportConfigCache == null) {
            reportConfigCache = createDefaultReportConfigCache()
        }
        reportConfigCacheString = reportConfigCache.toJson()
        FLog.d("PrivateReportConfig", "getReportConfigCache reportConfigCacheString : $reportConfigCacheString")
        return reportConfigCache
    }

    /**
     * A null reportable becomes false. Each other missing field takes its default, and toInt drops
     * any fractional part before scaling.
     */
    private fun updateReportConfigCache(reportConfig: ReportConfig?) {
        FLog.d("PrivateReportConfig", "updateReportConfigCache reportConfig : $reportConfig")
        if (reportConfig == null) return
        val reportConfigCacheJson = ReportConfigCache(
            reportConfig.reportable == true,
            reportConfig.reportCountThreshold?.toInt() ?: 100,
            (reportConfig.reportInterval?.toInt()?.times(1000)) ?: (60 * 60 * 12 * 1000),
            (reportConfig.reportMsgSizeThreshold?.toInt()?.times(1024)) ?: (1024 * 10),
            reportConfig.reportMsgTypes?.toList() ?: listOf("applet_start"),
            System.currentTimeMillis()
        ).toJson()
        FLog.d("PrivateReportConfig", "updateReportConfigCache reportConfigCacheString : $reportConfigCacheJson")
        reportConfigCacheString = reportConfigCacheJson
    }
}
