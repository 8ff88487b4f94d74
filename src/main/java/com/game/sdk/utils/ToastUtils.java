/*
 * Shows a short toast from any thread by posting the work to a Handler bound to the main looper,
 * and logs every message at error level first.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ToastUtils {

    public static String TAG = "-----ToastUtil-----";

    public static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String message) {
        // Logging comes before the null checks; the + "" turns a null message into "null", so
        // Log.e always gets a string.
        Log.e(TAG, message + "");
        if (context == null) {
            return;
        }
        if (message == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

}
