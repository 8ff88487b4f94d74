package cloudsdk.client.internal.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A one-button tip: icon, title, message and a confirm button that closes it and tells the
 * listener.
 */
public class TipDialog {

    public interface Listener {
        void onConfirm();
    }

    public static class Builder {
        private final Context context;
        private int iconRes;
        private String title;
        private String message;
        private String confirmText;
        private Listener listener;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TipDialog build() {
            return new TipDialog(this);
        }
    }

    private final AlertDialog dialog;

    public TipDialog(Builder builder) {
        final Listener listener = builder.listener;
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setCancelable(builder.cancelable)
                .setPositiveButton(builder.confirmText, (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                });
        if (builder.iconRes != 0) {
            alert.setIcon(builder.iconRes);
        }
        dialog = alert.create();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
