package qsch.qtech.qtech.user;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour from Lollipop (API 21) on: the window draws the bar background in the given colour.
 */
public class LollipopStatusBar {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
