/*
 * Runs a repeating online heartbeat. startOnline stores the activity, drops any queued run and
 * starts onLineRunnable once on the thread pool. Each run sends OnlineTask while that activity is
 * on top, then re-posts itself on the main-thread handler every onlineTime seconds. onlineCallBack
 * applies each reply: status 1 updates the red-point count and text in SDKAppService and refreshes
 * the view, and status 2 opens a time-over web dialog on mActivity. removeOnline stops the chain.
 */
package com.game.sdk.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.game.sdk.GameSDKApi;
import com.game.sdk.SDKAppService;
import com.game.sdk.bean.OnlineBean;
import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.helper.Settings;
import com.game.sdk.task.OnlineTask;
import com.game.sdk.ui.FloatWebDialog;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.TaskUtils;
import com.game.sdk.utils.ThreadPoolManager;
import com.game.sdk.utils.Utils;

public class OnLineLogic {
    public static final String TAG = "----OnLineLogic----";
    /**
     * volatile together with the double-checked lock in getInstance stops another thread seeing a
     * partly built instance.
     */
    public static volatile OnLineLogic onLineLogic = null;
    public Activity mActivity = null;
    /**
     * Bound to the main looper, so only the first run happens on a pool thread and every
     * rescheduled run happens on the UI thread.
     */
    public final static Handler mHandler = new Handler(Looper.getMainLooper());

    public static OnLineLogic getInstance() {
        if (onLineLogic == null) {
            synchronized (OnLineLogic.class) {
                if (onLineLogic == null) {
                    onLineLogic = new OnLineLogic();
                }
            }
        }
        return onLineLogic;
    }

    private void test() {
        // Sets a fixed count of 5 and fixed text after 1,500 ms, then refreshes the red-point
        // view.
        TaskUtils.INSTANCE.postDelay(() -> {
                    SDKAppService.redNoticesCount = 5;
                    SDKAppService.redPointText = "sfsfe";
                    GameSDKApi.getInstance().showRedPointView();
                }
                , 1500);
    }

    public final IBaseCallBack<OnlineBean> onlineCallBack = new IBaseCallBack<OnlineBean>() {
        @Override
        public void onFail(String msg) {
            LogUtil.getInstance().e(TAG, msg);
        }

        @Override
        public void onSuccess(OnlineBean params) {
            if (params.getStatus() == 1) {
                // A non-positive redStatus or empty text keeps the previous value, but the view is
                // still refreshed.
                if (params.getRedStatus() > 0) {
                    SDKAppService.redNoticesCount = params.getRedStatus();
                }
                if (!TextUtils.isEmpty(params.getRedPointText())) {
                    SDKAppService.redPointText = params.getRedPointText();
                }
                //状态变化，立即刷新tip
                GameSDKApi.getInstance().showRedPointView();
            } else if (params.getStatus() == 2) {
                Settings settings = Settings.create().isCenter("true").isClip(true).canCancel(false)
                        .canFinishTouchOutside(false);
                // Uses whichever activity the most recent startOnline stored.
                FloatWebDialog.showSDK(mActivity, Constants.WEBVIEWURL + "/anti/addiction/time/over", settings, false);
            } else {
                LogUtil.getInstance().e(TAG, "unknown status!");
            }
        }
    };

    public final Runnable onLineRunnable = new Runnable() {
        @Override
        public void run() {
            //保护机制
            LogUtil.getInstance().e(TAG, "xrunnable SDKAppService.isLogin : " + SDKAppService.isLogin);
            // Exceptions from the top-activity check or the task are caught so the reschedule
            // below still runs.
            try {
                if (Utils.isTopActivity(mActivity)) {
                    new OnlineTask(onlineCallBack).execute();
                } else {
                    LogUtil.getInstance().e(TAG, "App not active.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any interval under 180 s, including 0, becomes 300 s. For example, a server value of
            // 60 gives the next run after 300,000 ms, while 600 is kept as is.
            if (SDKAppService.onlineTime < 180) {
                SDKAppService.onlineTime = 300;
            }

            // The long literal keeps seconds * 1000 in long arithmetic. Removing any queued run first,
            // under one lock, keeps a single chain when two runs overlap.
            synchronized (this) {
                mHandler.removeCallbacks(this);
                mHandler.postDelayed(this, SDKAppService.onlineTime * 1000l);
            }
        }
    };

    public void removeOnline() {
        mHandler.removeCallbacks(onLineRunnable);
    }


    public void startOnline(Activity activity) {
        mActivity = activity;
        // Removing a pending delayed run first means a second startOnline does not leave two
        // chains running.
        mHandler.removeCallbacks(onLineRunnable);
        ThreadPoolManager.getInstance().addTask(onLineRunnable);
    }
}
