/*
 * Keeps at most one downloaded update APK, records which release it belongs to, and installs it.
 * saveCheckVerData records a release's URL, version name, description, Wi-Fi flag and update type,
 * and deletes the APK of any earlier URL. getCachedApkVersion and buildCachedVersionInfo later
 * read those records back to decide whether the cached file can be offered. downloadFile and
 * installCachedApk both resolve the file through getApkPath, so the same URL always maps to the
 * same file. onAppUpdated records the installed version and queues a background cleanup of stale
 * APKs.
 */
package com.dalsalor.yiyuan.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.down.OkHttpException
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.provider.YYFileProvider
import com.dalsalor.yiyuan.utils.TaskUtils
import java.io.File
import okhttp3.Request
import qsch.qtech.qtech.for_.download.DownloadTask
import lib.base.common.net.loader.ApkDownloadHandler
import lib.base.common.net.loader.DownloadCallback
import lib.base.common.net.loader.HttpDownloader
import qsch.qtech.qtech.user.ApkUtils
import qsch.qtech.qtech.user.FileUtils
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 描述：管理更新apk
 */
 class UpdateManager {

 companion object {
        private val INSTANCE: UpdateManager by lazy { UpdateManager() }

        val instance: UpdateManager
            get() = INSTANCE

         /**
          * Runs on a pool thread. The first pass deletes APKs whose version code is 110 or lower,
          * every non-APK file and every subdirectory, while tracking the highest remaining
          * version. The second pass keeps only that file. With APKs at 105, 120 and 130, the first
          * pass deletes 105 and the second deletes 120.
          */
         private fun cleanupOldApks(manager: UpdateManager) {
             val dir = File(manager.updateDir)
             if (!dir.exists()) return
             var maxVersion = 0L
             var maxVersionPath = ""
             dir.listFiles()?.forEach { file ->
                 if (file.isFile) {
                     if (file.absolutePath.endsWith(".apk")) {
                         val version = ApkUtils.getVersionCode(file.absolutePath)
                         // 110 is the version code of this build
                         if (110L >= version) {
                             FileUtils.deleteFile(file)
                         } else if (version > maxVersion) {
                             maxVersion = version
                             maxVersionPath = file.absolutePath
                         }
                     } else {
                         FileUtils.deleteFile(file)
                     }
                 } else if (file.isDirectory) {
                     FileUtils.deleteDir(file.absolutePath)
                 }
             }
             if (StringUtils2.isNotEmpty(maxVersionPath)) {
                 // Runs only when some APK newer than 110 survived; the size check skips the pass
                 // when that file is already the only entry.
                 dir.listFiles()?.takeIf { it.size > 1 }?.let { files ->
                     files.filter { it.absolutePath != maxVersionPath }.forEach { FileUtils.deleteFile(it) }
                 }
             }
         }
     }

     fun installApk(context: Context, path: String) {
         val file = File(path)
         // Files of 10 KB (10240 bytes) or less count as broken downloads and are never handed to
         // the installer.
         if (file.exists() && FileUtils.getFileSize(file) > 10 * 1024) {
             val intent = Intent(Intent.ACTION_VIEW)
             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
             // From Android N a plain file URI cannot be shared with another app, so the file goes
             // out as a content URI with a read grant.
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                 intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                 val uri = YYFileProvider.getUriForFile(context.applicationContext, file)
                 intent.setDataAndType(uri, "application/vnd.android.package-archive")
             } else {
                 intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
             }
             context.startActivity(intent)
         } else {
             ToastUtils2.showToast("文件有误,请重新下载-2")
         }
     }

     fun downloadApk(url: String, listener: DownloadCallback) {
         downloadFile(url, listener)
     }

     /**
      * Without a URL nothing is recorded, so stored values from an earlier release stay as they
      * are.
      */
     fun saveCheckVerData(checkVerBean: CheckVerData) {
         if (StringUtils2.isEmpty(checkVerBean.url)) return
         val url = KeyValueStore.getString("down_load_url")
         // A different URL means a different release, so the APK cached under the old URL's path
         // is removed before the new URL replaces it.
         if (StringUtils2.isNotEmpty(url) && checkVerBean.url != url) {
             deleteCachedApk(url)
         }
         KeyValueStore.saveString2("down_load_url", checkVerBean.url)
         KeyValueStore.saveString2("down_load_apk_version", checkVerBean.versionName ?: "")
         KeyValueStore.saveString2("down_load_apk_des", checkVerBean.desc ?: "")
         KeyValueStore.saveBoolean("down_load_apk_wifi_status", checkVerBean.isWifiStatus)
         KeyValueStore.saveInt("down_load_apk_update_type", checkVerBean.status)
     }

     fun installCachedApk(url: String) {
         val context = BTApp.getContext()
         installApk(context, getApkPath(url))
     }

     /**
      * Called when the app starts; the cleanup it queues runs on every call, not only when the
      * version changed.
      */
     fun onAppUpdated() {
         val lastVersion = KeyValueStore.getInt3("last_app_version_code")
         // 110 is the version code of this build
         if (110 != lastVersion) {
             KeyValueStore.saveInt("last_app_version_code", 110)
             // A stored value of -1 is treated as having no earlier record, so a first install
             // does not set the update timestamp.
             if (lastVersion != -1) {
                 KeyValueStore.saveLong(BTApp.getContext(), "updatetime", System.currentTimeMillis())
             }
         }
         scheduleCleanup()
     }

     /**
      * Downloads in the background; the release details are saved and the caller is notified only
      * after the file arrives, and failures are just logged.
      */
     fun silentDownload(checkVerData: CheckVerData, downSuccessCallback: () -> Unit) {
         // Set before anything is saved, so a silently fetched release is always recorded with the
         // Wi-Fi flag true.
         checkVerData.isWifiStatus = true
         val listener: DownloadCallback = object : DownloadCallback {
             override fun onSuccess(result: Any) {
                 Log.d("UpdateManager_", " 静默下载成功 ... url:" + checkVerData.toString() + " 路径：" + updateDir)
                 saveCheckVerData(checkVerData)
                 downSuccessCallback()
                 EventTracker.reportDownloadSuccess(checkVerData)
             }
 
             override fun onFailure(error: Any) {
                 val errorMsg = error?.let {
                     if (it is OkHttpException) {
                         "code: ${it.ecode} msg:${it.emsg}"
                     } else {
                         it.toString()
                     }
                 } ?: ""
                 Log.d("UpdateManager_", " 静默下载失败...  错误信息:$errorMsg")
             }
 
             override fun onProgress(progress: Int) {
                 Log.d("UpdateManager_", " 静默下载中...进度：$progress")
             }
         }
         downloadFile(checkVerData.url, listener)
     }

     /**
      * Each read creates the directory if it is missing, so callers can write into the returned
      * path straight away.
      */
     val updateDir: String
         get() {
             val dir = File(Constants2.appDownloadDir, "update_app")
             if (!dir.exists()) {
                 dir.mkdirs()
             }
             return dir.absolutePath
         }

     fun scheduleCleanup() {
         TaskUtils.submitToPool { cleanupOldApks(this) }
     }

     /**
      * ApkDownloadHandler receives the target path from getApkPath, so a finished download lands
      * where installCachedApk and getCachedApkVersion will look for it.
      */
     fun downloadFile(url: String, listener: DownloadCallback) {
        HttpDownloader.enqueue(
            Request.Builder().url(url).build(),
            ApkDownloadHandler(listener, getApkPath(url))
        )
    }

    /**
     * The file name is the MD5 of the URL, so changing the URL orphans the old file unless
     * deleteCachedApk removes it.
     */
    fun getApkPath(url: String) = updateDir + File.separator + DownloadTask.md5(url) + ".apk"

    fun deleteCachedApk(url: String) {
        if (StringUtils2.isEmpty(url)) return
        val file = File(getApkPath(url))
        if (file.exists()) {
            file.delete()
        }
    }

     /**
      * Returns the cached APK's version code if it may be installed for the release described by
      * checkVerBean, otherwise 0. With a server code of 120, a cached APK at 125 returns 125,
      * while one at 118 returns 0.
      */
     fun getCachedApkVersion(checkVerBean: CheckVerData, checkStatus: Boolean): Long {
         val url = KeyValueStore.getString("down_load_url")
         if (isNewerVersion(checkVerBean.versionCode) && StringUtils2.isNotEmpty(url)) {
             val path = getApkPath(url)
             if (File(path).exists()) {
                 // When checking status, a stored update type of 0 or one that differs from the
                 // server's makes the cache unusable.
                 if (checkStatus) {
                     val status = KeyValueStore.getInt4("down_load_apk_update_type", 0)
                     if (status == 0 || status != checkVerBean.status) {
                         return 0L
                     }
                 }
                 // The version is read from the APK file itself rather than from the stored
                 // record.
                 val versionCode = ApkUtils.getVersionCode(path)
                 Logger2.log("UpdateManager_", " hasDownloadNewestApk 缓存包 路径：$path versionCode:$versionCode")
                 if (versionCode >= checkVerBean.versionCode) {
                     return versionCode.toLong()
                 }
             }
         }
         return 0L
     }

     /**
      * Rebuilds release details from the values saveCheckVerData stored; only the version code and
      * must come from the caller.
      */
     fun buildCachedVersionInfo(versionCode: Long, must: Int): CheckVerData {
         val checkVerBean = CheckVerData()
         checkVerBean.url = KeyValueStore.getString("down_load_url")
         checkVerBean.desc = KeyValueStore.getString("down_load_apk_des")
         checkVerBean.versionName = KeyValueStore.getString("down_load_apk_version")
         checkVerBean.must = must
         checkVerBean.versionCode = versionCode.toInt()
         checkVerBean.isWifiStatus = KeyValueStore.getBoolean("down_load_apk_wifi_status")
         checkVerBean.status = KeyValueStore.getInt4("down_load_apk_update_type", 0)
         Logger2.log("UpdateManager_", " 获取缓存包 版本信息... checkVerBean:$checkVerBean")
         return checkVerBean
     }

    /**
     * Compares against this build's code: 111 counts as newer and 110 does not.
     */
    fun isNewerVersion(versionCode: Int): Boolean {
        // 110 is the version code of this build
        return versionCode > 110
    }
}
