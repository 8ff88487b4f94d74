/*
 * Starts UserActivity in a new task from the application context, ignoring the request body apart
 * from logging it; every path, success or failure, returns null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;

public class UserEvent extends Event {
    @Override
    public String execute(String info) {
        Logger2.log("xxx", info);
        try {
            Intent intent = new Intent();
            intent.setClassName(SessionUtils.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.UserActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SessionUtils.getAppContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
