/*
 * Parses an online-status reply into a status, warning text, optional red-point status and text,
 * and optional floating-window settings held in a WebControlBean. When the reply code is 1001,
 * parsing also triggers side effects: it calls GameSDKApi to remove the online state and shows a
 * logout dialog through JSUtils. Callers therefore change shared SDK state just by parsing such a
 * reply.
 */
package com.game.sdk.bean;

import com.game.sdk.GameSDKApi;
import com.game.sdk.utils.JSUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineBean extends BaseBean {
    public int status;
    /**
     * redStatus and redPointText keep 0 and "" when the reply has no "redPointData" object.
     */
    public int redStatus = 0;
    public WebControlBean webControlBean;
    public String warnText;
    public String redPointText = "";

    public OnlineBean(int code, String message) {
        super(code, message);
    }

    public static OnlineBean parse(String jsonstring) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonstring);
        int code = jsonObject.optInt("code", 1);
        String message = jsonObject.optString("message");
        OnlineBean onlineBean = new OnlineBean(code, message);
        if (code == 0) {
            JSONObject joData = jsonObject.optJSONObject("data");
            onlineBean.setStatus(joData.optInt("status"));
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // stores "" instead of the text "null".
            onlineBean.setWarnText(joData.isNull("warnText") ? "" : joData.optString("warnText"));
            // "redPointData" and "floatingWindowData" are read from the top-level object, next to
            // "data", not from inside it.
            JSONObject jsonObjectRedData = jsonObject.optJSONObject("redPointData");
            if (jsonObjectRedData != null) {
                onlineBean.setRedStatus(jsonObjectRedData.optInt("status"));
                onlineBean.setRedPointText(jsonObjectRedData.isNull("redPointText") ? "" : jsonObjectRedData.optString("redPointText"));
            }
            JSONObject jop = jsonObject.optJSONObject("floatingWindowData");
            if (jop!=null){
                // webControlBean stays null when "floatingWindowData" is absent, so callers must
                // check it. The arguments follow the order status, webViewType, jumpType, jumpUrl,
                // screenType.
                onlineBean.webControlBean = new WebControlBean(
                        jop.optInt("status"),
                        jop.optInt("webViewType"),
                        jop.optInt("jumpType"),
                        jop.optString("jumpUrl"),
                        jop.optInt("screenType")
                );
            }
        }
        // 1001: login token is no longer valid
        if (code==1001){
           // This check is separate from the code-0 branch, so a 1001 reply still returns a bean
           // carrying its code and message after the logout handling.
           onlineBean.tokenIsLose();
        }
        return onlineBean;
    }

    /**
     * Returns early when GameSDKApi.getAcontext() is null. Otherwise it removes the online state
     * first and then shows the logout dialog on that same context.
     */
    private void tokenIsLose(){
        if (GameSDKApi.getAcontext()==null) return;
        GameSDKApi.getInstance().reMoveOnline();
        JSUtils.LoginOutDialog(GameSDKApi.getAcontext());
    }

    public String getRedPointText() {
        return redPointText;
    }

    public int getRedStatus() {
        return redStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getWarnText() {
        return warnText;
    }

    public WebControlBean getWebControlBean() {
        return webControlBean;
    }

    public void setRedPointText(String redPointText) {
        this.redPointText = redPointText;
    }

    public void setRedStatus(int redStatus) {
        this.redStatus = redStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWarnText(String warnText) {
        this.warnText = warnText;
    }
}
