/*
 * Reads share fields from a JSON request and replies with a JSON status: code 1 for an empty url,
 * code 0 when getContext() is non-null, code 1 otherwise.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.text.TextUtils;

import org.json.JSONObject;

import qsch.qtech.qtech.user.Logger2;

public class ShareEvent extends Event {
    @Override
    public String execute(String info) {
        Logger2.log("xxxx", info);
        try {
            JSONObject jsonObject = new JSONObject(info);
            JSONObject returnObject = new JSONObject();
            // getString and getInt throw when a key is missing, so a request lacking url, title,
            // content, icon or type reaches the catch and returns null rather than the empty-url
            // reply.
            String url = jsonObject.getString("url");
            String title = jsonObject.getString("title");
            String content = jsonObject.getString("content");
            String icon = jsonObject.getString("icon");
            int type = jsonObject.getInt("type");
            ShareEntity entity = new ShareEntity(url, title, content, icon, type);

            if (TextUtils.isEmpty(url)) {//url为空直接返回
                returnObject.put("msg", "url不能为空");
                returnObject.put("code", 1);
                return returnObject.toString();
            }
            if (getContext() != null) {
                returnObject.put("msg", "success");
                returnObject.put("code", 0);
            } else {
                returnObject.put("msg", "fail");
                returnObject.put("code", 1);
            }
            return returnObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
