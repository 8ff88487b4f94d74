package com.game.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.game.sdk.business.SdkLoginLogic;
import com.game.sdk.utils.DimensionUtil;
import com.game.sdk.utils.UserLoginUtils;

/**
 * "Welcome back" banner shown at the top for a moment after a login; when it closes the login
 * goes on (anti-addiction check, then the game is told).
 */
public class ShowLoginAnimDialog extends Dialog {
    private static final long SHOW_MILLIS = 1500L;
    private final Activity activity;

    public ShowLoginAnimDialog(Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        this.activity = activity;
        TextView text = new TextView(context);
        int pad = DimensionUtil.dip2px(context, 12);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad);
        text.setBackground(bg);
        String name = UserLoginUtils.getInstance().getUserInfoBean() == null ? ""
                : UserLoginUtils.getInstance().getUserInfoBean().getUsername();
        text.setText("欢迎回来 " + (name == null ? "" : name));
        setContentView(text);
        setOnDismissListener(d -> SdkLoginLogic.getInstance().LoginSuccess(this.activity, 2));
    }

    @Override
    public void show() {
        super.show();
        getWindow().getDecorView().postDelayed(() -> {
            if (isShowing() && activity != null && !activity.isFinishing()) {
                dismiss();
            }
        }, SHOW_MILLIS);
    }
}
