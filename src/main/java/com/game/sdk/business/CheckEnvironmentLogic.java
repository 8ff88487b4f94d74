/*
 * Runs pre-flight checks before an SDK entry point and returns false at the first blocking
 * failure. The blocking checks are network, the re-login window, and two setup flags; each failure
 * shows a toast or writes a log line. It reads shared static state in SDKAppService: isLogin and
 * lastLoginTime are written by SdkLoginLogic.LoginSuccess, and applicationCheck and baseInfoSave
 * are flags set outside this class.
 */
package com.game.sdk.business;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.game.sdk.SDKAppService;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.NetworkImpl;
import com.game.sdk.utils.Tip;
import com.game.sdk.utils.ToastUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CheckEnvironmentLogic {
    public static final String TAG = "----CheckEnvironmentLogic----";
    public static CheckEnvironmentLogic environmentLogic;

    /**
     * Lazy singleton with no locking, so it relies on being called from one thread.
     */
    public static CheckEnvironmentLogic getInstance() {
        if (environmentLogic == null) {
            environmentLogic = new CheckEnvironmentLogic();
        }
        return environmentLogic;
    }

    public boolean passCheck(Context context) {
        LogUtil.getInstance().e(TAG, "接入检查...");
        if (!NetworkImpl.isNetWorkConneted(context)) {
            ToastUtils.showToast(context, Tip.NET_WORSE);
            return false;
        }
        if (SDKAppService.isLogin) {
            // lastLoginTime is stored from the same uptimeMillis clock, so the difference is
            // elapsed milliseconds. For example, a login at 10,000 ms and a call at 13,000 ms
            // gives 3,000 < 5,000, and the check fails.
            if ((SystemClock.uptimeMillis() - SDKAppService.lastLoginTime) < 5 * 1000) {
                LogUtil.getInstance().e(TAG, "5秒内无法重新调用登录框");
                return false;
            }
        }
        // A call off the main thread is only logged; the checks continue and can still return
        // true.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LogUtil.getInstance().e(TAG, "实例化失败,未在主线程调用");
        }

        // The test-environment warning never blocks; it only shows a long toast.
        if (Constants.isTest) {
            Toast toast = Toast.makeText(context, "当前处于测试环境,请注意", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }

        if (!SDKAppService.applicationCheck) {
            ToastUtils.showToast(context, "Application未接入");
            return false;
        }

        if (!SDKAppService.baseInfoSave) {
            ToastUtils.showToast(context, "没有设置基础参数");
            return false;
        }
        return true;
    }
}
