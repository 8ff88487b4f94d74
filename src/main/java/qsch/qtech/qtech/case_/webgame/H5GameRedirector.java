/*
 * Bridges an embedded H5 game to the app's native pages. The game calls methods on
 * serviceListener, and jumpAppPager splits each request into a page name and a params string, then
 * hands them to jumpToApp, which opens the matching screen on the current top activity. The params
 * string is kept in redirectJson. When the jump came from the game, actionCallback is handed to
 * the opened page and can reopen the game through WebGameJumper, using the game fields stored in
 * that string. The other listener methods bring the app task forward, update the floating game
 * entrance, check login or open ID verification, and send analytics tagged with sourceId and
 * sourceName.
 */
package qsch.qtech.qtech.case_.webgame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity;
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper;
import com.dalsalor.yiyuan.main.home.fragment.MyFragment;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.dalsalor.yiyuan.main.search.activity.SearchActivity;
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity;
import com.dalsalor.yiyuan.main.user.activity.RechargedListActivity;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity;
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity;
import com.dalsalor.yiyuan.main.welfare.activity.WelfareDetailActivity;
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.norteria.webgame.domin.ServiceListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.common.callback.SimpleActionCallback;
import app.base.core.minigame.PendingAppId;
import app.core.logic.web.H5GameInfo;
import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.JsonUtils;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.ToastKit;
import app.core.helper.analytics.support.CustomerServiceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * H5游戏服务回调，处理游戏内的跳转指令
 */
public class H5GameRedirector {

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built object; a single shared instance holds all the state below.
     */
    public static volatile H5GameRedirector instance;
    /**
     * WebGameJumper.start clears this, and WebGameJumper.checkRealNameAndJump sets it when called
     * with false. While it is true, WebGameJumper.resumeJump rewrites the saved game URL even when
     * it has not changed.
     */
    public boolean redirecting = false;
    /**
     * Read only for the finish and back-to-app analytics events; this class never assigns sourceId
     * or sourceName past their defaults.
     */
    public int sourceId = 0;
    public String sourceName = "";

    public static H5GameRedirector getInstance() {
        if (instance == null) {
            synchronized (H5GameRedirector.class) {
                if (instance == null) {
                    instance = new H5GameRedirector();
                }
            }
        }
        return instance;
    }

    public void setRedirecting(boolean redirecting) {
        this.redirecting = redirecting;
    }

    public boolean isRedirecting() {
        return redirecting;
    }

    /**
     * Holds the params of the latest jumpToApp call and is overwritten on every call, so
     * actionCallback always relaunches from the most recent redirect, not from the one that opened
     * its page.
     */
    public String redirectJson = null;

    /**
     * Maps name to one native page, and names with no case open nothing. redirectJson is stored
     * before the top-activity check, so with no activity shown the params are still kept, but no
     * page opens and the mini app id is not recorded.
     */
    public void jumpToApp(String name, String bodyString, boolean isJump) {
        this.redirectJson = bodyString;
        Activity top = AppManager.getTopActivity();
        Logger2.info("H5GameRedirectPage", "jumpToApp,topActivity=" + top);
        String miniAppId = JsonUtils.INSTANCE.getString(redirectJson, "miniAppId");

        // Pages receiving this callback can relaunch the game via actionCallback; with isJump
        // false they get null instead.
        SimpleActionCallback callback = null;
        if (isJump) {
            callback = actionCallback;
        }

        if (top == null) {
            return;
        }

        switch (name) {
            case "myvoucher":
                MyVoucherActivity.h5GameJump(top, callback);
                break;
            case "rechargeact":
                YYRechargeActivity.Companion.launch(top);
                break;
            case "rechargedlist":
                RechargedListActivity.Companion.start(top);
                break;
            case "mygiftlist":
                MyGiftListActivity.h5Jump(top, callback);
                break;
            case "applywelfarelist":
                ApplyWelfareListActivity.h5Jump(top, callback);
                break;
            case "jumpqiyu":
                CustomerServiceHelper.openKefuWithCheck(top, redirectJson);
                break;
            case "searchgame":
                SearchActivity.Companion.start(top);
                break;
            case "jump_moneycard":
                MyFragment.Companion.openMoneyCard(top);
                break;
            case "welfare_detail":   //福利详情页
                try {
                    // optInt and optString yield 0 and an empty string for absent keys, so only
                    // malformed JSON is caught here, and in that case no page opens.
                    JSONObject jb = new JSONObject(redirectJson);
                    int welfareId = jb.optInt("welfareId");
                    int gameId = jb.optInt("gameId");
                    String gameName = jb.optString("gameName");
                    WelfareDetailActivity.jump(top, welfareId, gameName, gameId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "welfare_page":
                WelfareListActivity.h5Jump(top, JsonUtils.INSTANCE.getInt(redirectJson, "gameId"),
                        JsonUtils.INSTANCE.getString(redirectJson, "gameName"), callback);
                break;
            case "voucher_page":
                VoucherListActivity.h5Jump(top, JsonUtils.INSTANCE.getInt(redirectJson, "gameId"), callback);
                break;
            case "game_gift_page":
                // The game id becomes the last path segment of the gift page address; a missing
                // gameId takes whatever default JsonUtils.getInt returns.
                WebActivity.jump(top, "https://portal.example/game/my/gift/" + JsonUtils.INSTANCE.getInt(redirectJson, "gameId"));
                break;
            case "jumpToGiftDetail":
                try {
                    JSONObject object = new JSONObject(redirectJson);
                    // The key here is gift_id in snake case, unlike the camel-case gameId used by
                    // the other cases.
                    int giftId = object.optInt("gift_id");
                    GiftMainActivity.GiftMainLauncher.startWithGiftId(top, giftId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "jumpToH5Activity":
                try {
                    JSONObject object = new JSONObject(redirectJson);
                    final String url = object.optString("url");
                    // Tracking comes from the optional download_track object; without it,
                    // buildTrackData falls back to the openWebView defaults and this url.
                    WebActivity.h5Jump(top,
                            url,
                            buildTrackData(object.optJSONObject("download_track"),
                                    "openWebView",
                                    "openWebView",
                                    url),
                            callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
        }
        // Reached after every dispatch that had a top activity, including unmatched names, so the
        // pending id always follows the latest redirect.
        PendingAppId.INSTANCE.updateAppId(miniAppId);
    }

    public ServiceListener getServiceListener() {
        return serviceListener;
    }

    /**
     * Callbacks the game module invokes; WebGameJumper.jumpToWebGameActivity passes this object
     * along with every game launch.
     */
    public ServiceListener serviceListener = new ServiceListener() {
        @Override
        public boolean jumpAppPager(@NonNull String bodyString) {

            try {
                // The body carries a name that selects the page and a params value read as text;
                // an absent name becomes an empty string and matches no case.
                JSONObject object = new JSONObject(bodyString);
                String name = object.optString("name");
                String params = object.optString("params");
                Logger2.info("H5GameRedirectPage", "name=" + name + ", bodyString = " + params.toString());

                H5GameRedirector.this.jumpToApp(name, params, true);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returns true even when the body fails to parse and nothing opens.
            return true;
        }

        @Override
        public void finishAct(@NonNull String activity) {

            // The app task is brought forward first; the removal of the floating entry for this
            // activity name is then posted through TaskUtils rather than run inline.
            bringTaskToFront();
            TaskUtils.INSTANCE.post2(() -> WebGameEntranceFloatHelper.getInstance().removeGameByActivity(activity));

            EventTracker.trackWebGameFinish(sourceId, sourceName);
        }

        @Override
        public void killProcess() {
        }

        @SuppressLint("CheckResult")
        @Override
        public boolean login() {
            // Returns true at once, before the user-info request finishes. A response with data
            // only shows the logged-in toast. Otherwise the game is told to move back, a jump is
            // marked pending (WebGameJumper.checkRealNameAndJump needs this before it resumes),
            // and phone login opens on the top activity.
            BTApp.getInstances().getHttpServer().getUserInfo(BasePresenter.buildPostBody(new HashMap<>()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userInfo -> {
                        if (userInfo != null && userInfo.getData() != null) {
                            ToastKit.showToastAsync("已登录");
                        } else {
                            WebGameJumper.getInstance().invokeAppCallback("moveTaskToBack");
                            WebGameJumper.getInstance().setPendingJump(true);

                            Activity top = AppManager.getTopActivity();
                            if (top != null) {
                                //跳手机号登录重新登录
                                PhoneAuthActivity.jump(top);
                            }
                        }
                    }, throwable -> {
                        // A failed request changes no state and only logs and shows a retry toast.
                        Logger2.info("H5GameRedirectPage", "login getUserInfo failed: " + throwable);
                        ToastKit.showToastAsync("获取登录状态失败，请稍后重试");
                    });
            return true;
        }

        @Override
        public void backToApp() {
            bringTaskToFront();

            // Showing the floating entrance is posted after the task is brought forward, mirroring
            // finishAct.
            TaskUtils.INSTANCE.post2(() -> WebGameEntranceFloatHelper.Companion.getInstance().showFloat());

            EventTracker.trackWebGameBackToApp(sourceId, sourceName);
        }

        @Override
        public void logout() {
        }

        @Override
        @NonNull
        public String getUser() {
            return WebGameParamsKt.buildUserJson().toString();
        }

        @NonNull
        @Override
        public String getDevice() {
            return WebGameParamsKt.buildDeviceJson().toString();
        }

        @Override
        public boolean auth() {
            // Opens verification with mode 2 when the session is already authenticated and mode 1
            // otherwise, and returns true without waiting for the result.
            boolean isAuthenticated = SessionUtils.isAuthenticated();
            Activity top = AppManager.getTopActivity();
            if (top != null) {
                VerifyIDActivity.jump(top, isAuthenticated ? 2 : 1);
            }
            return true;
        }
    };

    /**
     * Rebuilds the launch from redirectJson and starts the game through WebGameJumper.start;
     * gameId defaults to 0, text fields default to empty, and malformed JSON is only logged.
     */
    public SimpleActionCallback actionCallback = () -> {
        Activity top = AppManager.getTopActivity();
        if(top == null && TextUtils.isEmpty(redirectJson)){ return;}

        try {
            JSONObject object = new JSONObject(redirectJson);
            String h5JumpUrl = object.optString("h5JumpUrl");
            int gameId = object.optInt("gameId", 0);
            String gameName = object.optString("gameName");
            String gameIcon = object.optString("gameIcon");
            int gameScreen = object.optInt("gameScreen");
            WebGameJumper.getInstance().start(top, h5JumpUrl, new H5GameInfo(gameId, gameName, gameIcon), gameScreen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    };

    /**
     * 将当前应用置于最前台
     */
    public final void bringTaskToFront() {
        Activity activity = AppManager.getTopActivity();
        if (activity != null) {
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // MOVE_TASK_WITH_HOME places the home task behind the app's task when it comes
            // forward; with no top activity nothing moves.
            activityManager.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        }
    }

    /**
     * With no download_track object, the source pair is the fixed H5 page label plus
     * defaultSource1, with defaultName and the URL. Given an object, every field comes from its
     * keys, missing ones become empty, 0 or false, and only the H5 URL uses the default, e.g.
     * {load_source_3: 4} yields index 4 and empty sources.
     */
    public final TrackData buildTrackData(JSONObject object, String defaultSource1, String defaultName, String defaultH5Url) {
        if (object == null) {
            TrackData trackData = TrackData.createTrackData("H5页面", defaultSource1);
            trackData.withName(defaultName);
            trackData.withH5Url(defaultH5Url);
            return trackData;
        }
        TrackData trackData = TrackData.createTrackData(
                object.optString("load_source_1"),
                object.optString("load_source_2"));
        trackData.withName(object.optString("load_source_2_name"));
        trackData.withId(object.optString("load_source_2_id"));
        trackData.withIndex(object.optInt("load_source_3"));
        trackData.withAutomaticOrNot(object.optBoolean("automatic_download_or_not"));
        trackData.withAutomaticSource(object.optString("automatic_download_source"));
        trackData.withH5Url(defaultH5Url);
        return trackData;
    }
}
