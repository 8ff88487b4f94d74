package com.dalsalor.yiyuan.broad;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the screens that registered it when the broadcast "custom.dalsalor.finshActivity" is
 * sent: each registration receives the broadcast with its own activity as the context.
 */
public class ActivityFinishReceiver extends BroadcastReceiver {

    private static final ActivityFinishReceiver INSTANCE = new ActivityFinishReceiver();

    public static ActivityFinishReceiver getInstance() {
        return INSTANCE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
