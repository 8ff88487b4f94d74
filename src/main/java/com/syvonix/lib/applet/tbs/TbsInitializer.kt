/*
 * Prepares the X5 web engine from QbSdk for the applet runtime in one of two ways. Either the SDK
 * initializes and downloads its own core, or, when the config asks for a local core, a .tbs
 * package is fetched over HTTP, cached with its ETag and installed. checkInit is the entry point
 * and picks the path. Results reach the caller through TbsCallback and are also recorded in
 * FinAppClient.x5InitFinished. Each instance shares its lazily built helpers: one main-thread
 * Handler used by both the SDK listener and the init-result runnable, one OkHttpClient for both
 * HEAD and GET, and the cookie manager.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.syvonix.lib.applet.tbs

import android.content.Context
import android.os.Build
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.core.async.doAsync
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.storage.tbsCoreDir
import com.syvonix.lib.applet.storage.tbsCoreDownloadInfoFile
import com.syvonix.lib.applet.support.cache.TbsCoreCache
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.tencent.smtt.utils.TbsLog
import com.tencent.smtt.utils.TbsLogClient
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Timer
import java.util.TimerTask
import okio.BufferedSink
import okio.buffer
import okio.sink

internal class TbsInitializer(private val context: Context) {

    /**
     * Each factory object is itself the () -> T initializer, so the helper is built on first use
     * and then kept for this instance.
     */
    private val cookieManager by lazy(CookieManagerFactory)
    private val okHttpClient by lazy(OkHttpClientFactory)
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread. Both posters call
     * removeCallbacksAndMessages(null), so whichever runs first drops anything else still queued
     * on this handler.
     */
    private val handler by lazy(MainHandlerFactory)

    /**
     * Every method has an empty default body, so a caller overrides only the events it needs.
     * onInitResult(false, false) also serves as the failure signal of the local-core path.
     */
    interface TbsCallback {

        fun onInitFinished() {}

        fun onDownloadProgress(progress: Int) {}

        fun onDownloadFinish(success: Boolean) {}

        fun onTbsDisabled() {}

        fun onInstallFinish() {}

        fun onInitResult(canLoadX5: Boolean, isX5Core: Boolean) {}
    }

    /**
     * Does nothing more than onTbsDisabled when TBS is disabled. In local-core mode, a core with a
     * version above zero ends at once with onInitFinished; otherwise the core is fetched and
     * installed. In SDK mode, a loadable and already initialized core returns onInitResult(true,
     * true) unless forceInit is set. In every other case the listener and initX5Environment take
     * over, and the result arrives later through TbsPreInitCallback.
     */
    fun checkInit(forceInit: Boolean = false, finAppConfig: FinAppConfig, callback: TbsCallback? = null) {
        if (finAppConfig.isDisableTbs) {
            FLog.d("Tbs", "Tbs is disabled")
            callback?.onTbsDisabled()
            return
        }

        QbSdk.disableSensitiveApi()

        TbsLog.setTbsLogClient(TbsLogClient(context))

        if (finAppConfig.isUseLocalTbsCore) {
            val tbsVersion = QbSdk.getTbsVersion(context)
            FLog.d("Tbs", "tbsVersion: $tbsVersion")
            if (tbsVersion > 0) {
                FinAppClient.x5InitFinished = true
                callback?.onInitFinished()
            } else {
                initLocalTbsCore(finAppConfig, callback)
            }
            // The SDK download path below is never reached in local-core mode.
            return
        }

        val canLoadX5 = QbSdk.canLoadX5(context)
        FLog.d("Tbs", "Tbs canLoadX5: $canLoadX5")
        if (canLoadX5) {
            // forceInit bypasses this shortcut, so the SDK environment is initialized again even
            // when FinAppClient already reports it done.
            if (!forceInit && FinAppClient.isX5InitFinished(context)) {
                // 代表已经初始化X5进程相关工作
                callback?.onInitResult(true, true)
                return
            }
        } else {
            // 此处需要重置
            QbSdk.reset(context)
            // When forced, cookies for the configured domains are cleared here and again in
            // TbsPreInitCallback.onCoreInitFinished.
            if (forceInit) {
                clearCookies(finAppConfig)
            }
        }

        // Allows the core download on any network, not only Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)

        // 接入官方Tencent WebView
        QbSdk.setTbsListener(object : TbsListener {
            /**
             * 下载X5内核完成
             *
             * @param status 100代表下载X5内核完成
             */
            override fun onDownloadFinish(status: Int) {
                FLog.d("Tbs", "Tbs onDownloadFinish : $status")
                // Status 100 maps to success; any other status reports false.
                callback?.onDownloadFinish(status == 100)
            }

            /**
             * 内核安装完成回调
             *
             * @param code 200代表内核安装成功
             */
            override fun onInstallFinish(code: Int) {
                FLog.d("Tbs", "Tbs onInstallFinish : $code")
                if (code == 200) {
                    // Success is reported on the main thread after a 2000 ms delay. The runnable
                    // first clears every message queued on the shared handler, which can drop an
                    // InitResultRunnable that is still pending.
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            handler.removeCallbacksAndMessages(null)
                            callback?.onInstallFinish()
                        }
                    }, 2000)
                }
            }

            /**
             * 下载X5内核过程中的进度回调
             *
             * @param progress 下载内核的进度
             */
            override fun onDownloadProgress(progress: Int) {
                FLog.d("Tbs", "Tbs onDownloadProgress : $progress")
                callback?.onDownloadProgress(progress)
            }
        })

        // canLoadX5 and forceInit are handed to the pre-init callback, so the final onInitResult
        // reports the value measured above.
        QbSdk.initX5Environment(context, TbsPreInitCallback(callback, canLoadX5, forceInit, finAppConfig))
    }

    /**
     * clean cookies 清除cookie
     */
    fun clearCookies(config: FinAppConfig?) {
        // A null config or a null domain list leaves cookies untouched.
        if (config != null) {
            config.needToRemoveCookiesDomains?.let {
                cookieManager.removeCookies(it)
            }
        }
    }

    fun initLocalTbsCore(config: FinAppConfig, callback: TbsCallback?) {
        FLog.d("Tbs", "initLocalTbsCore")
        // Example: on an arm64-v8a device the URL is tbsCoreUrl + "arm64-v8a_release.tbs", and
        // every other ABI gets the armeabi package. The name is appended as is, so tbsCoreUrl must
        // end with its own separator.
        val remoteUrl = config.tbsCoreUrl + if (Build.CPU_ABI == "arm64-v8a") {
            "arm64-v8a_release.tbs"
        } else {
            "armeabi_release.tbs"
        }
        val baseDir = context.tbsCoreDir()
        // Holds the last complete download. It is kept after install, and together with the info
        // file it decides next time whether a HEAD check is enough.
        val tmpFile = File(baseDir, "tbs_core_release.apk")
        val tbsCoreDownloadInfoCacheFile = context.tbsCoreDownloadInfoFile()

        // Declared first because the download and version-check tasks both call it, and local
        // values must exist before use.
        val installTask = object : Function0<Unit> {
            override fun invoke() {
                installApk()
            }

            private fun installApk() {
                FLog.d("Tbs", "initLocalTbsCore install")
                // Install works on a fresh copy, so tmpFile stays as the cache. Any copy error
                // ends with onInitResult(false, false).
                val file = File(baseDir, "tbs_core_install.apk")
                try {
                    file.delete()
                    tmpFile.copyTo(file, true)
                    installLocalTbsCore(file, callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback?.onInitResult(false, false)
                }
            }
        }

        val downloadTask = object : Function0<Unit> {

            override fun invoke() {
                download()
            }

            private fun download() {
                FLog.d("Tbs", "initLocalTbsCore download")
                // The old package and info file are removed first, so a failed download never
                // leaves a stale pair that the cache check in this method would accept.
                tmpFile.delete()
                tbsCoreDownloadInfoCacheFile.delete()
                // Bytes stream into this .tmp file, and only a fully written body is renamed to
                // tmpFile, so an interrupted transfer never looks like a finished package.
                val tmrFile = File(baseDir, "tbs_core_release.apk.tmp")
                if (!tmrFile.exists() || !tmrFile.isFile) {
                    try {
                        tmrFile.createNewFile()
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                // Callbacks run on OkHttp's dispatcher threads, so the TbsCallback events and the
                // install started here do not run on the main thread.
                okHttpClient.newCall(Request.Builder().url(remoteUrl).build())
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            FLog.e("Tbs", "initLocalTbsCore download failed: ${e.message}")
                            tmrFile.delete()
                            callback?.onDownloadFinish(false)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            FLog.d("Tbs", "initLocalTbsCore download code: ${response.code()}")
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                var bs: BufferedSink? = null
                                try {
                                    bs = tmrFile.sink().buffer()
                                    // A null body throws into the catch below, which deletes the
                                    // temp file, the package and the info file, then reports
                                    // onDownloadFinish(false).
                                    response.body()?.let {
                                        bs.writeAll(it.source())
                                        tmrFile.renameTo(tmpFile)
                                        callback?.onDownloadFinish(true)
                                        // Records the URL and the server's ETag as JSON; the next
                                        // run compares both to choose between a HEAD check and a
                                        // full download.
                                        val cache = TbsCoreCache(remoteUrl, response.header("Etag"))
                                        FLog.d("Tbs", "initLocalTbsCore download eTag: ${response.header("Etag")}")
                                        if (tbsCoreDownloadInfoCacheFile.exists()) {
                                            if (!tbsCoreDownloadInfoCacheFile.isFile) {
                                                tbsCoreDownloadInfoCacheFile.createNewFile()
                                            }
                                        } else {
                                            tbsCoreDownloadInfoCacheFile.createNewFile()
                                        }
                                        tbsCoreDownloadInfoCacheFile.writeText(gSon.toJson(cache))
                                        FLog.d("Tbs", "initLocalTbsCore download success")
                                        bs?.close()
                                        installTask.invoke()
                                    } ?: throw NullPointerException()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    tmrFile.delete()
                                    tmpFile.delete()
                                    tbsCoreDownloadInfoCacheFile.delete()
                                    callback?.onDownloadFinish(false)
                                    bs?.close()
                                }
                            } else {
                                // Any non-200 status closes the body, drops the partial file and
                                // reports failure without trying an install.
                                response.body()?.close()
                                tmrFile.delete()
                                callback?.onDownloadFinish(false)
                            }
                        }
                    })
            }
        }

        val checkDownloadTask = object : Function1<TbsCoreCache, Unit> {

            override fun invoke(cache: TbsCoreCache) {
                checkRemoteVersion(cache)
            }

            private fun checkRemoteVersion(cache: TbsCoreCache) {
                FLog.d("Tbs", "initLocalTbsCore checkDownload")
                // Only headers are fetched. A matching ETag reuses the cached package and a
                // different one triggers a new download. A failed request or a non-200 status
                // installs the cached package anyway.
                okHttpClient.newCall(Request.Builder().url(remoteUrl).method("HEAD", null).build())
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            FLog.e("Tbs", "initLocalTbsCore checkDownload failed: ${e.message}")
                            installTask.invoke()
                        }

                        override fun onResponse(call: Call, response: Response) {
                            FLog.d("Tbs", "initLocalTbsCore checkDownload code: ${response.code()}")
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                val remoteETag = response.header("Etag")
                                FLog.d("Tbs", "initLocalTbsCore checkDownload eTag: $remoteETag")
                                // Kotlin's equals on a nullable receiver means a missing remote
                                // ETag never matches, since the cached eTag was checked to be
                                // non-blank.
                                if (remoteETag.equals(cache.eTag)) {
                                    installTask.invoke()
                                } else {
                                    downloadTask.invoke()
                                }
                            } else {
                                installTask.invoke()
                            }
                        }
                    })
            }
        }

        // The HEAD check is used only when all of these hold: the package file is non-empty; the
        // info file exists with non-blank text that parses; its URL equals the current remoteUrl,
        // so an ABI or tbsCoreUrl change forces a download; and its ETag is non-blank. Any other
        // case downloads afresh.
        if (tmpFile.exists() && tmpFile.length() > 0 && tbsCoreDownloadInfoCacheFile != null && tbsCoreDownloadInfoCacheFile.exists()) {
            val cacheText = tbsCoreDownloadInfoCacheFile.readText()
            if (cacheText.isNotBlank()) {
                val cache = try {
                    gSon.fromJson(cacheText, TbsCoreCache::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                FLog.d("Tbs", "initLocalTbsCore cache: $cache")
                if (cache != null && cache.url.equals(remoteUrl) && !cache.eTag.isNullOrBlank()) {
                    checkDownloadTask.invoke(cache)
                } else {
                    downloadTask.invoke()
                }
            } else {
                downloadTask.invoke()
            }
        } else {
            downloadTask.invoke()
        }
    }

    /**
     * Hands the file to the SDK, then polls once a second on a java.util.Timer thread. Each tick
     * runs initX5Environment with an empty callback and reads the version. The first version above
     * zero marks success and calls onInitFinished from that timer thread.
     */
    fun installLocalTbsCore(fileCopy: File, callback: TbsCallback?) {
        FLog.d("Tbs", "installLocalTbsCore start")
        doAsync {
            try {
                QbSdk.installLocalTbsCore(context, 1, fileCopy.absolutePath)
                val timer = Timer()
                // 每秒检查一次内核版本，直到安装完成；60次仍无版本则视为安装失败
                timer.schedule(object : TimerTask() {
                    private var checks = 0

                    override fun run() {
                        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
                            // x5内核初始化完成的回调，isX5Core参数表示是否加载的X5内核
                            override fun onViewInitFinished(isX5Core: Boolean) {
                            }
                            override fun onCoreInitFinished() {
                            }
                        })
                        val version = QbSdk.getTbsVersion(context)
                        FLog.d("Tbs", "installLocalTbsCore version: $version")
                        if (version > 0) {
                            timer.cancel()
                            FLog.d("Tbs", "installLocalTbsCore success")
                            FinAppClient.x5InitFinished = true
                            callback?.onInitFinished()
                        } else if (++checks >= 60) {
                            timer.cancel()
                            callback?.onInitResult(false, false)
                        }
                    }
                }, 0, 1000)
            } catch (e: Exception) {
                FLog.d("Tbs", "installLocalTbsCore：${e.message}")
                callback?.onInitResult(false, false)
            }
        }
    }

    /**
     * Runs on the main thread. It clears any other message queued on the shared handler, such as
     * the delayed install-finish post, and stores isX5Core as the global init flag. It then calls
     * onInitFinished, followed by onInitResult with the canLoadX5 measured in checkInit.
     */
    private inner class InitResultRunnable constructor(
        private val parent: TbsPreInitCallback,
        private val isX5Core: Boolean) : Runnable {

        override fun run() {
            handler.removeCallbacksAndMessages(null)
            FinAppClient.x5InitFinished = isX5Core
            parent.callback?.onInitFinished()
            parent.callback?.onInitResult(parent.canLoadX5, isX5Core)
        }
    }

    /**
     * Bridges the SDK's pre-init events to TbsCallback. The view-init result is posted to the main
     * thread, and core init clears the configured cookie domains when forced.
     */
    private inner class TbsPreInitCallback(
        val callback: TbsCallback?,
        val canLoadX5: Boolean,
        private val forceInit: Boolean,
        private val config: FinAppConfig) : QbSdk.PreInitCallback {

        override fun onViewInitFinished(isX5Core: Boolean) {
            FLog.d("Tbs", "onViewInitFinished isX5Core: $isX5Core")
            handler.post(InitResultRunnable(this, isX5Core))
        }

        override fun onCoreInitFinished() {
            FLog.d("Tbs", "onCoreInitFinished")
            if (forceInit) {
                clearCookies(config)
            }
        }
    }


}
