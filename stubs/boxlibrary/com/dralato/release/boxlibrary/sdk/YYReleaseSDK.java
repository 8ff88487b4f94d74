// Stand-in for the box SDK (YYReleaseSDK, the game login/pay SDK, not published): a plain local
// stand-in. Init succeeds locally, login answers the user with the game token the host got from its
// server (the game's base info), role and level reports are only kept, and payment always answers
// UNPAID. Failures carry the step's code as the app reads them (1 init, 2 login, 3 pay, 4 role, 5 level).
package com.dralato.release.boxlibrary.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;
import com.dralato.release.boxlibrary.coreBox.net.utils.GetBaseInfoUtils;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class YYReleaseSDK {
    /** Error code of a payment that was not made. */
    public static final int CODE_UNPAID = 3;
    /** Error code of a login before init (or without the game's token). */
    public static final int CODE_NOT_INIT = 2;

    private static final YYReleaseSDK INSTANCE = new YYReleaseSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Integer> initialised = new HashSet<>();
    private final Map<Integer, GameInfo> roles = new HashMap<>();

    private YYReleaseSDK() {
    }

    public static YYReleaseSDK getInstance() {
        return INSTANCE;
    }

    public void sdkInit(Activity activity, int gameId, ICallback callback) {
        synchronized (this) {
            initialised.add(gameId);
        }
        main.post(callback::initSuccess);
    }

    public void sdkLogin(Context context, int gameId, ICallback callback) {
        boolean ready;
        synchronized (this) {
            ready = initialised.contains(gameId);
        }
        if (!ready) {
            main.post(() -> callback.onError(CODE_NOT_INIT, "SDK未初始化"));
            return;
        }
        BoxBaseInfoBean base = GetBaseInfoUtils.getInstance(gameId).getBoxBaseInfo();
        if (base == null || base.getGameToken() == null || base.getGameToken().isEmpty()) {
            main.post(() -> callback.onError(CODE_NOT_INIT, "未获取游戏登录凭证"));
            return;
        }
        UserInfoModel user = new UserInfoModel(gameId);
        user.token = base.getGameToken();
        main.post(() -> callback.loginSuccess(user));
    }

    public void createRole(Context context, int gameId, GameInfo gameInfo, ICallback callback) {
        synchronized (this) {
            roles.put(gameId, gameInfo);
        }
        main.post(callback::createRoleSuccess);
    }

    public void setGameInfo(Context context, int gameId, GameInfo gameInfo, boolean isExit, ICallback callback) {
        synchronized (this) {
            roles.put(gameId, gameInfo);
        }
        String time = String.valueOf(System.currentTimeMillis() / 1000L);
        main.post(() -> callback.setGameInfoSuccess(time));
    }

    public void doPay(Activity activity, int gameId, GameInfo gameInfo, GamePayInfo payInfo, ICallback callback) {
        main.post(() -> callback.onError(CODE_UNPAID, "未支付"));
    }

    public void levelUpdate(Activity activity, int gameId, GameInfo gameInfo) {
        synchronized (this) {
            roles.put(gameId, gameInfo);
        }
    }
}
