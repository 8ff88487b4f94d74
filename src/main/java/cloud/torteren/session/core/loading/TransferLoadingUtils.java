package cloud.torteren.session.core.loading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallevan.client.utils.Utils;

import cloud.torteren.session.CloudPhoneConfig;
import cloud.torteren.session.CloudStartParams;

/**
 * The full-screen "connecting" cover shown over the player while a session is reconnected or
 * moved to another device. One cover at a time.
 */
public final class TransferLoadingUtils {

    private static Dialog dialog;

    private TransferLoadingUtils() {
    }

    public static boolean isTransferLoading() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Covers the activity; the text is the session's loading text when it has one. immersive
     * hides the system bars over the cover as on the player.
     */
    public static void showTransferLoading(Activity activity, CloudPhoneConfig config, boolean immersive) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissTransferLoading();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.BLACK);
        content.addView(new ProgressBar(activity));
        CloudStartParams params = config == null ? null : config.getProfile();
        if (params != null && !TextUtils.isEmpty(params.loadingText)) {
            TextView text = new TextView(activity);
            text.setText(params.loadingText);
            text.setTextColor(params.loadingTextColor != 0 ? params.loadingTextColor : Color.WHITE);
            content.addView(text);
        }
        Dialog cover = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        cover.setContentView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cover.setCancelable(false);
        if (cover.getWindow() != null) {
            cover.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            if (immersive) {
                Utils.setImmersiveMode(cover.getWindow());
            }
        }
        dialog = cover;
        cover.show();
    }

    public static void dismissTransferLoading() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
