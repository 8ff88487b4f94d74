/*
 * Styles a SwipeRefreshLayout with a white spinner background and the app colour for the spinner.
 */
package qsch.qtech.qtech.case_.ui

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvezo.youxiaofugdtyz01.R

fun SwipeRefreshLayout.setupSwipeRefresh(){
    setProgressBackgroundColorSchemeColor(
        ContextCompat.getColor(
            context, R.color.white
        )
    )
    // This colour comes from a different R class than the white above.
    setColorSchemeResources(com.norteria.webgame.R.color.appColor)
}
