/*
 * Parses a couponId from JSON and answers with a code 1 JSON error when it is 0 or missing; for
 * any other id, and on parse failure, it returns null without further action.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import org.json.JSONObject;

import qsch.qtech.qtech.user.Logger2;

public class BuyCouponEvent extends Event {
    @Override
    public String execute(String info) {
        Logger2.log("xxx", info);
        try {
           JSONObject object = new JSONObject(info);
           int couponId = object.optInt("couponId", 0);
           if (couponId == 0){
               JSONObject jsonObject = new JSONObject();
               jsonObject.put("code", 1);
               jsonObject.put("msg", "代金券id为0");
               return jsonObject.toString();
           }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
