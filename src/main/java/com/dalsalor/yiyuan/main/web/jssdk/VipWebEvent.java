/*
 * Opens VipWebActivity in a new task, forwarding an optional url from the JSON request, and
 * replies with code 0; malformed JSON or a failed launch returns null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import org.json.JSONObject;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StringUtils2;

public class VipWebEvent extends Event{
    @Override
    public String execute(String info) {
        Logger2.log("xxx", info);
        try {
            JSONObject jsonObject = new JSONObject(info);
            String url = jsonObject.optString("url");
            Intent intent = new Intent();
            intent.setClassName(SessionUtils.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.VipWebActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // optString gives an empty string for a missing url, so the extra is omitted and the
            // activity receives no url extra at all.
            if (!StringUtils2.isEmpty(url)) {
                intent.putExtra("url", url);
            }
            SessionUtils.getAppContext().startActivity(intent);

            JSONObject object = new JSONObject();
            object.put("code", 0);
            object.put("msg", "success");
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
