package com.syvonix.lib.applet.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of a JS API module bound to a context; HANDLER posts answers to the main thread.
 */
public abstract class BaseApi extends AbsApi {

    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Context mContext;

    public BaseApi(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
