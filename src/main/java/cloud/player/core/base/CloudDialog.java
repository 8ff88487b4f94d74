package cloud.player.core.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * The player's alert dialog: icon, title, message, a cancel and a confirm button. The confirm
 * listener gets the dialog; either button closes it. In a landscape player it is kept narrower.
 */
public class CloudDialog extends AlertDialog {

    public interface OnButtonClickListener {
        void onClick(AlertDialog dialog);
    }

    public int orientation = -1;

    public CloudDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Context context;
        public int icon;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public OnButtonClickListener confirmListener;
        public boolean cancelable = true;
        public int orientation = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setOnConfirmListener(OnButtonClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public CloudDialog build() {
            final CloudDialog dialog = new CloudDialog(context);
            if (icon != 0) {
                dialog.setIcon(icon);
            }
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            dialog.orientation = orientation;
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (confirmListener != null) {
                            confirmListener.onClick(dialog);
                        }
                    }
                });
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                });
            }
            return dialog;
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window == null || orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return;
        }
        // Landscape player: half the screen width instead of the default near-full width.
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = Math.max(metrics.widthPixels, metrics.heightPixels) / 2;
        window.setAttributes(params);
    }
}
