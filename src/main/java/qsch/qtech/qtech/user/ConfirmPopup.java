/*
 * Shows a modal confirmation popup with up to two buttons, centred over a given view, and reports
 * the tapped button to a ConfirmListener. show checks the title and button texts, inflates the
 * layout and hides the empty parts. It wires both buttons to dismiss the popup and then call back,
 * and it dims the activity window while the popup is open. The popup is kept in a static field, so
 * a second show before the first closes replaces the reference that both click handlers use.
 */
package qsch.qtech.qtech.user;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.welvezo.youxiaofugdtyz01.R;

public class ConfirmPopup {
    /**
     * Holds the popup most recently created by show. The click handlers read it, and it is not
     * cleared on dismiss.
     */
    public static PopupWindow popupWindow;

    /**
     * @param context      上下文对象
     * @param title        弹出框标题
     * @param listener     按钮的监听器
     * @param contentLayId 弹出框所依附的视图
     * @param content      弹出框的内容
     * @param cancel       取消按钮的内容
     * @param confirm      确认按钮的内容
     */
    public static void show(final Activity context, String title, View contentLayId, ConfirmListener listener, String content, String cancel, String confirm) {
        // A missing title aborts with only a log entry, so the caller gets neither a popup nor a
        // callback.
        if (TextUtils.isEmpty(title)) {
            Logger2.log("ShowNoYesPopUtils", "title不能为空");
            return;
        }
        // At least one button needs text. If both are blank, nothing is shown.
        if (AppUtils.isBlank(cancel) && AppUtils.isBlank(confirm)) {
            Logger2.log("ShowNoYesPopUtils", "按钮不能同时为空");
            return;
        }
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_app_base, null);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        // The view v is hidden when either button text is blank, and stays visible only when both
        // buttons show.
        View v = contentView.findViewById(R.id.v);

        tv_title.setText(title);

        // GONE rather than INVISIBLE lets the layout collapse around blank content. Each
        // visibility change is also reported to VdsAgent.
        if (!AppUtils.isBlank(content)) {
            tv_content.setText(content);
            tv_content.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_content, View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_content, View.GONE);
        }

        if (!AppUtils.isBlank(cancel)) {
            tv_cancel.setText(cancel);
            tv_cancel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_cancel, View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_cancel, View.GONE);
            v.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(v, View.GONE);
        }

        if (!AppUtils.isBlank(confirm)) {
            tv_confirm.setText(confirm);
            tv_confirm.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_confirm, View.VISIBLE);
        } else {
            tv_confirm.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_confirm, View.GONE);
            v.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(v, View.GONE);
        }

        // Dismissing first means onDismiss restores the window alpha before the listener runs. A
        // null listener would throw only after the popup has closed.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                listener.onCancel();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                listener.onConfirm();
            }
        });

        // Width is eight ninths of the screen width, multiplied before dividing; a 1080-pixel
        // screen gives 1080*8/9 = 960. Focusable true lets the popup take key events.
        popupWindow = new PopupWindow(contentView,
                DensityUtils.getScreenWidth(context) * 8 / 9,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Every dismissal, whether from a button or an outside touch, restores full opacity and
        // undoes the 0.5 dim applied below.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(context, 1.0f);
            }
        });
        AppUtils.setWindowAlpha(context, 0.5f);
        popupWindow.showAtLocation(contentLayId, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popupWindow, contentLayId, Gravity.CENTER, 0, 0);
    }

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
