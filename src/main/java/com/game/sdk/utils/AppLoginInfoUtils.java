/*
 * Holds one shared login-info bean for the whole process. getInstance lazily creates the single
 * holder, callers store the bean with setAppLoginInfo, and getAppLoginInfoBean returns null until
 * it has been set.
 */
package com.game.sdk.utils;

import com.game.sdk.bean.AppLoginInfoBean;

public class AppLoginInfoUtils {

    public static AppLoginInfoUtils appLoginInfoUtils;

    public AppLoginInfoBean appLoginInfoBean = null;

    public static AppLoginInfoUtils getInstance(){
        if(appLoginInfoUtils == null){
            // The null check is repeated inside the class lock so that two threads that both saw
            // null still create only one holder.
            synchronized (AppLoginInfoUtils.class){
                if(appLoginInfoUtils == null){
                    appLoginInfoUtils = new AppLoginInfoUtils();
                }
            }
        }

        return appLoginInfoUtils;
    }

    public void setAppLoginInfo(AppLoginInfoBean appLoginInfoBean) {
        this.appLoginInfoBean = appLoginInfoBean;
    }

    public AppLoginInfoBean getAppLoginInfoBean() {
        return appLoginInfoBean;
    }
}
