/*
 * Parses a login reply into a session token, a username and the game sub-accounts tied to that
 * user. A missing "code" counts as 1, and the nested "data" object is read only on code 0. On any
 * other code, token, username and gameUserList all stay null.
 */
package com.game.sdk.bean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUserBean extends BaseBean {
    public String token;
    public String username;
    /**
     * Filled by SubAccountBean.parseArray, one entry per element of "gameUserData".
     */
    public List<SubAccountBean> gameUserList;

    public LoginUserBean(int code, String message) {
        super(code, message);
    }

    public static LoginUserBean parse(String s) throws JSONException {
        JSONObject jsonObject = new JSONObject(s);
        int code = jsonObject.optInt("code", 1);
        String message = jsonObject.optString("message");
        LoginUserBean loginUserBean = new LoginUserBean(code, message);
        if (code == 0) {
            JSONObject jo = jsonObject.optJSONObject("data");
            loginUserBean.setToken(jo.optString("token"));
            loginUserBean.setUsername(jo.optString("username"));
            // Any JSONException from parsing the sub-account array propagates out of parse, and no
            // partial bean is returned.
            loginUserBean.gameUserList = SubAccountBean.parseArray(jo.optString("gameUserData"));
        }
        return loginUserBean;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
