/*
 * Sets status bar color, icon contrast and layout flags on an activity's window across API levels.
 * setStatusBarStyle uses platform flags, with dark icons from API 23 and only translucency before
 * API 21. setMiuiStatusBarDark and setMeizuStatusBarDark reach vendor window flags through
 * reflection and return false when those are absent. setStatusBarColor2 tries them first and uses
 * platform calls only if both fail.
 */
package qsch.qtech.qtech.user;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.dalsalor.yiyuan.app.BTApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 用于透明状态栏、恢复状态栏等
 */
public class StatusBarUtils {
    /**
     * Below API 19 nothing changes.
     */
    public static void applyStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LollipopStatusBar.setStatusBarColor(activity, color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            KitKatStatusBar.setStatusBarColor(activity, color);
        }
    }

    /**
     * Also sets the left, right and bottom padding to 0.
     */
    public static void setTopPadding(Activity context, int paddingTop) {
        ViewGroup parent = context.getWindow().findViewById(android.R.id.content);
        parent.setPadding(0, paddingTop, 0, 0);
    }

    /**
     * Color 0 makes the bar fully transparent from API 21, with the layout drawn under it.
     */
    public static void setLightStatusBar(Activity activity, boolean darkFont) {
        setStatusBarStyle(activity, darkFont, 0);
    }

    /**
     * 兼容魅族设置状态栏颜色
     */
    public static boolean setMeizuStatusBarDark(Activity activity, boolean dark) {
        boolean result = true;
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag =
                WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field read with a null receiver; it is set or cleared in
            // meizuFlags without touching other bits, and takes effect only through setAttributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public static void setFullScreenLayout(Activity mActivity) {
        View decorView = mActivity.getWindow().getDecorView();
        if (decorView != null) {
            // IMMERSIVE_STICKY lets a swipe show the hidden bars briefly before they hide again.
            decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    public static boolean setMiuiStatusBarDark(Activity activity, boolean darkToggle) {
        //当FLAG_TRANSLUCENT_STATUS设置时，顶部会插入状态栏高度的矩形，于是我们取消FLAG_TRANSLUCENT_STATUS，
        // 并设置状态栏为深色字体
        Window window = activity.getWindow();
        // These flags are applied before and regardless of the reflection below, so the light
        // status bar flag stays set even when this method returns false; setSystemUiVisibility
        // also replaces any flags set earlier.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        boolean result = true;
        try {
            Class<?> clazz = activity.getWindow().getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask; with the flag as the mask, passing the flag
            // or 0 sets or clears only that bit.
            method.invoke(activity.getWindow(), darkToggle ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public static int getStatusBarHeight() {
        Resources res = BTApp.getInstances().getResources();
        int statusBarHeight = 0;
        // Looks up the platform status_bar_height dimension and gives 0 when it is not found.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelOffset(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * @param dark 是否状态栏字体变为深色
     */
    public static void setStatusBarStyle(Activity activity, boolean dark, int bgColor) {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These flags let content draw under the status bar, and they replace other system UI
            // flags, e.g. those from setFullScreenLayout.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(flags);
            // Needed for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(bgColor);
        } else {
            // Before API 21 no color is set and dark is ignored; the bar only turns translucent.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(layoutParams);
        }
    }

    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity.getWindow() == null) {
            return;
        }
        if (activity.getWindow().getDecorView() == null) {
            return;
        }

        // setMeizuStatusBarDark runs only when setMiuiStatusBarDark returns false, because ||
        // stops at the first true result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //小米、魅族
            if (StatusBarUtils.setMiuiStatusBarDark(activity, true) ||
                StatusBarUtils.setMeizuStatusBarDark(activity, true)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setStatusBarColor(color);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    StatusBarUtils.applyStatusBarColor(activity, color);
                }
            } else {
                // The fallback does nothing below API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    activity.getWindow().setStatusBarColor(color);
                    ViewGroup mDecorView = (ViewGroup) activity.getWindow()
                        .findViewById(android.R.id.content);
                    if (mDecorView == null) {
                        return;
                    }
                    // Fitting the first content child to system windows pads it below the status
                    // bar instead of letting it draw underneath.
                    View mChildView = mDecorView.getChildAt(0);
                    if (mChildView != null) {
                        mChildView.setFitsSystemWindows(true);
                        ViewCompat.requestApplyInsets(mChildView);
                    }
                }
            }
        }
    }
}
