/*
 * Converts dp values to pixels through DensityUtils, using either the BTApp instance or a Context
 * the caller passes in.
 */
package cloud.talrolor.common.user.ext

import android.content.Context
import com.dalsalor.yiyuan.app.BTApp
import qsch.qtech.qtech.user.DensityUtils

/**
 * 辅助类——尺寸转换<br></br>
 */
object DimenUtils {
    /**
     * dp转换px
     */
    fun dp2px(value: Int): Int {
        return DensityUtils.dp2px(BTApp.getInstances(), value)
    }

    /**
     * dp转换px
     */
    fun dp2px(value: Int, context: Context): Int {
        return DensityUtils.dp2px(context, value)
    }
}
