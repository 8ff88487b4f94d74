/*
 * Parses the server reply to adding a sub-account into the account username and the full
 * sub-account list. A missing "code" becomes 1, and only code 0 makes it read the nested "data"
 * object; any other code keeps just code and message, leaving username and subAccountList null.
 */
package com.game.sdk.bean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSubAccountBean extends BaseBean {
    public String username;
    public List<SubAccountBean> subAccountList;

    public AddSubAccountBean(int code, String message) {
        super(code, message);
    }

    public static AddSubAccountBean parse(String s) throws JSONException {
        JSONObject jsonObject = new JSONObject(s);
        int code = jsonObject.optInt("code", 1);
        String message = jsonObject.optString("message");
        AddSubAccountBean addSubAccountBean = new AddSubAccountBean(code, message);
        if (code == 0) {
            JSONObject jo = jsonObject.optJSONObject("data");
            addSubAccountBean.username = jo.optString("username");
            // "gameUserData" is taken as text and handed to SubAccountBean.parseArray, whose
            // JSONException propagates out of parse.
            addSubAccountBean.subAccountList = SubAccountBean.parseArray(jo.optString("gameUserData"));
        }
        return addSubAccountBean;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
