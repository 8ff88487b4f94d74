package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Context;

import qsch.qtech.qtech.user.SessionUtils;

/**
 * One call of the web page's JS SDK: takes the page's JSON text and answers JSON text
 * (null when the call cannot be answered).
 */
public abstract class Event {

    public abstract String execute(String info);

    /** The application context: events start their screens with FLAG_ACTIVITY_NEW_TASK. */
    public Context getContext() {
        return SessionUtils.getAppContext();
    }
}
