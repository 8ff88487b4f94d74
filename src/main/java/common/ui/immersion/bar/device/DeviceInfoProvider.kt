/*
 * Builds DeviceInfo snapshots for one window by querying SystemBarUtils for bar and screen
 * heights, and keeps the latest snapshot for each orientation. The public flags are set in init
 * and refreshed at the start of every computeDeviceInfo call, so they reflect the last computation
 * rather than live state. isLargeScreen is only set in init. computeDeviceInfo(true) returns the
 * stored snapshot for the current orientation when one exists.
 */
package common.ui.immersion.bar.device

import android.content.Context
import android.content.res.Configuration
import android.view.Window
import common.ui.immersion.bar.utils.SystemBarUtils

class DeviceInfoProvider(val context: Context, val window: Window) {

    var isLargeScreen: Boolean = false // 是否是大屏幕
    var isPortrait: Boolean = false // 是否是竖屏
    var hasStatusBar: Boolean = false
    var isFullScreen: Boolean = false
    private var cachedInfoWithNavBar: DeviceInfo? = null
    private var cachedInfoWithoutNavBar: DeviceInfo? = null

    init {
        val configuration = context.resources.configuration
        // The mask isolates the size-class bits before the comparison, so the large size class and
        // any larger one count as large.
        isLargeScreen = configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        isPortrait = SystemBarUtils.isPortrait(context)
        hasStatusBar = SystemBarUtils.hasStatusBar(context, window)
        isFullScreen = SystemBarUtils.isFullScreen(window)
    }

    fun computeDeviceInfo(useCache: Boolean = false): DeviceInfo {
        // 重新检测当前状态，确保信息最新
        isPortrait = SystemBarUtils.isPortrait(context)
        hasStatusBar = SystemBarUtils.hasStatusBar(context, window)
        isFullScreen = SystemBarUtils.isFullScreen(window)

        // 尝试使用缓存
        if (useCache) {
            // The cache is read only when asked for. Every fresh computation below overwrites the
            // slot for its orientation, and nothing else clears it.
            if (isPortrait && cachedInfoWithNavBar != null) {
                return cachedInfoWithNavBar!!
            }
            if (!isPortrait && cachedInfoWithoutNavBar != null) {
                return cachedInfoWithoutNavBar!!
            }
        }

        val navigationHeight = SystemBarUtils.getNavigationBarHeight(context, window)
        val statusBarHeight = SystemBarUtils.getStatusBarHeight(window)
        val toolbarHeight = SystemBarUtils.getToolbarHeight(window).let {
            // A toolbar height equal to the status bar height is stored as 0. For example, status
            // 72 and toolbar 72 give toolbarH 0, while 72 and 168 keep 168.
            if (it == statusBarHeight) 0 else it
        }
        val screenAllHeight = SystemBarUtils.Screen.getScreenHeight(window)
        val screenWithoutSystemUIHeight = SystemBarUtils.getScreenWithoutSystemUiHeight(window)
        val screenWithoutNavigationBarHeight = SystemBarUtils.getScreenWithoutNavigationHeight(context)

        // 创建新的DeviceInfo对象并缓存
        return if (isPortrait) {
            // Portrait results go to cachedInfoWithNavBar and landscape results to
            // cachedInfoWithoutNavBar. Apart from the orientation flag, both are built from the
            // same values.
            val info = DeviceInfo(
                window,
                true,
                statusBarHeight,
                navigationHeight,
                toolbarHeight,
                screenAllHeight,
                screenWithoutSystemUIHeight,
                screenWithoutNavigationBarHeight
            )
            cachedInfoWithNavBar = info
            info
        } else {
            val info = DeviceInfo(
                window,
                false,
                statusBarHeight,
                navigationHeight,
                toolbarHeight,
                screenAllHeight,
                screenWithoutSystemUIHeight,
                screenWithoutNavigationBarHeight
            )
            cachedInfoWithoutNavBar = info
            info
        }
    }
}
