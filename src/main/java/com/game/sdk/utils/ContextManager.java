/*
 * Keeps process-wide static references to the Application and to its application context, so code
 * with no Context parameter can still reach them. Both getters return null until the matching
 * inject method has run.
 */
package com.game.sdk.utils;

import android.app.Application;
import android.content.Context;

public class ContextManager {
    public static Context applicationContext;
    public static Application application;

    /**
     * 获取全局的Application Context
     *
     * @return Context
     */
    public static Context getGlobalContext() {
        return applicationContext;
    }

    public static Application getApplication() {
        return application;
    }

    public static void injectApplication(Application application) {
        ContextManager.application = application;
    }

    /**
     * 注入 ApplicationContext
     *
     * @param context Context
     */
    public static void injectGlobalContext(Context context) {
        // Storing getApplicationContext() instead of the passed context keeps an Activity out of
        // this static field. Passing a null context throws a NullPointerException here.
        applicationContext = context.getApplicationContext();
    }
}
