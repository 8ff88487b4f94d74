/*
 * Serializable holder for the results of several requests. Each instance method copies code and
 * message, plus any call-specific fields, from an already parsed JSONObject into the public
 * fields. The static parseBuriedPoint instead builds a BaseBean from raw text. Throughout, a
 * missing or null "code" becomes 1 and missing strings become "".
 */
package com.game.sdk.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultCode implements Serializable {
    public static final String TAG = "-----ResultCode-----";
    public int code;
    public String id;
    public String message;
    public String content;
    public String url;
    public String method;
    public String latestVersion;
    public String username;
    public String data;

    public void getUserGameInfo(JSONObject jsonObject) {

        try {
            // If "code" is present but not numeric, getInt throws; the exception is printed and
            // swallowed, and neither code nor message is updated.
            this.code = jsonObject.isNull("code") ? 1 : jsonObject.getInt("code");
            this.message = jsonObject.isNull("message") ? "" : jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void clickPopup(JSONObject jsonObject) {
        // Gives the same defaults as getUserGameInfo through optInt and optString, so a
        // non-numeric "code" becomes 1 instead of throwing and skipping message.
        this.code = jsonObject.optInt("code", 1);
        this.message = jsonObject.optString("message", "");
    }

    public void addReadRecord(JSONObject jsonObject) {

        try {
            this.code = jsonObject.isNull("code") ? 1 : jsonObject.getInt("code");
            this.message = jsonObject.isNull("message") ? "" : jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到 最新的 版本信息
     */
    public void getLatestVersion(JSONObject jsonObject) {

        try {
            // The fields are assigned in order, so an exception on one key leaves every later
            // field at its previous value.
            this.code = jsonObject.isNull("code") ? 1 : jsonObject.getInt("code");
            this.latestVersion = jsonObject.isNull("latestVersion") ? "" : jsonObject.getString("latestVersion");
            this.message = jsonObject.isNull("message") ? "" : jsonObject.getString("message");
            this.method = jsonObject.isNull("method") ? "" : jsonObject.getString("method");
            this.url = jsonObject.isNull("url") ? "" : jsonObject.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交实名信息
     */
    public void submitIdentity(JSONObject jsonObject) {

        try {
            this.code = jsonObject.isNull("code") ? 1 : jsonObject.getInt("code");
            this.message = jsonObject.isNull("message") ? "" : jsonObject.getString("message");
            if(!jsonObject.isNull("cardNo")){
                String cardNo = jsonObject.getString("cardNo");
            }
            if(!jsonObject.isNull("realName")){
                String realName = jsonObject.getString("realName");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析快速账号信息
     */
    public void getQuickAccountPwd(JSONObject jsonObject) {

        try {
            this.code = jsonObject.isNull("code") ? 1 : jsonObject.getInt("code");
            // username is read from the top-level object, not from a nested "data" object.
            this.username = jsonObject.isNull("username") ? "" : jsonObject.getString("username");
            this.message = jsonObject.isNull("message") ? "" : jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when str is not valid JSON, so callers must check for null. Otherwise code
     * defaults to 1 and message to "".
     */
    public static BaseBean parseBuriedPoint(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            int code = jsonObject.optInt("code", 1);
            String message = jsonObject.optString("message");

            return new BaseBean(code, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
