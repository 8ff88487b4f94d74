/*
 * Fetches a fallback API domain through RouteTask when initialization asks to switch routes. On
 * success it strips the first and last characters of the route URL and decodes it with Base64Util.
 * It then stores the result in Constants.requestNetWorkMain and reruns SdkInitLogic.initSDK. A
 * task failure or any exception in that chain reports error code 1 to the listener, if one exists,
 * and shows a toast.
 */
package com.game.sdk.business;

import android.app.Activity;

import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.RouteBean;
import com.game.sdk.networkRoute.Base64Util;
import com.game.sdk.task.RouteTask;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.ContextManager;
import com.game.sdk.utils.ToastUtils;
import com.game.sdk.utils.Utils;

/**
 *获取网络通道
 */
public class TranRouteLogic {
    public static final String TAG = "----TranRouteLogic----";
    public static TranRouteLogic mTranRouteLogic = null;

    public static TranRouteLogic getInstance() {
        if (mTranRouteLogic == null) {
            mTranRouteLogic = new TranRouteLogic();
        }
        return mTranRouteLogic;
    }

    public void switchApiRoute(Activity activity, OnLoginListener loginListener) {
        RouteTask routeTask = new RouteTask(0, new IBaseCallBack<RouteBean>() {
            @Override
            public void onSuccess(RouteBean params) {
                // An empty route URL ends the flow silently: the listener is not called and no
                // toast is shown.
                if (!Utils.isEmpty(params.getRouteUrl())) {
                    String newDomain = null;
                    try {
                        // Drops one character from each end before decoding; a value shorter than
                        // 2 characters throws, which the catch below handles.
                        newDomain = Base64Util.decode(params.getRouteUrl().substring(1, params.getRouteUrl().length() - 1));
                        // The new domain is assigned before initSDK is called again.
                        Constants.requestNetWorkMain = newDomain;
                        LogUtil.getInstance().e(TAG, "切换的域名=" + Constants.requestNetWorkMain);
                        SdkInitLogic.getInstance().initSDK(activity, loginListener);
                    } catch (Exception e) {
                        if (loginListener != null) {
                            loginListener.loginError(new LoginErrorMsg(1, "域名切割失败,登陆失败"));
                        }
                        ToastUtils.showToast(ContextManager.getGlobalContext(), "域名切换失败,请联系客服~");
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if (loginListener != null) {
                    loginListener.loginError(new LoginErrorMsg(1, msg));
                }
                ToastUtils.showToast(ContextManager.getGlobalContext(), "域名切换失败,请联系客服~");
            }
        });
        routeTask.execute();
    }
}
