package com.game.sdk.finclip.listener;

import android.app.Activity;

import com.syvonix.lib.applet.interfaces.ICallback;

/**
 * Carries out the game SDK calls of a mini game's JS (GameApi) and answers each through its callback.
 */
public interface FinClipListener {

    void sdkInit(Activity activity, int gameId, String appId, ICallback callback);

    void sdkLogin(Activity activity, int gameId, ICallback callback);

    void sdkCreateRole(Activity activity, int gameId, String roleInfo, ICallback callback);

    void sdkEnterGame(Activity activity, int gameId, String roleInfo, ICallback callback);

    void sdkLevelUpgrade(Activity activity, int gameId, String roleInfo, ICallback callback);

    void sdkPay(Activity activity, int gameId, String orderData, String gameOrderInfo, ICallback callback);
}
