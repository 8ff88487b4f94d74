/*
 * Adds String extensions for lenient integer parsing with a -1 fallback and for showing the string
 * as a toast through the app instance.
 */
package cloud.talrolor.common.user.ext

import com.dalsalor.yiyuan.app.BTApp
import qsch.qtech.sq.analytics.ToastUtils2

object StringUtils2 {

    /**
     * 安全地将字符串转换为整数
     *
     * - 自动去除字符串两端的空格
     * - 支持多种数字格式：123、+123、-123
     * - 转换失败时返回默认值 -1
     *
     * @return 转换后的整数，失败返回 -1
     */
    fun String.parseIntOrDefault(): Int {
        // Any exception, such as for "12a" or an out-of-range "9999999999", yields -1, so a
        // failure looks the same as a parsed "-1".
        return try {
            this.trim().toInt()
        } catch (_: Exception) {
            -1
        }
    }

    fun String.showToast(){
        ToastUtils2.showToastWithContext(BTApp.getInstances(),this)
    }
}
