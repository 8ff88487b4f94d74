/*
 * Converts a dp value to pixels using the application context.
 */
package qsch.qtech.qtech.case_.ui

import com.dalsalor.yiyuan.app.BTApp
import qsch.qtech.qtech.user.DensityUtils

fun getDimen(id : Int) : Int{
    val context = BTApp.getContext()
    return DensityUtils.dp2px(context, id)
}
