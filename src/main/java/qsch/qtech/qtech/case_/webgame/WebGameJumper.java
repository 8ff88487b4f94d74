/*
 * Launches an H5 game in one of several web game activities once the user is logged in and
 * real-name verified. start stores the target URL, game info and orientation in shared fields and
 * sets pendingJump, then refreshUserData fetches user info and calls checkRealNameAndJump, which
 * either opens ID verification or calls resumeJump to launch. After verification, a
 * change_realname event reaches authResult, which refreshes user data and launches directly.
 * launchGame takes the activity class from the floating entrance helper, or else chooses it by
 * orientation and open game count, starts it with the login token and the redirector's service
 * listener, then registers the game with the helper.
 */
package qsch.qtech.qtech.case_.webgame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.manager.UserManager;
import com.norteria.webgame.AppCallBackInterface;
import com.norteria.webgame.LandWebGameActivity;
import com.norteria.webgame.WebGameActivity;
import com.norteria.webgame.activity.LandWebGameActivity1;
import com.norteria.webgame.activity.LandWebGameActivity2;
import com.norteria.webgame.activity.WebGameActivity1;
import com.norteria.webgame.activity.WebGameActivity2;
import com.norteria.webgame.util.JumpUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.core.logic.web.H5GameInfo;
import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.sq.analytics.EventTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 功能：H5游戏跳转辅助
 */

public class WebGameJumper {

    public static volatile WebGameJumper instance;
    /**
     * Weak so that a stored caller is not kept alive; getActivity and canJump replace it with the
     * top activity when it is gone.
     */
    public WeakReference<Activity> activityRef = null;
    public String gameUrl = "";
    public int gameId = 0;
    public String gameName = "";
    public String gameIcon = "";
    public H5GameInfo gameInfo = null;
    /**
     * Value 1 selects the landscape activity classes in launchGame; any other value uses portrait.
     */
    public int screenOrientation = 0;
    /**
     * Set by start and by the redirector's login path and cleared by resumeJump;
     * checkRealNameAndJump proceeds only while it is true.
     */
    public boolean pendingJump = false;
    /**
     * SharedPreferences file and key that hold the URL of the last game launched through
     * resumeJump.
     */
    public String prefsName = "h5_game_model";
    public String urlKey = "h5_game_url";
    public String logTag = "H5GameJumpUtils_";

    /**
     * 实名认证完成后刷新用户信息并进入游戏
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "change_realname")
    @SuppressLint("CheckResult")
    private void authResult(String result) {
        // A response with data updates the cached user, tells the game "auth" and launches. A
        // request error does the same without updating, and a response without data does nothing.
        // This path calls launchGame without the pendingJump and canJump checks.
        BTApp.getInstances().getHttpServer().getUserInfo(BasePresenter.buildPostBody(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    if (userInfo != null && userInfo.getData() != null) {
                        UserManager.Companion.getInstance().updateUserData(userInfo.getData());
                        invokeAppCallback("auth");
                        launchGame();
                    }
                }, throwable -> {
                    Logger2.log(logTag, " authResult getUserInfo error:" + throwable.getMessage());
                    invokeAppCallback("auth");
                    launchGame();
                });
    }

    public static WebGameJumper getInstance() {
        if (instance == null) {
            synchronized (WebGameJumper.class) {
                if (instance == null) {
                    instance = new WebGameJumper();
                    // Registered once, inside the lock, so the change_realname subscriber above
                    // receives events for the shared instance.
                    EventBus.getDefault().register(instance);
                }
            }
        }
        return instance;
    }

    /**
     * 发起 H5 游戏跳转
     *
     * @param activity    调用者所在 Activity
     * @param url         游戏 URL
     * @param gameInfo    游戏信息
     * @param orientation 屏幕方向
     */
    public void start(Activity activity, String url, H5GameInfo gameInfo, int orientation) {
        // If the helper refuses this game id, no field is touched. A null gameInfo skips the check
        // and leaves the previous gameId, name and icon in place.
        if (gameInfo != null && !WebGameEntranceFloatHelper.getInstance().ensureCanAddGame(gameInfo.getGameId())) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        this.gameUrl = url;
        this.screenOrientation = orientation;
        this.pendingJump = true;
        this.gameInfo = gameInfo;
        if (gameInfo != null) {
            this.gameId = gameInfo.getGameId();
            this.gameName = gameInfo.getGameName();
            this.gameIcon = gameInfo.getGameIcon();
        }
        H5GameRedirector.getInstance().setRedirecting(false);
        // The user-info refresh and the later launch run only when ensureLogin returns true;
        // otherwise pendingJump stays set for a later check.
        if (SessionUtils.ensureLogin(activity)) {
            refreshUserData();
        }
    }

    // ------------------------------------------------------------------ activity 分发

    public final Class<?> getActivityClass(int gameCount) {
        // For example, count 1 gives WebGameActivity1, 2 gives WebGameActivity2, and 0 or 3 and
        // above give WebGameActivity.
        if (gameCount == 1) return WebGameActivity1.class;
        if (gameCount == 2) return WebGameActivity2.class;
        return WebGameActivity.class;
    }

    public final Class<?> getLandscapeActivityClass(int gameCount) {
        if (gameCount == 1) return LandWebGameActivity1.class;
        if (gameCount == 2) return LandWebGameActivity2.class;
        return LandWebGameActivity.class;
    }

    // ------------------------------------------------------------------ 跳转

    public final void resumeJump() {
        // Cleared before launching so that a repeated checkRealNameAndJump cannot launch the same
        // game again.
        pendingJump = false;

        // For example, with "a" saved and gameUrl "b", "b" is written; with both "a", nothing is
        // written unless redirecting is set.
        if (H5GameRedirector.getInstance().isRedirecting() || !gameUrl.equals(getSavedUrl(getActivity()))) {
            saveUrl(getActivity(), gameUrl);
        }

        launchGame();

        if (this.gameInfo != null) {
            EventTracker.trackWebGameLaunch(this.gameInfo.getGameId(), gameInfo.getGameName(), screenOrientation);
        }
    }

    public void setPendingJump(boolean pending) {
        this.pendingJump = pending;
    }

    public final String getToken() {
        LoginData loginData = UserManager.Companion.getInstance().getLoginData();
        if (loginData != null) {
            return loginData.getToken();
        } else {
            return "";
        }
    }

    /**
     * True when the held activity is alive and a URL is set. It is also true when the held
     * activity is missing or finishing but the top activity is alive, which is then adopted
     * regardless of the URL. A live held activity with an empty URL gives false.
     */
    public final boolean canJump() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(gameUrl)) {
            return true;
        }
        Activity top = AppManager.getTopActivity();
        if ((activity == null || activity.isFinishing())
                && top != null && !top.isFinishing()) {
            activityRef = new WeakReference<>(top);
            return true;
        }
        return false;
    }

    /**
     * 构建 PlayingH5GameBean，根据已存在游戏数量/配置选择合适的 Activity 类，执行跳转并注册浮窗。
     */
    public final void launchGame() {
        // Counted before addGameWithActivity below, so the new game is not included; e.g. with no
        // class from the helper, orientation 1 and two games open, LandWebGameActivity2 is chosen.
        int gamesCount = WebGameEntranceFloatHelper.getInstance().getGameCount();
        PlayingH5GameBean createH5GameBean = PlayingH5GameBean.createH5GameBean(gameInfo, gameUrl, screenOrientation);
        Class gameClass = WebGameEntranceFloatHelper.getInstance().getGameClass(createH5GameBean);
        Class<?> activityClass;
        if (gameClass != null) {
            activityClass = gameClass;
        } else {
            if (screenOrientation == 1) {
                activityClass = getLandscapeActivityClass(gamesCount);
            } else {
                activityClass = getActivityClass(gamesCount);
            }
        }

        jumpToWebGameActivity(
                gameUrl, screenOrientation, gameId, gameName, gameIcon, activityClass
        );

        // Registered only after the jump, using the same class that was launched.
        WebGameEntranceFloatHelper.getInstance().addGameWithActivity(createH5GameBean, activityClass);
    }

    public final Activity getActivity() {
        Activity activity = activityRef.get();
        // The reference is replaced only with a live top activity, but the top activity is
        // returned even when it is not stored.
        if (activity == null || activity.isDestroyed()) {
            activity = AppManager.getTopActivity();
            if (activity != null && !activity.isDestroyed()) {
                activityRef = new WeakReference<>(activity);
            }
        }
        return activity;
    }

    // ------------------------------------------------------------------ 网络

    @SuppressLint("CheckResult")
    public final void refreshUserData() {
        // Unlike authResult, this goes through checkRealNameAndJump, so the pending and canJump
        // checks apply; on error the check still runs against cached user data.
        BTApp.getInstances().getHttpServer().getUserInfo(BasePresenter.buildPostBody(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    if (userInfo != null && userInfo.getData() != null) {
                        UserManager.Companion.getInstance().updateUserData(userInfo.getData());
                        checkRealNameAndJump(true);
                    }
                }, throwable -> {
                    Logger2.log(logTag, " refreshUserData getUserInfo error:" + throwable.getMessage());
                    checkRealNameAndJump(true);
                });
    }

    // ------------------------------------------------------------------ 本地存储

    public final String getSavedUrl(Activity activity) {
        // Gives an empty string when no URL has been saved.
        return activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(urlKey, "");
    }

    public void invokeAppCallback(String url) {
        // Does nothing when no callback is registered; the callback is a remote interface, so a
        // RemoteException is only logged.
        AppCallBackInterface callBack = JumpUtils.getInstance().getCallBack();
        if (callBack != null) {
            try {
                callBack.excuteFun(url);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    // ------------------------------------------------------------------ 公共 API

    public void jumpToWebGameActivity(String url, int screenOrientation, int gameId, String gameName, String sdkIcon, Class<?> activityClazz) {
        Logger2.log(logTag, " jumpToWebGameActivity activityClazz:" + activityClazz.getSimpleName());
        // Hands over the current token and the redirector's listener, so calls from the game route
        // back to H5GameRedirector.
        JumpUtils.getInstance().jumpToWebGameActivity(getActivity(), url, screenOrientation, getToken(), gameId, gameName, sdkIcon, activityClazz, H5GameRedirector.getInstance().getServiceListener());
    }

    public final void saveUrl(Activity ctx, String url) {
        // commit writes synchronously, so the new URL is stored before resumeJump goes on to
        // launch.
        ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putString(urlKey, url)
                .commit();
    }

    /**
     * 检查实名状态：已实名则进入游戏，否则跳转实名认证页。
     */
    public void checkRealNameAndJump(boolean fromRedirector) {
        // Only a false argument marks the redirector as redirecting; both calls in this class pass
        // true.
        if (!fromRedirector) {
            H5GameRedirector.getInstance().setRedirecting(true);
        }
        if (pendingJump && canJump()) {
            UserData data = SessionUtils.getUserData();
            if (data == null) {
                // With no cached user data, nothing happens and pendingJump stays set.
                return;
            }
            if (data.isAuth()) {
                resumeJump();
            } else {
                // Unverified users go to verification in mode 1; the later change_realname event
                // brings control back through authResult.
                VerifyIDActivity.jump(getActivity(), 1);
            }
        }
    }

}
