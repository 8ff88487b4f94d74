/*
 * Holds one snapshot of a window's orientation and its bar and screen heights, and derives which
 * navigation bar height applies from bar visibility.
 */
package common.ui.immersion.bar.device

import android.view.Window

data class DeviceInfo(
    val window: Window,
    val isPortrait: Boolean,
    val statusBarH: Int,
    val navigationBarH: Int,
    val toolbarH: Int,
    val screenH: Int,
    val screenWithoutSystemUiH: Int,
    val screenWithoutNavigationH: Int
) {
    /**
     * 获取导航栏高度
     * @return 导航栏高度
     */
    fun getNavigationBarHeight(isStatusBarVisible: Boolean, isNavigationBarVisible: Boolean): Int {
        // Returns navigationBarH when either bar is visible, and 0 only when both are hidden.
        return if (isStatusBarVisible) {
            navigationBarH
        } else if (isNavigationBarVisible) {
            navigationBarH
        } else {
            0
        }
    }
}
