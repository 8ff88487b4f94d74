package com.game.sdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

/**
 * Small checks of the game SDK.
 */
public class Utils {

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * True when this app's process is in the foreground, so the activity's screen can be the one on top.
     */
    public static boolean isTopActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Every pay parameter must be given and money must be a positive number; the first one missing is toasted.
     */
    public static boolean checkPayParam(Context context, String roleId, String money, String serverId, String productName,
                                        String productDesc, String attach, String sign, String cpUid) {
        String[][] required = {{"roleId", roleId}, {"money", money}, {"serverId", serverId}, {"productName", productName},
                {"productDesc", productDesc}, {"attach", attach}, {"sign", sign}, {"uId", cpUid}};
        for (String[] p : required) {
            if (isEmpty(p[1])) {
                ToastUtils.showToast(context, p[0] + "不能为空");
                return false;
            }
        }
        try {
            if (Double.parseDouble(money) <= 0) {
                ToastUtils.showToast(context, "金额必须大于0");
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToast(context, "请输入金额,金额为数字");
            return false;
        }
        return true;
    }
}
