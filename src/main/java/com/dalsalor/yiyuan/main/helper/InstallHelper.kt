/*
 * Serialises APK installs around the app's foreground state. install runs an APK at once when the
 * app is resumed, or on pre-Android-10 devices when nothing is installing; otherwise the file is
 * queued. An observer registered at construction takes queued files on each resume, and every
 * install first writes channel and guest data into the APK comment.
 */
package com.dalsalor.yiyuan.main.helper

import android.os.Build
import qsch.qtech.qtech.user.AppManager
import cloud.talrolor.common.user.report.ErrorReporter
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.ZipCommentUtil
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.ChannelManager
import com.dalsalor.yiyuan.manager.UUIDManager
import com.tencent.bugly.crashreport.BuglyLog
import org.json.JSONObject
import java.io.File
import java.util.LinkedList

class InstallHelper {
    /**
     * 正在安装
     */
    private var installing = false

    /**
     * 等待安装的列表
     */
    private val pendingFiles: LinkedList<File> = LinkedList()

    companion object {
        // Created on the first getInstance call, which also registers the resume observer once.
        private val INSTANCE by lazy {
            return@lazy InstallHelper()
        }

        @JvmStatic
        fun getInstance(): InstallHelper = INSTANCE
    }

    /**
     * 初始化监听 App 前后台的变化，只有 App 切到前台的时候才触发安装行为
     */
    init {
        observeResumeStatus()
    }

    /**
     * 监听APP 切换到前后台时候的行为
     */
    private fun observeResumeStatus() {
        // 当 app 切到前台的时候
        BTApp.getInstances().resumeStatus.observeForever { isResume ->
            if (isResume) { // 当 APP 切到前台的时候，触发从队列中取出下一个任务并执行安装操作
                // Only one file is installed per resume, and an empty queue clears the installing
                // flag.
                if (pendingFiles.isNotEmpty()) {
                    installNextPending()
                } else {
                    installing = false
                }
            }
        }
    }

    /**
     * 功能描述：安装apk
     * APP 在前台可以直接安装
     * APP 在后台的时候，如果 Android 版本 >= 10:将需要安装的文件加入队列中，后续 APP 切到前台的时候，再处理队列的安装
     *         如果 Android 版本 < 10，安装 APK 的行为交给系统，等待队列里的文件全部安装完成之后再处理当前队列
     */
    fun install(fileApk: File) {
        val currentResume = BTApp.getInstances().resumeStatus
        // SDK 29 is Android 10. Below it, a background install runs at once unless installing is
        // still true, in which case it is queued.
        if (currentResume.value == true
            || (!installing && Build.VERSION.SDK_INT < 29)
        ) {
            installing = true
            installFile(fileApk)
        } else { // APP 在后台时加入队列,进行后续处理
            pendingFiles.push(fileApk)
        }
    }

    /**
     * 安装 APK
     */
    fun installFile(fileApk: File) {
        prepareAndInstall(fileApk)
        // installApk runs even when comment writing failed, because prepareAndInstall catches
        // every Exception.
        AppManager.installApk(fileApk)
    }

    /**
     * 预处理安装前的准备状态
     */
    fun prepareAndInstall(fileApk: File) {
        try {
            if (ChannelManager.getInstance().channel.isNullOrBlank()) {
                ZipCommentUtil.syncGuestIdComment(fileApk.absolutePath)
                return
            }
            // A channel string that is not valid JSON throws here and goes to the catch, so this
            // method writes no comment.
            val jsonObject = JSONObject(ChannelManager.getInstance().channel)
            jsonObject.put("guestId", UUIDManager.getInstance().uuid)
            jsonObject.put("packageName", "com.welvezo.youxiaofugdtyz01")
            ZipCommentUtil.mergeV2Comment(fileApk.absolutePath, jsonObject.toString())
        } catch (e: Exception) {
            BuglyLog.e("InstallHelper", "guestId : ${UUIDManager.getInstance().uuid}")
            ErrorReporter.reportException(e)
        }
    }

    /**
     * 安装下一个
     */
    private fun installNextPending() {
        while (pendingFiles.isNotEmpty()) {
            val file = pendingFiles.pop()
            // Missing files are dropped and the loop goes on; if none remain, installing is reset
            // to false.
            if (file != null && file.exists()) {
                installing = true
                installFile(file)
                return
            }
        }
        installing = false
    }
}
