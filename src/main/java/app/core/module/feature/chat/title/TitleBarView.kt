/*
 * Contract for a chat title bar that shows title, follow state, team and active count, and reports
 * its position as a Rect to registered listeners.
 */
package app.core.module.feature.chat.title

import android.graphics.Rect
import com.dalsalor.yiyuan.bean.chart.EnterChartBean

interface TitleBarView {

    fun initTitle(title : String, followState: Int, team: EnterChartBean.DataList?)

    fun setActiveCount(count : Int)

    fun registerOnTitleBarPositionChangeListener(onTitleBarPositionChangeListener : (Rect) -> Unit)

    fun unRegisterOnTitleBarPositionChangeListener(onTitleBarPositionChangeListener : (Rect) -> Unit)
}
