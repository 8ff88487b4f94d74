/*
 * Dispatches a JSON topic request by its numeric type to one of three topic activities, forwarding
 * the id, and returns a JSON status string; unknown types get code 1 and start nothing, and parse
 * failures return null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import org.json.JSONObject;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;

public class TopicEvent extends Event {
    @Override
    public String execute(String info) {
        Logger2.log("xxx", info);
        try {
            JSONObject jsonObject = new JSONObject(info);
            // Both fields default to 0 when absent; id is not checked, so {"type":2} opens
            // InfoTopicActivity with id "0".
            int type = jsonObject.optInt("type", 0);
            int id = jsonObject.optInt("id", 0);
            Intent intent = new Intent();
            JSONObject object = new JSONObject();
            // Each branch fills the success reply before startActivity; if the launch throws, the
            // catch discards that reply and the method returns null.
            if (type == 1) {//资讯&公告专题
                intent.setClassName(SessionUtils.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.SingleInfoTopicActivity");
                object.put("code", 0);
                object.put("msg", "success");
                // The id travels as a String extra, so 15 becomes "15".
                intent.putExtra("id", id + "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SessionUtils.getAppContext().startActivity(intent);
            } else if (type == 2) {//图文专题
                intent.setClassName(SessionUtils.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.InfoTopicActivity");
                object.put("code", 0);
                object.put("msg", "success");
                intent.putExtra("id", id + "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SessionUtils.getAppContext().startActivity(intent);
            } else if (type == 3) {//游戏单专题
                intent.setClassName(SessionUtils.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.GameCollectionTopicActivity");
                object.put("code", 0);
                object.put("msg", "success");
                intent.putExtra("id", id + "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SessionUtils.getAppContext().startActivity(intent);
            } else {
                object.put("code", 1);
                object.put("msg", "专题类型有误!");
            }
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
