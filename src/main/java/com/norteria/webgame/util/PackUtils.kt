/*
 * Checks whether a given app is installed by scanning the names of all installed packages for an
 * exact match, with one method per target package name.
 */
package com.norteria.webgame.util

import android.content.Context
import android.content.pm.PackageInfo

object PackUtils {
    fun isWeixinAvilible(context: Context): Boolean {
        val pm = context.packageManager // 获取packagemanager
        // Each call fetches and walks the full installed list and returns on the first match.
        val pinfo: List<PackageInfo> = pm.getInstalledPackages(0)// 获取所有已安装程序的包信息
        for (i in pinfo.indices) {
            val pn = pinfo[i].packageName
            if (pn == "com.tencent.mm") {
                return true
            }
        }
        return false
    }

    /**
     * Same scan as isWeixinAvilible, with a different package name.
     */
    fun isZFBAvilible(context: Context): Boolean {
        val pm = context.packageManager // 获取packagemanager
        val pinfo: List<PackageInfo> = pm.getInstalledPackages(0)// 获取所有已安装程序的包信息
        for (i in pinfo.indices) {
            val pn = pinfo[i].packageName
            if (pn == "com.eg.android.AlipayGphone") {
                return true
            }
        }
        return false
    }
}
