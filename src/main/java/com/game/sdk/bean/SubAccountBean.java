/*
 * Turns JSON text into sub-account entries, each a game user id with a nickname. parseArray walks
 * a JSON array and feeds each element's text to parse, so one bad element fails the whole list.
 */
package com.game.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubAccountBean implements Serializable {
    public int gameUserId;
    public String nickName;

    public static SubAccountBean parse(String s) throws JSONException {
        JSONObject jsonObject = new JSONObject(s);
        SubAccountBean subAccountBean = new SubAccountBean();
        // A missing "gameUserId" becomes 1 and a missing "nickName" becomes "".
        subAccountBean.setGameUserId(jsonObject.optInt("gameUserId",1));
        subAccountBean.setNickName(jsonObject.optString("nickName"));
        return subAccountBean;
    }

    public static List<SubAccountBean> parseArray(String s) throws JSONException {
        List<SubAccountBean> subAccountBeans = new ArrayList<>();
        // Throws JSONException when s is not array text. For example,
        // [{"gameUserId":5,"nickName":"a"}] yields one entry with id 5 and nickname a, while an
        // element that is not an object makes parse throw.
        JSONArray jsonArray = new JSONArray(s);
        for (int i=0;i<jsonArray.length();i++){
            subAccountBeans.add(SubAccountBean.parse(jsonArray.optString(i)));
        }
        return subAccountBeans;
    }

    public int getGameUserId() {
        return gameUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setGameUserId(int gameUserId) {
        this.gameUserId = gameUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
