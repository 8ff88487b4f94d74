/*
 * Shows toasts through ToastKit.showToastIfAttached, using BTApp's context when the caller
 * supplies none; the resource variant resolves the string id with that context first.
 */
package qsch.qtech.sq.analytics;

import android.content.Context;

import com.dalsalor.yiyuan.app.BTApp;

public class ToastUtils2 {


    public static void showToast(String message){


        Context context = BTApp.getContext();
        showToastWithContext(context,message);
    }

    public static void showToastResource(int resId) {
        Context context = BTApp.getContext();
        String message = context.getString(resId);
        showToastWithContext(context,message);
    }



    public static void showToastWithContext(Context context, String message) {
        ToastKit.showToastIfAttached(context,message);

    }
}
