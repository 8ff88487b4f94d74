/*
 * Parses an initialization reply into code and message and, only when code is 0, the onlineTime
 * value from the nested "data" object.
 */
package com.game.sdk.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class InitBean extends BaseBean {
    public int onlineTime;
    public String tipLink;

    public InitBean(int code, String message) {
        super(code, message);
    }

    public static InitBean parse(String jsonS) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonS);
        int code = jsonObject.optInt("code", 1);
        String message = jsonObject.optString("message");
        InitBean initBean = new InitBean(code, message);
        if (code == 0) {
            // optInt yields 0 when "data" has no "onlineTime" key or holds a value that is not a
            // number.
            initBean.onlineTime = jsonObject.optJSONObject("data").optInt("onlineTime");
        }
        return initBean;
    }

    public int getOnlineTime() {
        return onlineTime;
    }
}
