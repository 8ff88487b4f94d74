/*
 * Parses the reply to an anti-addiction change, keeping code and message and, only when code is 0,
 * a cpToken. A missing "code" counts as 1.
 */
package com.game.sdk.bean;

import org.json.JSONObject;

public class ChangeAntiAddictionBean extends BaseBean {
    public String cpToken;

    public ChangeAntiAddictionBean(int code, String message) {
        super(code, message);
    }

    public static ChangeAntiAddictionBean parse(String s) throws Exception {
        JSONObject jsonObject = new JSONObject(s);
        int code = jsonObject.optInt("code", 1);
        String message = jsonObject.optString("message");
        ChangeAntiAddictionBean changeAntiAddictionBean = new ChangeAntiAddictionBean(code, message);
        if (code == 0) {
            // cpToken is read from the top-level object, not from a nested "data" object; when the
            // key is absent, optString stores an empty string.
            changeAntiAddictionBean.setCpToken(jsonObject.optString("cpToken"));
        }
        return changeAntiAddictionBean;
    }

    public String getCpToken() {
        return cpToken;
    }

    public void setCpToken(String cpToken) {
        this.cpToken = cpToken;
    }
}
