package com.cylara.acsdk.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.PermissionChecker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import qsch.for_.callback.ArgsListener;

public final class PermissionHelper {
    /**
     * Callbacks waiting on PermissionActivity, keyed by the request key passed in its intent.
     */
    public static final Map<String, ArgsListener> pendingCallbacks = new HashMap<>();


    public static class TipInfo implements Serializable {
        public static final long serialVersionUID = 1;
        public String cancel;
        public String content;
        public String ensure;
        public String title;

        public TipInfo(String title, String content, String cancel, String ensure) {
            this.title = title;
            this.content = content;
            this.cancel = cancel;
            this.ensure = ensure;
        }
    }


    /**
     * 0 is PERMISSION_GRANTED. An empty array returns false, not true.
     */
    public static boolean allGranted(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    public static ArgsListener removePendingCallback(String key) {
        return pendingCallbacks.remove(key);
    }

    /**
     * An empty list returns false, so the caller goes on to request.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (permissions.length == 0) {
            return false;
        }

        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public static void openAppSettings(Context context) {
        try {
            Intent settingIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            settingIntent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(settingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A null callback means no result can be delivered, so nothing is checked or launched.
     */
    public static void requestPermissionsWithTip(Context context, ArgsListener callback, String[] permissions, boolean showTip, TipInfo tipInfo) {
        if (callback == null) {
            return;
        }

        if (hasPermissions(context, permissions)) {
            callback.onArgs(permissions);
        } else {
            // Before API 23 permissions are granted at install and cannot be requested at runtime,
            // so a missing one is a denial.
            if (Build.VERSION.SDK_INT < 23) {
                callback.onDenied(permissions);
                return;
            }

            long keyTime = System.currentTimeMillis();
            while (pendingCallbacks.containsKey(String.valueOf(keyTime))) {
                keyTime++;
            }
            String requestKey = String.valueOf(keyTime);
            pendingCallbacks.put(requestKey, callback);

            Intent intent = new Intent(context, PermissionActivity.class);
            intent.putExtra("permission", permissions);
            intent.putExtra("key", requestKey);
            intent.putExtra("showTip", showTip);
            intent.putExtra("tip", tipInfo);
            // FLAG_ACTIVITY_NEW_TASK, needed because context may not be an Activity. It is
            // combined with FLAG_ACTIVITY_SINGLE_TOP.
            int oldFlag = 268435456;
            intent.addFlags(536870912 | oldFlag);
            context.startActivity(intent);
        }
    }

    public static void requestPermissions(Context context, ArgsListener callback, String ... permissions) {
        // A null TipInfo makes PermissionActivity use its default dialog text.
        requestPermissionsWithTip(context, callback, permissions, true, null);
    }
}
