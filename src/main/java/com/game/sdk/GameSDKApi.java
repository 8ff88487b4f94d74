package com.game.sdk;

import android.app.Activity;

import com.game.sdk.business.OnLineLogic;
import com.game.sdk.business.SdkLoginLogic;
import com.game.sdk.finclip.customFloat.FloatManager;

/**
 * Entry of the game SDK inside the mini game: the game's activity and its online/float state.
 */
public class GameSDKApi {
    private static volatile GameSDKApi instance;

    public static GameSDKApi getInstance() {
        if (instance == null) {
            synchronized (GameSDKApi.class) {
                if (instance == null) {
                    instance = new GameSDKApi();
                }
            }
        }
        return instance;
    }

    /** The game's activity the SDK logged in from, or null before a login. */
    public static Activity getAcontext() {
        return SdkLoginLogic.getInstance().mActivity;
    }

    /** Stops the periodic online report. */
    public void reMoveOnline() {
        OnLineLogic.getInstance().removeOnline();
    }

    /** Shows the latest red-point count on the floating ball. */
    public void showRedPointView() {
        Activity activity = getAcontext();
        if (activity == null) {
            FloatManager.getInstance().refreshRedPoint();
        } else {
            activity.runOnUiThread(() -> FloatManager.getInstance().refreshRedPoint());
        }
    }
}
