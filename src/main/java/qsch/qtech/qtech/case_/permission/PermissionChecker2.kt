/*
 * Checks runtime permissions against the application context, with a shortcut for external storage
 * write access.
 */
package qsch.qtech.qtech.case_.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp

// 权限检查
object PermissionChecker2 {
    fun isPermissionGranted(permission: String): Boolean {
        val context = BTApp.getContext()
        val granted = ContextCompat.checkSelfPermission(context, permission)
        return granted == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Lets Java call this as a static method on PermissionChecker2 without going through INSTANCE.
     */
    @JvmStatic
    fun hasStoragePermission(): Boolean {
        return isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
