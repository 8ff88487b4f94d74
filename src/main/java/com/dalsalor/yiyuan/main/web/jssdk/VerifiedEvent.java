/*
 * Starts VerifiedActivity in a new task from the application context and replies with a code 0
 * JSON string; the request body is only logged, and an exception during launch yields null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import org.json.JSONObject;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;

public class VerifiedEvent extends Event{
    @Override
    public String execute(String info) {
        Logger2.log("xxx", info);
        try {
            Intent intent = new Intent();
            intent.setClassName(SessionUtils.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.VerifiedActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SessionUtils.getAppContext().startActivity(intent);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", 0);
            jsonObject.put("msg", "success");
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
