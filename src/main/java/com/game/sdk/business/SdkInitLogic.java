/*
 * Runs SDK initialization through InitTask and then moves on to token login. On success it stores
 * the server's online interval and calls SdkLoginLogic.showUiLogin with tokens saved in
 * AppLoginInfoUtils. On failure it still logs in when saved tokens exist, and otherwise shows the
 * error. switchRoute hands off to TranRouteLogic, which calls initSDK again after changing the
 * domain.
 */
package com.game.sdk.business;

import android.app.Activity;

import com.game.sdk.SDKAppService;
import com.game.sdk.bean.InitBean;
import com.game.sdk.domain.ArouteCallBack;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.task.InitTask;
import com.game.sdk.utils.AppLoginInfoUtils;
import com.game.sdk.utils.ToastUtils;

public class SdkInitLogic {
    public static final String TAG = "----SdkInitLogic----";
    public static SdkInitLogic sdkInitLogic = null;

    public static SdkInitLogic getInstance() {
        if (sdkInitLogic == null) {
            sdkInitLogic = new SdkInitLogic();
        }
        return sdkInitLogic;
    }

    public void initSDK(Activity activity, OnLoginListener mLoginListener) {
        LogUtil.getInstance().e(TAG, "初始化接口");
        InitTask initTask = new InitTask(new ArouteCallBack<InitBean>() {
            @Override
            public void onFail(String msg) {
                // When saved login info exists, an init failure does not block login: it falls
                // through to the same token login as success.
                if (AppLoginInfoUtils.getInstance().getAppLoginInfoBean() == null) {
                    ToastUtils.showToast(activity, msg);
                } else {
                    SdkLoginLogic.getInstance().showUiLogin(activity, mLoginListener, AppLoginInfoUtils.getInstance().getAppLoginInfoBean().getGameToken(), AppLoginInfoUtils.getInstance().getAppLoginInfoBean().getToken());
                }
            }

            @Override
            public void switchRoute() {
                //切换接口
                TranRouteLogic.getInstance().switchApiRoute(activity, mLoginListener);
            }

            @Override
            public void onSuccess(InitBean params) {
                if (AppLoginInfoUtils.getInstance().getAppLoginInfoBean() == null) {
                    ToastUtils.showToast(activity, "loginInfoBean为空");
                    return;
                } else {
                    // OnLineLogic reads this later as its heartbeat period and raises values under
                    // 180 to 300.
                    SDKAppService.onlineTime = params.getOnlineTime();
                    SdkLoginLogic.getInstance().showUiLogin(activity, mLoginListener, AppLoginInfoUtils.getInstance().getAppLoginInfoBean().getGameToken(), AppLoginInfoUtils.getInstance().getAppLoginInfoBean().getToken());
                }
            }
        });
        initTask.postExecute();
    }
}
