/*
 * Sends named string events between the main app process and the applet process through the FinApp
 * client library. The main side pushes events into the currently open applet with invokeAppletFun
 * and registers a handler that only logs calls coming from the applet. The applet side sends
 * events with invokeMainProcessFun. When setMainProcessCallHandler runs inside the applet process,
 * it handles main-process calls by resuming the pay dialog or reporting a sub-account switch to
 * the login callback. It then hands every method name to LifecycleShortCutUtils.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.sdk.api.IAppletApiManager;
import com.syvonix.lib.applet.sdk.api.IAppletProcessApiManager;
import com.game.sdk.business.PayLogic;
import com.game.sdk.business.SdkLoginLogic;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.LoginSubAccountBean;

/**
 * 父子进程间方法调用
 */
public class CrossProcessInvoke {
    public static final String TAG = "CrossProcessInvoke";

    /**
     * The main process sends this method name with a JSON param that is parsed as a
     * LoginSubAccountBean.
     */
    public static final String SWITCH_SUB_ACCOUNT = "switch_sub_account";//切换子账号


    /**
     * 调用小程序子进程中的的 某个方法，并回调
     */
    public static void invokeAppletFun(String event, String data, FinCallback<String> finCallback) {
        // When no applet is open, the id is null and the event is dropped without ever calling
        // finCallback, so the caller gets no reply.
        String currentAppletId = FinAppClient.INSTANCE.getAppletApiManager().getCurrentAppletId();
        if (currentAppletId != null) {
            FinAppClient.INSTANCE
                    .getAppletApiManager()
                    .callInAppletProcess(currentAppletId, event, data, finCallback);
        }
    }

    /**
     * 调用小程序子进程中的的 某个方法
     */
    public static void invokeAppletFun(String event, String data) {
        // The callback passed here ignores progress, errors and results, which makes this a
        // fire-and-forget send.
        invokeAppletFun(event, data, new FinCallback<String>() {
            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(String s) {

            }
        });
    }

    /**
     * 调用主进程的 某个方法，并回调
     */
    public static void invokeMainProcessFun(String event, String data, FinCallback<String> finCallback) {
        // Unlike invokeAppletFun, there is no guard here, so the call is always forwarded to the
        // process API manager.
        FinAppProcessClient.INSTANCE
                .getAppletProcessApiManager()
                .callInMainProcess(event, data, finCallback);
    }

    /**
     * 调用主进程的 某个方法
     */
    public static void invokeMainProcessFun(String event, String data) {
        // As with the applet overload, an empty callback discards any reply or error.
        invokeMainProcessFun(event, data, new FinCallback<String>() {
            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(String s) {

            }
        });
    }


    /**
     * The context argument is not read. The registered handler only logs the method name and never
     * calls back, so applet-side callers waiting on a reply get none.
     */
    public static void setAppletProcessCallHandler(Context context) {
        FinAppClient.INSTANCE.getAppletApiManager().setAppletProcessCallHandler(new IAppletApiManager.AppletProcessCallHandler() {
            @Override
            public void onAppletProcessCall(@NonNull String method, @Nullable String param, @Nullable FinCallback<String> callback) {
                //处理小程序进程的方法
                LogUtil.getInstance().e(TAG, "处理小程序进程的方法调用：" + method);
            }
        });
    }

    /**
     * 设置主进程调用的监听
     */
    public static void setMainProcessCallHandler(Context context) {
        // The handler is registered only inside the FinApp process; in the main process this
        // method does nothing.
        if (FinAppClient.INSTANCE.isFinAppProcess(context)) {
            FinAppProcessClient.INSTANCE
                    .getAppletProcessApiManager()
                    .setMainProcessCallHandler(new IAppletProcessApiManager.MainProcessCallHandler() {
                        @Override
                        public void onMainProcessCall(
                                @NonNull String method,
                                @Nullable String param,
                                @Nullable FinCallback<String> callback
                        ) {
                            //处理主进程的方法
                            LogUtil.getInstance().e(TAG, "处理主进程的方法调用：" + method + ", params:" + param);
                            //支付界面从Webview结束后进行回退处理
                            if ("payDialogResume".equals(method)) {
                                // The null check covers the case where no pay dialog exists when
                                // the web page finishes.
                                if (PayLogic.getInstance().getPayDialog() != null) {
                                    PayLogic.getInstance().getPayDialog().resume();
                                }
                            } else if (SWITCH_SUB_ACCOUNT.equals(method)) {//切换子账号
                                // An empty or null param skips parsing, and neither login callback
                                // fires.
                                if (!TextUtils.isEmpty(param)) {
                                    LoginSubAccountBean loginSubAccountBean = GsonUtils.Companion.fromJson(param, LoginSubAccountBean.class);
                                    // Code 0 counts as failure and any other code as success. For
                                    // example, a code of 0 with a message calls onFail with that
                                    // message, while a code of 1 passes the whole bean to
                                    // onSuccess.
                                    if (loginSubAccountBean.code == 0) {
                                        SdkLoginLogic.getInstance().getSubLoginCallBack().onFail(loginSubAccountBean.message);
                                    } else {
                                        SdkLoginLogic.getInstance().getSubLoginCallBack().onSuccess(loginSubAccountBean);
                                    }
                                }
                            }
                            //检测是否需要自己处理
                            LifecycleShortCutUtils.INSTANCE.callBack(method);
                        }
                    });
        }
    }
}
