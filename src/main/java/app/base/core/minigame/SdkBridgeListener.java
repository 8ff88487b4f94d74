/*
 * Bridges the mini-game container's SDK calls (FinClipListener) to the box SDK YYReleaseSDK. Each
 * sdk method stores the caller's callback in a field, then calls YYReleaseSDK with the shared
 * yyCallback. yyCallback's handlers answer through whichever field was stored last, so only the
 * latest request of each kind gets the result. Init takes two steps: initFinClip asks the main
 * process for the game config, then initBox, on the UI thread, parses it, registers base info and
 * starts the box SDK. Failures are routed to a field by the numeric code in notifyFail.
 */
package app.base.core.minigame;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.dalsalor.yiyuan.utils.GsonUtils;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.finclip.listener.FinClipListener;
import com.game.sdk.utils.CrossProcessInvoke;
import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;
import com.dralato.release.boxlibrary.coreBox.net.utils.GetBaseInfoUtils;
import com.dralato.release.boxlibrary.sdk.YYReleaseSDK;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盒子SDK桥接监听器
 * 作用：将小游戏的SDK调用适配到盒子SDK
 */
public class SdkBridgeListener implements FinClipListener {

    // 各个环节的回调
    public com.syvonix.lib.applet.interfaces.ICallback initCallback = null;
    /**
     * Each field is overwritten by its matching sdk method and is null until that method runs;
     * yyCallback calls these fields directly.
     */
    public com.syvonix.lib.applet.interfaces.ICallback loginCallback = null;
    public com.syvonix.lib.applet.interfaces.ICallback createRoleCallback = null;
    public com.syvonix.lib.applet.interfaces.ICallback enterGameCallback = null;
    public com.syvonix.lib.applet.interfaces.ICallback levelUpCallback = null;
    public com.syvonix.lib.applet.interfaces.ICallback payCallback = null;

    // 盒子SDK的回调实现
    @SuppressLint("LongLogTag")
    public final com.dralato.release.boxlibrary.sdk.ICallback yyCallback =
            new com.dralato.release.boxlibrary.sdk.ICallback() {
                @Override
                public void initSuccess() {
                    // 初始化成功
                    initCallback.onSuccess(new JSONObject());
                }

                @Override
                public void loginSuccess(UserInfoModel userInfoModel) {
                    // 登录成功
                    String json = GsonUtils.Companion.toJsonString(userInfoModel);
                    // The user model is turned into JSON with Gson and parsed again into a
                    // JSONObject; if parsing fails, the no-argument onFail is called instead.
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        loginCallback.onSuccess(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loginCallback.onFail();
                    }
                }

                @Override
                public void createRoleSuccess() {
                    // 创建角色成功
                    createRoleCallback.onSuccess(new JSONObject());
                }

                // No logout request is bridged here, so there is no callback to answer.
                @Override
                public void logoutSuccess() {
                    // 注销成功
                }

                @Override
                public void setGameInfoSuccess(String time) {
                    // 设置游戏信息成功
                    try {
                        // Answers the enter-game request with its loginTime; even if building the
                        // object fails it still reports success, with an empty object.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("loginTime", time);
                        enterGameCallback.onSuccess(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        enterGameCallback.onSuccess(new JSONObject());
                    }
                }

                @Override
                public void paySuccess(String orderNum) {
                    // 支付成功
                    try {
                        // orderNum is parsed as a JSON object and gets an orderId copy of itself.
                        // If it is not an object, the caller still gets onSuccess, with an
                        // object holding only orderId.
                        JSONObject jsonObject = new JSONObject(orderNum);
                        jsonObject.put("orderId", orderNum);
                        payCallback.onSuccess(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        JSONObject orderObject = new JSONObject();
                        try {
                            orderObject.put("orderId", orderNum);
                        } catch (JSONException ignored) {
                        }
                        payCallback.onSuccess(orderObject);
                    }
                }

                @Override
                public void onError(int i, String message) {
                    // 错误回调
                    try {
                        // The message is wrapped as errorMsg and routed by code i. For example,
                        // onError(3, msg) reaches payCallback.onFail, and codes outside 1 to 5 are
                        // dropped.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("errorMsg", message);
                        dispatchError(SdkBridgeListener.this, i, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dispatchError(SdkBridgeListener.this, i, new JSONObject());
                    }
                }

                @Override
                public void exitSuccess() {
                    // 退出成功
                }
            };

    /**
     * 初始化FinClip SDK
     */
    public final void initFinClip(Activity activity, int gameId, String appId) {
        // The request payload looks like {"gameId":12,"ygAppId":"abc"}.
        JSONObject obj = new JSONObject();
        try {
            obj.put("gameId", gameId);
            obj.put("ygAppId", appId);
            // Init has two steps: the main process answers sdkInit with the game config string,
            // and initBox then parses it. Errors from this call are reported to initCallback as a
            // failure.
            FinAppProcessClient.INSTANCE.getAppletProcessApiManager().callInMainProcess(
                    "sdkInit",
                    obj.toString(),
                    new FinCallback<String>() {
                        @Override
                        public void onSuccess(String info) {
                            // Moves onto the activity's UI thread before initBox, which starts the
                            // box SDK with that activity.
                            activity.runOnUiThread(() -> initSdkStatic(SdkBridgeListener.this, activity, gameId, appId, info));
                        }

                        @Override
                        public void onError(int i, String s) {
                            // A main-process error becomes an init failure with an empty object;
                            // progress updates are ignored.
                            initCallback.onFail(new JSONObject());
                        }

                        @Override
                        public void onProgress(int i, String s) {
                        }
                    }
            );
        } catch (JSONException e) {
            // If building the request fails, the main process is never called and initCallback
            // gets no answer.
            e.printStackTrace();
        }
    }

    /**
     * 错误分发
     * case1: 初始化失败
     * case2: 登录失败
     * case3: 支付失败
     * case4: 创建角色失败
     * case5: 角色升级失败
     */
    public static void dispatchError(SdkBridgeListener instance, int i, JSONObject jsonObject) {
        // Static entry used by yyCallback's onError, which has only the outer instance to pass in.
        instance.notifyFail(i, jsonObject);
    }

    public final void notifyFail(int i, JSONObject jsonObject) {
        // Only these five codes reach a callback. enterGameCallback has no failure case, so it
        // only ever receives onSuccess.
        switch (i) {
            case 1:
                initCallback.onFail(jsonObject);
                break;
            case 2:
                loginCallback.onFail(jsonObject);
                break;
            case 3:
                payCallback.onFail(jsonObject);
                break;
            case 4:
                createRoleCallback.onFail(jsonObject);
                break;
            case 5:
                levelUpCallback.onFail(jsonObject);
                break;
        }
    }

    /**
     * 初始化盒子SDK
     */
    public final void initBox(Activity activity, int gameId, String appId, String gameConfig) {
        // 解析游戏配置信息
        BoxBaseInfoBean model = GsonUtils.Companion.fromJson(gameConfig, BoxBaseInfoBean.class);
        // The passed gameId and appId override whatever the config held. Base info is registered
        // before sdkInit so the box SDK can read it. A null parse result is reported as an init
        // failure.
        if (model != null) {
            model.setGameId(gameId);
            model.setAppId(appId);
            // 设置基础信息
            GetBaseInfoUtils.getInstance(gameId).setBoxBaseInfo(model);
            // 初始化SDK
            YYReleaseSDK.getInstance().sdkInit(activity, gameId, yyCallback);
            CrossProcessInvoke.setMainProcessCallHandler(activity);
        } else {
            initCallback.onFail(new JSONObject());
            LogUtil.getInstance().e("----FinClipDemoListener----", "初始化失败,bean为空");
        }
    }

    /**
     * 初始化SDK
     */
    public static void initSdkStatic(SdkBridgeListener instance, Activity context, int id, String appId, String gameConfig) {
        // Static wrapper that the UI-thread lambda in initFinClip uses to reach initBox.
        instance.initBox(context, id, appId, gameConfig);
    }

    @Override
    public void sdkInit(Activity context, int gameId, String appId, com.syvonix.lib.applet.interfaces.ICallback result) {
        // Stored before the asynchronous init starts, so the later success or failure answer finds
        // it.
        this.initCallback = result;
        initFinClip(context, gameId, appId);
    }

    @Override
    public void sdkLogin(Activity context, int gameId, com.syvonix.lib.applet.interfaces.ICallback result) {
        this.loginCallback = result;
        YYReleaseSDK.getInstance().sdkLogin(context, gameId, yyCallback);
    }

    @Override
    public void sdkCreateRole(Activity context, int gameId, String jsonObject, com.syvonix.lib.applet.interfaces.ICallback result) {
        this.createRoleCallback = result;
        // The role data arrives as a JSON string and is parsed into GameInfo for the box SDK.
        GameInfo gameInfo = GsonUtils.Companion.fromJson(jsonObject, GameInfo.class);
        YYReleaseSDK.getInstance().createRole(context, gameId, gameInfo, yyCallback);
    }

    @Override
    public void sdkEnterGame(Activity context, int gameId, String jsonObject, com.syvonix.lib.applet.interfaces.ICallback result) {
        this.enterGameCallback = result;
        GameInfo gameInfo = GsonUtils.Companion.fromJson(jsonObject, GameInfo.class);
        // Entering the game is forwarded as setGameInfo and answered by setGameInfoSuccess.
        YYReleaseSDK.getInstance().setGameInfo(context, gameId, gameInfo, false, yyCallback);
    }


    @Override
    public void sdkPay(Activity activity, int gameId, String orderData, String gameOrderInfo, com.syvonix.lib.applet.interfaces.ICallback result) {
        this.payCallback = result;
        // The same orderData string is parsed into both GameInfo and GamePayInfo, so it must carry
        // the fields of both.
        GameInfo gameInfoModel = GsonUtils.Companion.fromJson(orderData, GameInfo.class);
        GamePayInfo gamePayInfoModel = GsonUtils.Companion.fromJson(orderData, GamePayInfo.class);
        YYReleaseSDK.getInstance().doPay(activity, gameId, gameInfoModel, gamePayInfoModel, yyCallback);
    }

    @Override
    public void sdkLevelUpgrade(Activity activity, int gameId, String orderData, com.syvonix.lib.applet.interfaces.ICallback result) {
        this.levelUpCallback = result;
        GameInfo gameInfoModel = GsonUtils.Companion.fromJson(orderData, GameInfo.class);
        // levelUpdate gets no yyCallback, so levelUpCallback is reached only through notifyFail
        // with code 5.
        YYReleaseSDK.getInstance().levelUpdate(activity, gameId, gameInfoModel);
    }
}
