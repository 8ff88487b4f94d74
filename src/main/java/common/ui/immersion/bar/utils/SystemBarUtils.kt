package common.ui.immersion.bar.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager

/**
 * 系统栏（状态栏、导航栏、标题栏）与屏幕尺寸的测量
 */
object SystemBarUtils {

    @JvmStatic
    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isFullScreen(window: Window): Boolean =
        window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0

    @JvmStatic
    fun hasStatusBar(context: Context, window: Window): Boolean =
        !isFullScreen(window) && getStatusBarHeight(context) > 0

    private fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** 状态栏高度：窗口可见区域的顶部 */
    @JvmStatic
    fun getStatusBarHeight(window: Window): Int {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.top
    }

    /** 标题栏底部到屏幕顶部的高度（内容区域的顶部） */
    @JvmStatic
    fun getToolbarHeight(window: Window): Int {
        val content = window.findViewById<android.view.View>(Window.ID_ANDROID_CONTENT) ?: return 0
        val location = IntArray(2)
        content.getLocationOnScreen(location)
        return location[1]
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context, window: Window): Int =
        Screen.getScreenHeight(window) - getScreenWithoutNavigationHeight(context)

    /** 去掉状态栏与导航栏后的可见高度 */
    @JvmStatic
    fun getScreenWithoutSystemUiHeight(window: Window): Int {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.height()
    }

    /** 去掉导航栏后的屏幕高度 */
    @JvmStatic
    fun getScreenWithoutNavigationHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    object Screen {
        /** 整块屏幕的物理高度（含系统栏） */
        @JvmStatic
        fun getScreenHeight(window: Window): Int {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            window.windowManager.defaultDisplay.getRealMetrics(metrics)
            return metrics.heightPixels
        }
    }
}
