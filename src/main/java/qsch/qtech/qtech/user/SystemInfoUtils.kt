/*
 * Reports total device capacity in bytes: the data partition size from StatFs and total RAM from
 * ActivityManager.MemoryInfo.
 */
package qsch.qtech.qtech.user

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.dalsalor.yiyuan.app.BTApp

/**
 * 系统信息工具类
 */
object SystemInfoUtils {

    /**
     * 获取设备总存储大小
     */
    @JvmStatic
    fun getTotalStorageBytes(): Long {
        // This is the partition's total size, not its free space.
        val stat = StatFs(Environment.getDataDirectory().absolutePath)
        Logger2.log("SystemUtils", "SystemUtils " + stat.getTotalBytes())
        return stat.getTotalBytes()
    }

    /**
     * 获取设备总内存大小
     */
    @JvmStatic
    fun getTotalMemoryBytes(): Long {
        val manager = BTApp.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val outInfo = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(outInfo)
        // totalMem is only meaningful after getMemoryInfo has filled outInfo.
        return outInfo.totalMem
    }
}
