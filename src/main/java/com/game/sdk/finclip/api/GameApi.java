/*
 * Exposes six named calls to the hosted mini-app runtime and forwards each one to the listener
 * given at construction. invoke maps an event string to a private handler. Each handler reads
 * gameId from the parameters and passes the activity, that id and the callback to the matching
 * listener method. The role, enter, level and pay handlers also pass the whole parameter JSON as a
 * string. Every handler skips the forward when the activity or the listener is null, and in that
 * case nothing here calls the callback. sdkInit also shows the floating view and records a view
 * event before that check.
 */
package com.game.sdk.finclip.api;

import android.app.Activity;
import android.text.TextUtils;

import com.syvonix.lib.applet.api.AbsApi;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.game.sdk.bean.MiniGameInfo;
import com.game.sdk.finclip.customFloat.FloatManager;
import com.game.sdk.finclip.helper.DataReportBean;
import com.game.sdk.finclip.helper.GGSMDHelper;
import com.game.sdk.finclip.listener.FinClipListener;
import com.game.sdk.manager.FinAppProcessDataManager;

import org.json.JSONObject;

public class GameApi extends AbsApi {

    public Activity mActivity = null;
    public FinClipListener mFinClipListener = null;

    /**
     * JSON keys read from each call's parameters.
     */
    public String gameIdName = "gameId";
    public String YG_APPID_NAME = "YG_APPID";

    public GameApi(Activity mActivity, FinClipListener mFinClipListener) {
        this.mActivity = mActivity;
        this.mFinClipListener = mFinClipListener;
        FloatManager.getInstance().canAddFloatView();
    }

    @Override
    public String[] apis() {
        // These names must match the case labels in invoke. A name listed here without a case
        // reaches the default branch and does nothing.
        return new String[]{"sdkInit", "sdkLogin", "sdkCreateRole", "sdkEnterGame", "sdkLevelUpgrade", "sdkPay"};
    }

    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        switch (event) {
            case "sdkInit":
                sdkInit(param, callback);
                break;
            case "sdkLogin":
                sdkLogin(param, callback);
                break;
            case "sdkCreateRole":
                sdkCreateRole(param, callback);
                break;
            case "sdkEnterGame":
                enterGame(param, callback);
                break;
            case "sdkLevelUpgrade":
                levelUpgrade(param, callback);
                break;
            case "sdkPay":
                pay(param, callback);
                break;
            // Unknown events return without calling the callback.
            default:
                break;
        }
    }

    /**
     * 初始化
     */
    private void sdkInit(JSONObject params, ICallback callback) {
        // Runs before the null check, so the floating view and the view report happen even without
        // a listener.
        showFloatView();
        if (mFinClipListener != null && mActivity != null) {
            // optInt yields 0 when the key is missing or not numeric, and optString yields an
            // empty string when the key is missing.
            int gameId = params.optInt(gameIdName);
            String appId = params.optString(YG_APPID_NAME);
            mFinClipListener.sdkInit(mActivity, gameId, appId, callback);
        }
    }

    /**
     * 登录
     */
    private void sdkLogin(JSONObject params, ICallback callback) {
        if (mFinClipListener != null && mActivity != null) {
            int gameId = params.optInt(gameIdName);
            mFinClipListener.sdkLogin(mActivity, gameId,callback);
        }
    }


    /**
     * 创建角色
     */
    private void sdkCreateRole(JSONObject params, ICallback callback) {
        if (mFinClipListener != null && mActivity != null) {
            int gameId = params.optInt(gameIdName);
            // The full JSON is forwarded so the listener can read the role fields itself.
            mFinClipListener.sdkCreateRole(mActivity, gameId, params.toString(), callback);
        }
    }

    /**
     * 进入游戏
     */
    private void enterGame(JSONObject params, ICallback callback) {
        if (mFinClipListener != null && mActivity != null) {
            int gameId = params.optInt(gameIdName);
            mFinClipListener.sdkEnterGame(mActivity, gameId, params.toString(), callback);
        }
    }

    /**
     * 等级晋升
     */
    private void levelUpgrade(JSONObject params, ICallback callback) {
        if (mFinClipListener != null && mActivity != null) {
            int gameId = params.optInt(gameIdName);
            mFinClipListener.sdkLevelUpgrade(mActivity, gameId, params.toString(), callback);
        }
    }

    /**
     * 支付
     */
    private void pay(JSONObject params, ICallback callback) {
        if (mFinClipListener != null && mActivity != null) {
            int gameId = params.optInt(gameIdName);
            // The same JSON string is passed for both string arguments.
            mFinClipListener.sdkPay(mActivity, gameId, params.toString(), params.toString(), callback);
        }
    }

    /**
     * 显示悬浮窗
     */
    private void showFloatView() {
        if (mActivity!=null){
            // The view is created before show is called on the same activity.
            FloatManager.getInstance().createFloatView(mActivity);
            FloatManager.getInstance().show(mActivity);
            MiniGameInfo miniGameInfo = FinAppProcessDataManager.INSTANCE.getMiniGameInfo();
            if (miniGameInfo != null) {
                int gameId = miniGameInfo.getGameId();
                String gameName = miniGameInfo.getGameName();
                // A null or empty name is reported as an empty string.
                if(TextUtils.isEmpty(gameName)){
                    gameName = "";
                }
                // The event carries the game id and name, with the other two fields empty.
                GGSMDHelper.INSTANCE.reportData("gio_sdk_view_amount", new DataReportBean(gameId, gameName, "",""));
            }
        }
    }
}
