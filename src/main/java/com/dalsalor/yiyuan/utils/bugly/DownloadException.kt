/*
 * Defines a RuntimeException whose companion builds diagnostic text, each part starting with ";",
 * to add to a message. The text covers the download directory and its free space, the account
 * name, whether downloads go to the external download dir, and whether storage permission is
 * granted.
 */
package com.dalsalor.yiyuan.utils.bugly

import com.dalsalor.yiyuan.app.BTApp

import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.qtech.user.FileUtils
import qsch.qtech.qtech.user.SessionUtils

class DownloadException(message: String?) : RuntimeException(message) {
    companion object {
        fun getStorageInfo(): String {
            val edSetInfo = Constants2.appDownloadDir
            var freeSpace = FileUtils.getAvailableSize(edSetInfo)
            return String.format(";下载路径：%s;存储剩余空间大小：%s", edSetInfo, freeSpace)
        }

        fun getDiagnosticInfo(): String {
            val isDownloadInExternalStorage = Constants2.appDownloadDir == Constants2.downloadDir
            val hasStoragePermission = SessionUtils.hasStoragePermission(BTApp.getContext())
            // Stays empty when there is no user data or its username is null.
            var username: String? = ""
            val userData = SessionUtils.getUserData()
            if (userData != null)
                username = userData.username
            return String.format(";账号：%s;是否是外置存储：%s;是否有存储权限：%s%s",
                    username ?: "", isDownloadInExternalStorage, hasStoragePermission, getStorageInfo())
        }
    }

}
