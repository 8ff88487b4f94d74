/*
 * Shows toasts centered on screen, built from a custom text layout. Every entry point funnels into
 * showToastWithDuration. It returns silently off the main thread and swaps two network error texts
 * for short Chinese messages. It then inflates the layout from the application instance, shows the
 * toast and reports it to VdsAgent.
 */
package qsch.qtech.sq.analytics;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

public class ToastKit {
    public static void showToast(String message) {
        showToastWithDuration(message, Toast.LENGTH_SHORT);
    }

    /**
     * The context only gates the call: a null one suppresses the toast, and a non-null one is
     * otherwise unused.
     */
    public static void showToastIfAttached(Context context, String message) {
        if (context == null) {
            return;
        }
        showToast(message);
    }

    public static void showToastAsync(String s) {
        // Hands the call to TaskUtils.post2; the toast appears only if that runs it on the main
        // looper.
        TaskUtils.INSTANCE.post2(() -> showToast(s));
    }

    public static void showToastWithDuration(String msg, int length) {
        // Calls from any other thread are dropped without an error.
        if (Looper.myLooper() != Looper.getMainLooper())
            return;
        // The check matches a partial phrase, so any message that contains it is replaced.
        if (msg.contains("No address associated with hostnam"))
            msg = "请检查网络状态";
        if (msg.contains("HttpException"))
            msg = "网络异常";

        // 获取自定义布局文件toast_text_layout的视图
        View view = LayoutInflater.from(BTApp.getInstances()).inflate(R.layout.toast_text_layout, null);
        // 设置文字
        TextView nameTextView = view.findViewById(androidx.work.R.id.text);
        nameTextView.setText(msg);

        Toast toast = new Toast(BTApp.getInstances());
        // 居中显示
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(length);
        //设置显示视图
        toast.setView(view);
        toast.show();
        // The toast is shown first and then passed to VdsAgent.
        VdsAgent.showToast(toast);
    }
}
