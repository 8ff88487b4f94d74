// Stand-in for the runtime's applet syncer and downloader. No applet store is reached here: an applet's package is
// its local folder (AppConfig's source/), so syncing checks that folder and downloading finds nothing newer. Like a
// store's answer, the sync's answer comes later, on the main thread.
package com.syvonix.lib.applet.sync

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.interfaces.FinCallback

class AppletSyncer {
    fun sync(activity: Activity, finAppInfo: FinAppInfo, callback: FinCallback<Any?>) {
        Handler(Looper.getMainLooper()).post {
            if (finAppInfo.appId.isNullOrBlank()) {
                callback.onError(10001, "no appId")
            } else {
                callback.onSuccess(null)
            }
        }
    }
}

class FinAppDownloader(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig
) {
    fun needUpdate(finAppInfo: FinAppInfo): Boolean = false
}
