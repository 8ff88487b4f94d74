/*
 * Stateless helpers that query Android about the running app: its process importance, memory
 * state, package label and version, the preferred CPU ABI and which application context to use.
 * Each call reads fresh from ActivityManager, PackageManager or Build and keeps nothing between
 * calls. Package lookups print the stack trace and return null when the lookup fails.
 */
package app.ui.this_

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

import app.ui.kit.core.config.AppContext
import com.syvonix.lib.applet.client.FinAppClient

object AppInfoUtils {

    fun isAppInForeground(context: Context): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        // Looks for the process whose name equals the package name, which is the app's main
        // process.
        for (appProcess in appProcesses) {
            if (appProcess.processName == context.packageName) {
                // 当前进程不在前台时返回 true
                return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        // No running process matched the package name.
        return false
    }

    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        // Fills the supplied MemoryInfo in place, so each call returns a new instance.
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    /**
     * Works for any installed package; an unknown package or any other exception gives null.
     */
    fun getAppLabelForPackage(context: Context, packageName: String): String? {
        try {
            val pm = context.packageManager
            val applicationInfo = pm.getApplicationInfo(packageName, 0)
            return pm.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    val cpuAbi: String
        get() {
            val sdk = Build.VERSION.SDK_INT
            // Chooses by API level: before Lollipop the legacy CPU_ABI, before M the first
            // supported ABI, and from M on the first ABI that matches this process's bitness. For
            // example, a 32-bit process on a 64-bit device gets the first 32-bit ABI, and an empty
            // list gives an empty string.
            val abi = if (sdk < Build.VERSION_CODES.LOLLIPOP) {
                Build.CPU_ABI
            } else if (sdk < Build.VERSION_CODES.M) {
                Build.SUPPORTED_ABIS[0]
            } else {
                if (Process.is64Bit()) {
                    if (Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()) {
                        Build.SUPPORTED_64_BIT_ABIS[0]
                    } else {
                        ""
                    }
                } else {
                    if (Build.SUPPORTED_32_BIT_ABIS.isNotEmpty()) {
                        Build.SUPPORTED_32_BIT_ABIS[0]
                    } else {
                        ""
                    }
                }
            }
            return abi
        }

    fun getVersionName(context: Context): String? {
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            return info.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getInstalledPackageName(context: Context): String? {
        val pm = context.packageManager
        // Only NameNotFoundException is caught here, so any other exception reaches the caller.
        try {
            val info = pm.getPackageInfo(context.packageName, 0)
            return info.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    fun getAppLabel(context: Context): String? {
        val packageName = context.packageName
        return getAppLabelForPackage(context, packageName)
    }

    /**
     * Computed again on each read, so the result follows the current isSaasV2 value.
     */
    val appContext: Context?
        get() = if (AppContext.isSaasV2) AppContext.application else FinAppClient.application
}
