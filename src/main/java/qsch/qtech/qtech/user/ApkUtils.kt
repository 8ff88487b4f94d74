/*
 * Reads package metadata from an APK file on disk through PackageManager and takes its version
 * code from it.
 */
package qsch.qtech.qtech.user

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.dalsalor.yiyuan.app.BTApp

object ApkUtils {
    /**
     * 获取apk文件信息
     */
    fun getPackageInfo(tag: String?): PackageInfo? {
        val pm = BTApp.getContext().packageManager
        return pm.getPackageArchiveInfo(tag, PackageManager.GET_ACTIVITIES)
    }

    /**
     * 通过包文件获取应用的versionCode
     *
     * @param filePath 包文件路径
     */
    fun getVersionCode(filePath: String): Long {
        // Returns 0 when the archive cannot be parsed and no PackageInfo comes back.
        val info = getPackageInfo(filePath) ?: return 0
        // longVersionCode exists from API 28 (P); older releases fall back to the int versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            info.versionCode.toLong()
        }
    }
}
