/*
 * Launches LimitTimeDiscountActivity from the application context for the id in a JSON request,
 * rejecting id 0 with a code 1 JSON error; parse failures return null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import org.json.JSONObject;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;

public class LimitEvent extends Event {
    @Override
    public String execute(String info) {
        Logger2.log("xxx", info);
        try {
            JSONObject jsonObject = new JSONObject(info);
            int id = jsonObject.optInt("id", 0);
            JSONObject retObj = new JSONObject();
            if (id == 0) {
                retObj.put("code", 1);
                retObj.put("msg", "id不能为0!");
                return retObj.toString();
            } else {
                Intent intent = new Intent();
                // The id is passed as a String extra under activityId, so 42 arrives as "42"; the
                // success reply is the empty JSON object.
                intent.putExtra("activityId", id+"");
                intent.setClassName(SessionUtils.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.LimitTimeDiscountActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SessionUtils.getAppContext().startActivity(intent);
                return retObj.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
