package lib.common.core.user.support;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 网页弹窗的宿主 Activity 准备：开启窗口硬件加速（网页视频、全屏播放需要）。
 */
public final class ActivitySupport {

    private ActivitySupport() {
    }

    public static void init(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
}
