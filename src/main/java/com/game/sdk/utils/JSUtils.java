package com.game.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.game.sdk.SDKAppService;

/**
 * Dialogs the SDK shows over the game page.
 */
public class JSUtils {

    /**
     * The login has expired: the user is logged out and the game page closes once they confirm.
     */
    public static void LoginOutDialog(Context context) {
        SDKAppService.isLogin = false;
        UserLoginUtils.getInstance().setUserInfoBean(null);
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Activity activity = (Activity) context;
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("登录已失效，请重新进入游戏登录")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .show());
    }
}
