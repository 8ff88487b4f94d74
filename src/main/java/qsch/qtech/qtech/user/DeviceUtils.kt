/*
 * Reports whether the device maker string equals HUAWEI, ignoring letter case.
 */
package qsch.qtech.qtech.user

import android.os.Build

class DeviceUtils {
    companion object {
        fun isHuawei(): Boolean {
            val manufacturer = Build.MANUFACTURER
            return "HUAWEI".equals(manufacturer, true)
        }
    }
}
