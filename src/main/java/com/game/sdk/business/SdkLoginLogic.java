/*
 * Drives login after the token check. showUiLogin stores the activity and listener in fields, then
 * runs LoginUserTokenTask with loginCallBack, whose success opens SubAccountDialog through
 * jumpSubAccountAct. The sub-account reply arrives in subLoginCallBack, which saves a UserInfoBean
 * and calls startLoginSuccessProcess. That method records the popup and close flags and the cp
 * token, then calls LoginSuccess with type 3. The callbacks read mActivity and mLoginListener, so
 * showUiLogin must run before any reply arrives.
 */
package com.game.sdk.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;

import com.game.sdk.SDKAppService;
import com.game.sdk.bean.GameWelfareEntranceBean;
import com.game.sdk.bean.LoginUserBean;
import com.game.sdk.bean.MiniGameInfo;
import com.game.sdk.bean.UserInfoBean;
import com.game.sdk.dialog.ShowLoginAnimDialog;
import com.game.sdk.dialog.SubAccountDialog;
import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LoginSubAccountBean;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.finclip.customFloat.FloatManager;
import com.game.sdk.helper.Settings;
import com.game.sdk.manager.FinAppProcessDataManager;
import com.game.sdk.task.GameWelfareEntranceTask;
import com.game.sdk.task.LoginUserTokenTask;
import com.game.sdk.ui.DialogUtil;
import com.game.sdk.ui.FloatWebDialog;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.MResource;
import com.game.sdk.utils.ThreadPoolManager;
import com.game.sdk.utils.UserLoginUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class SdkLoginLogic {
    public static final String TAG = "----SdkLoginLogic----";
    public static SdkLoginLogic sdkLoginLogic = null;

    public static SdkLoginLogic getInstance() {
        if (sdkLoginLogic == null) {
            sdkLoginLogic = new SdkLoginLogic();
        }
        return sdkLoginLogic;
    }

    private void setGameWelfareEntranceStatus() {
        GameWelfareEntranceTask queryGameWelfareEntranceStatusTask = new GameWelfareEntranceTask(new IBaseCallBack<GameWelfareEntranceBean>() {
            @Override
            public void onFail(String msg) {
                Log.d(TAG, " GameWelfareEntranceTask  onFail msg:" + msg);
            }

            @Override
            public void onSuccess(GameWelfareEntranceBean params) {
                Log.d(TAG, " GameWelfareEntranceTask  onSuccess params:" + params.toString());
                // An empty entrance list leaves FloatManager's welfare status unchanged.
                if (params.getDataList().isEmpty()) {
                    return;
                }
                FloatManager.getInstance().setGameWelfareStatus(params);
            }
        });
        queryGameWelfareEntranceStatusTask.execute();
    }

    /**
     * Hops to a pool thread and back to the UI thread, and uses the mActivity field, not the
     * activity passed to LoginSuccess.
     */
    private void showLoginAnimDialog() {
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Dialog dialog = new ShowLoginAnimDialog(mActivity,
                                MResource.getIdentifier(mActivity, "style", "YXFcustomDialog"), mActivity);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setGravity(Gravity.TOP);
                        }
                        dialog.show();
                        VdsAgent.showDialog(dialog);
                        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                // Consuming the first back press stops the back key from
                                // dismissing the dialog; repeat events are not consumed.
                                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                                    //返回键被按下后的逻辑
                                    return true;
                                }
                                return false;
                            }
                        });
                    }
                });
            }
        });
    }

    public void LoginSuccess(Activity mActivity, int type) {
        Log.d(TAG, "  LoginSuccess  type " + type);
        // Type 3 only shows the animation dialog. Type 2 with popupStatus 1 shows the
        // anti-addiction dialog, closable by outside touch only when closeStatus is 1. Any other
        // type, including 2 with another popupStatus, completes login here.
        if (type == 3) {
            showLoginAnimDialog();
        } else if (type == 2 && SDKAppService.popupStatus == 1) {
            Settings settings = Settings.create().isCenter("true").isClip(true).canFinishTouchOutside(SDKAppService.closeStatus == 1).canCancel(false);
            FloatWebDialog.showSDK(mActivity, Constants.WEBVIEWURL + "/anti/addiction", settings, true);
        } else {

            // The heartbeat starts even when mActivity is null; the steps below run only with a
            // non-null activity.
            OnLineLogic.getInstance().startOnline(mActivity);
            if (mActivity != null) {
                LogUtil.getInstance().e(TAG, "登录成功");
                // Opens the 5-second window that CheckEnvironmentLogic.passCheck measures on the
                // same uptime clock.
                SDKAppService.lastLoginTime = SystemClock.uptimeMillis();
                SDKAppService.isLogin = true;
                // Needs mLoginListener from showUiLogin and passes the LogincallBack built in
                // startLoginSuccessProcess.
                mLoginListener.loginSuccess(SDKAppService.logincallBack);
                // 查询游戏福利入口开关接口
                setGameWelfareEntranceStatus();
                FloatManager.getInstance().showSubAccount(true);
                FloatManager.getInstance().initShortCutTip();
            }
        }

    }

    public Activity mActivity = null;
    public OnLoginListener mLoginListener;

    /**
     * 登录成功后,调用这个方法
     */
    public void startLoginSuccessProcess(int popupStatus, int closeStatus, String gameCpToken, String username, String userId) {
        // Stored statically so LoginSuccess can read them for the type 2 anti-addiction branch.
        SDKAppService.closeStatus = closeStatus;
        SDKAppService.popupStatus = popupStatus;
        LogincallBack logincallBack = new LogincallBack();
        logincallBack.cpToken = gameCpToken;
        logincallBack.userId = userId;
        SDKAppService.logincallBack = logincallBack;
        LoginSuccess(mActivity, 3);
    }

    public final IBaseCallBack<LoginSubAccountBean> subLoginCallBack = new IBaseCallBack<LoginSubAccountBean>() {
        @Override
        public void onFail(String msg) {
            // The listener is told of the failure even when there is no activity for the toast.
            mLoginListener.loginError(new LoginErrorMsg(1, msg));
            if (mActivity != null) {
                DialogUtil.getInstance().toast(mActivity, msg);
            }
        }

        @Override
        public void onSuccess(LoginSubAccountBean params) {
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setUsername(params.getUsername());
            userInfoBean.setSdkToken(params.getToken());
            userInfoBean.setUserId(params.getUserid());
            UserLoginUtils.getInstance().setUserInfoBean(userInfoBean);
            // The SDK user bean takes getUserid, while the login callback's userId takes
            // getGmUserId.
            startLoginSuccessProcess(params.getPopupStatus(), params.getCloseStatus(), params.getCpToken(), params.getUsername(), params.getGmUserId());
        }
    };

    public IBaseCallBack<LoginSubAccountBean> getSubLoginCallBack() {
        return subLoginCallBack;
    }

    public final IBaseCallBack<LoginUserBean> loginCallBack = new IBaseCallBack<LoginUserBean>() {
        @Override
        public void onFail(String msg) {
            if (mActivity != null) {
                DialogUtil.getInstance().toast(mActivity, msg);
            }
            mLoginListener.loginError(new LoginErrorMsg(1, msg));
        }

        @Override
        public void onSuccess(LoginUserBean loginUserBean) {
            // gameUserList must be non-null here, since its size is read in the log line.
            Log.e("lzz_ ", "loginCallBack: gameUserList:" + loginUserBean.gameUserList + ",size:" + loginUserBean.gameUserList.size());
            jumpSubAccountAct(mActivity, loginUserBean, false);

            // The login user is recorded only after the sub-account dialog has been started.
            FinAppProcessDataManager.INSTANCE.setLoginUser(loginUserBean);
        }
    };


    public void jumpSubAccountAct(Context context, LoginUserBean loginUserBean, boolean isSwitchAccount) {
        MiniGameInfo miniGameInfo = FinAppProcessDataManager.INSTANCE.getMiniGameInfo();
        int miniGameInfoDefaultId = miniGameInfo.getDefaultLoginAccountId();
        // -1 means no default account. For example, a default of 42 is kept, while -1 with
        // accounts [7, 9] becomes 7; -1 with an empty list throws IndexOutOfBoundsException.
        if (miniGameInfoDefaultId != -1) {
            miniGameInfo.setDefaultLoginAccountId(miniGameInfoDefaultId);
        } else {
            miniGameInfo.setDefaultLoginAccountId(loginUserBean.gameUserList.get(0).getGameUserId());
        }
        SubAccountDialog.Companion.jump(context, loginUserBean.getUsername(), loginUserBean.getToken(),
                loginUserBean.gameUserList, FinAppProcessDataManager.INSTANCE.getMiniGameInfo(),
                isSwitchAccount);
    }

    public void showUiLogin(Activity mActivity, OnLoginListener mLoginListener, String gameToken, String token) {
        // These fields are what loginCallBack, subLoginCallBack and LoginSuccess read later, so
        // they must be set before the task runs.
        this.mActivity = mActivity;
        this.mLoginListener = mLoginListener;
        LoginUserTokenTask userTokenTask = new LoginUserTokenTask(loginCallBack, null, null, gameToken, token);
        userTokenTask.postExecute();
    }
}
