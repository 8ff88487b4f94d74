/*
 * Turns a JSON request carrying an account id into a launch of BuyAccountActivity, with the id as
 * an int extra, and answers with a JSON string; malformed input prints its stack trace and returns
 * null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import org.json.JSONObject;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;

public class AccountEvent extends Event {
    @Override
    public String execute(String info) {
        Logger2.log("xxx", info);
        try {
            JSONObject jsonObject = new JSONObject(info);
            int id = jsonObject.optInt("id", 0);
            JSONObject retObj = new JSONObject();
            // optInt yields 0 when id is absent or not numeric, so those requests also get the
            // code 1 reply here.
            if (id == 0) {
                retObj.put("code", 1);
                retObj.put("msg", "id不能为0!");
                return retObj.toString();
            } else {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.setClassName(SessionUtils.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.BuyAccountActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SessionUtils.getAppContext().startActivity(intent);
                // On success the reply is the empty object "{}" with no code field.
                return retObj.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
