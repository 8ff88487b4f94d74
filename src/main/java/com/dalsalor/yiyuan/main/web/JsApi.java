/*
 * Connects a DSBridge DWebView page to native screens, game downloads, sharing, login state and
 * analytics. Each @JavascriptInterface method receives one argument, which transJson parses as
 * JSON. Many of these methods store the name of a JavaScript handler in a field. Later an EventBus
 * subscriber, a host listener or a public method calls that handler through mDWebView.callHandler,
 * and often clears the field so it fires once. The constructor registers with EventBus, so
 * unregister() must be called when the page is torn down. Download calls share one TrackData, one
 * broadcast receiver and a map from game id to status handler.
 */
package com.dalsalor.yiyuan.main.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.dalsalor.anjiukey.DataSign;
import cn.dalsalor.anjiukey.N;
import cn.dalsalor.anjiukey.PostEntry;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.calendar.CalendarBean;
import com.dalsalor.yiyuan.bean.chart.ExtendParamInfo;
import com.dalsalor.yiyuan.bean.chart.RoomTipsParams;
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.collect.BaseCollectBean;
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostData;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.image.CommunitySourceType;
import com.dalsalor.yiyuan.bean.init.EmptyBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.main.JumpHomeNavigatorBean;
import com.dalsalor.yiyuan.bean.share.ShareBean;
import com.dalsalor.yiyuan.bean.userinfo.CheckType;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.VerifyMachineBean;
import com.dalsalor.yiyuan.bean.web.WebCommunitySpace;
import com.dalsalor.yiyuan.bean.web.WebLeftTitleStyle;
import com.dalsalor.yiyuan.bean.web.WebRightButtonEvent;
import com.dalsalor.yiyuan.bean.web.WebSourceEventBus;
import com.dalsalor.yiyuan.dialog.ReserveGameCalendarTipDialog;
import com.dalsalor.yiyuan.dialog.WebDialog;
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper;
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean;
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType;
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity;
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment;
import com.dalsalor.yiyuan.main.download.DownloadActivity;
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity;
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity;
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.fragment.FocusActivityFragment;
import com.dalsalor.yiyuan.main.home.fragment.MyFragment;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity;
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity;
import com.dalsalor.yiyuan.main.search.activity.SearchActivity;
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity;
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity;
import com.dalsalor.yiyuan.main.user.activity.RechargedListActivity;
import com.dalsalor.yiyuan.main.user.activity.SetNewPWDActivity;
import com.dalsalor.yiyuan.main.user.activity.UserInfoActivity;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity;
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity;
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity;
import com.dalsalor.yiyuan.main.web.callback.FullScreenCallBack;
import com.dalsalor.yiyuan.main.web.callback.NewGiftPopListen;
import com.dalsalor.yiyuan.main.web.callback.TitleBarHeightListen;
import com.dalsalor.yiyuan.main.web.callback.TitleStyleListen;
import com.dalsalor.yiyuan.main.web.callback.WebOnScroll;
import com.dalsalor.yiyuan.main.web.pay.PayWeChatActivity;
import com.dalsalor.yiyuan.main.web.viewmodel.WebViewVM;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity;
import com.dalsalor.yiyuan.main.welfare.activity.WelfareDetailActivity;
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.nim.session.GroupSessionManager;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.ImageSaveUtils;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.dalsalor.yiyuan.utils.web.RoomTipsHelper;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.welvezo.youxiaofugdtyz01.R;


import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.FileUtils;
import qsch.qtech.qtech.user.AppUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.user.ListenerHolder;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.qtech.user.ParseUtils;
import qsch.qtech.qtech.user.JsonUtils;
import app.core.base.user.dao.DownloadDao2;
import qsch.qtech.qtech.user.NetworkUtils;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import sdk.core.common.module.download.handler.DirectDownloadHandler;
import sdk.core.common.module.download.handler.PauseTaskHandler;
import sdk.core.common.module.download.handler.StartTaskHandler;
import sdk.core.common.module.download.handler.RemoveTaskHandler;
import sdk.core.common.module.download.handler.LaunchGameHandler;
import common.core.app.chat.helper.circle.GameTypeManager;
import app.core.common.helper.DataUploader;
import app.core.logic.web.ApiResponse2;
import support.core.ui.tab.TabFragmentManager;
import app.core.helper.analytics.support.CustomerServiceHelper;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.JumpKit;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wendu.dsbridge.DWebView;
import qsch.qtech.sq.analytics.ToastUtils2;
import qsch.qtech.sq.analytics.ToastKit;

public class JsApi {
    public static final String TAG = "WebInterface";
    /**
     * Fully qualified activity name passed as callerLocalEntry in openTikTok, so the Douyin SDK
     * returns its authorization result to that activity instead of the current one.
     */
    public static final String tiktokResultActivity = "com.dalsalor.yiyuan.main.tiktok.TikTokResultActivity";
    public static final int SHARE_QQ = 1;
    public static final int SHARE_WX = 2;
    public DownloadBroadcastReceiver mDownloadBroadcastReceiver;
    /**
     * Maps a game id to the JavaScript handler that receives its download status.
     * registerBroadcast fills it and callGameDownStatus reads it. It stays null until the first
     * status request that carries a non-empty handler, and callGameDownStatus returns early while
     * it is null.
     */
    public HashMap<Integer, String> mDownloadGameMap;
    public boolean mOpenImgMask = false;
    public boolean mIsPrevent = false;
    /**
     * One-shot handler set by redirectPage when the target is "enter_room". enterRoomResult sends
     * the room result to it and then clears it.
     */
    public String enterRoomHandle = "";
    public WebViewVM mWebViewVM;
    /**
     * Page URL, copied from the web view 200 ms after construction. Until then it stays "", so
     * tracks built earlier carry an empty H5 URL. createDownloadTrack and postStartDownload stamp
     * it into every TrackData, and clickGameDownload saves it with new H5 downloads.
     */
    public String url = "";
    public String articleChangedCallback = null;
    public String communityDetailRefreshCallback;
    //判断加载的h5页面 是否是全屏
    public boolean fullWebView = true;
    /**
     * Handler names pushed by registerPageTime. reportCommunityStatTime always calls the newest
     * entry and pops it only when the page is left, so nested registrations behave like a stack.
     */
    public ArrayList<String> communityReadTimeList = new ArrayList<>();
    public Activity mActivity;
    public DWebView mDWebView;
    public NewGiftPopListen mNewGiftPopListen;

    public FullScreenCallBack webTotalScrollYCallBack;

    public String fullScreenStyleCallHandler;

    public UploadImgListen mUploadImgListen;

    public JsApi(Activity activity, DWebView dWebView, TrackData track) {
        this.mActivity = activity;
        this.mDWebView = dWebView;
        this.downloadTrack = track;
        EventBus.getDefault().register(this);
        fullWebView = true;
        TaskUtils.INSTANCE.postDelayed2(() -> url = StringUtils2.isNotEmpty(mDWebView.getUrl()) ? mDWebView.getUrl() : "", 200L);
    }

    /**
     * Creates the bridge and exposes it to page scripts under the fixed namespace "1Yuan". The
     * overload below lets the caller choose the namespace instead.
     */
    public static JsApi addJavascriptObject(DWebView dWebView, Activity activity, TrackData track) {
        JsApi jsAPI = new JsApi(activity, dWebView, track);
        dWebView.addJavascriptObject(jsAPI, "1Yuan");
        return jsAPI;
    }

    public static JsApi addJavascriptObject(DWebView dWebView, Activity activity, String type, TrackData track) {
        JsApi jsAPI = new JsApi(activity, dWebView, track);
        dWebView.addJavascriptObject(jsAPI, type);
        return jsAPI;
    }

    /**
     * Creates the WebViewVM lazily from the activity's ViewModelProvider. The double check under
     * the lock stops two bridge threads from both creating it. mActivity must be an
     * AppCompatActivity, because the cast runs on first use.
     */
    private WebViewVM getWebViewVM() {
        if (mWebViewVM == null) {
            synchronized (this) {
                if (mWebViewVM == null) {
                    mWebViewVM = new ViewModelProvider((AppCompatActivity) mActivity).get(WebViewVM.class);
                }
            }
        }
        return mWebViewVM;
    }

    public boolean isOpenImgMask() {
        return mOpenImgMask;
    }

    /**
     * Native side of the image-mask handshake. It stores the flag, then fires the handler that
     * openImgMask recorded, once, and clears the handler so a later call does not repeat it.
     */
    public void setOpenImgMask(boolean mOpenImgMask) {
        this.mOpenImgMask = mOpenImgMask;
        if (!TextUtils.isEmpty(openImgMaskCallMethod)) {
            mDWebView.callHandler(openImgMaskCallMethod, null, null);
            openImgMaskCallMethod = "";
        }
    }

    public boolean isPrevent() {
        return mIsPrevent;
    }

    /**
     * Same one-shot pattern as setOpenImgMask, but it fires the handler recorded by
     * preventPageBack.
     */
    public void setIsPrevent(boolean isPrevent) {
        this.mIsPrevent = isPrevent;
        if (!TextUtils.isEmpty(isPreventCallHandler)) {
            mDWebView.callHandler(isPreventCallHandler, null, null);
            isPreventCallHandler = "";
        }
    }

    /**
     * Kept as a WeakReference so the bridge does not keep the title-bar host alive. Once the host
     * is collected, getTitleBarHeight falls back to 0.
     */
    public void setTitleBarListener(TitleBarHeightListen listen) {
        wbTitleBarListener = new WeakReference<>(listen);
    }

    public WeakReference<TitleBarHeightListen> wbTitleBarListener;

    /**
     * Returns {"height": n} synchronously to the page, where n comes from the listener or is 0
     * when no listener is set or it has been collected.
     */
    @JavascriptInterface
    public JSONObject getTitleBarHeight(Object o) {
        JSONObject result = new JSONObject();
        int height = 0;
        if (wbTitleBarListener != null && wbTitleBarListener.get() != null) {
            height = wbTitleBarListener.get().onTitleBarHeight();
        }
        try {
            result.put("height", height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @JavascriptInterface
    public int getWebViewType(Object o) {
        return fullWebView ? 0 : 1;
    }

    /**
     * Forwards a non-empty "actUrl" on the "dismiss_launch_dialog" EventBus tag. A null parse
     * result throws inside the try and is caught, so nothing is posted.
     */
    @JavascriptInterface
    public void setSingleGameActUrl(Object o) {
        JSONObject json = transJson(o);
        try {
            final String gameDetailUrl = json.optString("actUrl");
            if (StringUtils2.isNotEmpty(gameDetailUrl)) {
                TaskUtils.INSTANCE.post2(() -> {
                    EventBus.getDefault().post(gameDetailUrl, "dismiss_launch_dialog");
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must pair with the constructor. It stops EventBus delivery to this instance and releases the
     * download receiver if registerBroadcast created one.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
        if (mDownloadBroadcastReceiver != null) {
            mDownloadBroadcastReceiver.unregisterReceiver();
        }
    }

    /**
     * 注册页面停留时间
     */
    @JavascriptInterface
    public void registerPageTime(Object args) {
        JSONObject json = transJson(args);
        try {
            String callBack = json.optString("callHandler", "");
            communityReadTimeList.add(callBack);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向约定页面回调阅读时间
     */
    public void reportCommunityStatTime(long functionStay, boolean isBack) {
        try {
            if (communityReadTimeList.isEmpty()) {
                return;
            }
            int index = communityReadTimeList.size() - 1;
            if (index >= 0 && index < communityReadTimeList.size() && mDWebView != null) {
                String callBack = communityReadTimeList.get(index);
                if (mDWebView.getContext() != null) {
                    // The reply is parsed again with transJson. Note that "circleId" in the reply
                    // is read as the jump type, while "communityId" supplies the circle id.
                    mDWebView.callHandler(callBack, null, data -> {
                        long stayTime = functionStay;
                        if (data != null) {
                            JSONObject dataJson = transJson(data);
                            String page = dataJson.optString("page", "");
                            String articleId = dataJson.optString("articleId", "");
                            String circleId = dataJson.optString("communityId", "");
                            long time = dataJson.optLong("time", 0);
                            String gameId = dataJson.optString("gameId", "");
                            String jumpType = dataJson.optString("circleId", "");
                            String sourceType = dataJson.optString("publishType", "");
                            // With functionStay 0 the page's own "time" becomes the stay time,
                            // clamped at 0. For example, time 4500 gives 4500 to the server and
                            // "4" (4500 / 1000) seconds to EventTracker. A non-zero functionStay
                            // is used unchanged.
                            if (functionStay == 0) {
                                stayTime = time - functionStay;
                                if (stayTime <= 0) {
                                    stayTime = 0;
                                }
                            }
                            long finalStayTime = stayTime;
                            TaskUtils.INSTANCE.post2(() -> {
                                MutableLiveData<ApiResponse2> mutableLiveData = new MutableLiveData<>();
                                // A fresh LiveData per report, observed with the activity as
                                // owner. The observer removes itself on the first response, so
                                // neither the observer nor the LiveData outlives the request.
                                mutableLiveData.observe((AppCompatActivity) mActivity, new Observer<ApiResponse2>() {
                                    @Override
                                    public void onChanged(ApiResponse2 apiResponse) {
                                        mutableLiveData.removeObserver(this);
                                    }
                                });
                                getWebViewVM().reportCommunityStatTime(page, articleId, circleId, String.valueOf(finalStayTime), gameId, mutableLiveData);
                                EventTracker.trackStayTime(gameId, jumpType, circleId, articleId, Constants2.webPageHost, sourceType, String.valueOf((finalStayTime / 1000L)));
                            });

                        }
                    });
                }
                // Popping after the call keeps earlier registrations, so the enclosing page gets
                // the next report.
                if (isBack) {
                    communityReadTimeList.remove(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String bbt_change_jshandl = "";

    /**
     * Fires the handler that redirectPage stored for "rechargeact", once, when a recharge change
     * is broadcast.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ttb_recharge_change")
    private void ttb_recharge_change(String type) {
        if (!TextUtils.isEmpty(bbt_change_jshandl)) {
            mDWebView.callHandler(bbt_change_jshandl, null, null);
            bbt_change_jshandl = "";
        }
    }

    /**
     * Every redirectPage call overwrites callMethod. Only the latest page request is remembered,
     * and loginSuccess fires it whatever the target was.
     */
    public String callMethod = "";
    public String zty_method = "";

    /**
     * Runs only for a non-null UserData. The handler is cleared after the call, so a second login
     * event does nothing.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void loginSuccess(UserData userData) {
        if (userData != null && !TextUtils.isEmpty(callMethod)) {
            mDWebView.callHandler(callMethod, null, null);
            callMethod = "";
        }
    }

    /**
     * Paired with the "special" target of redirectPage. When the topic page finishes, the stored
     * handler is called once.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "gamecollecttopicfinish")
    private void gamecollecttopicfinish(String type) {
        if (!TextUtils.isEmpty(zty_method)) {
            mDWebView.callHandler(zty_method, null, null);
            zty_method = "";
        }
    }

    /**
     * Identifies which web view posted a style or button event, so receivers can ignore events
     * from other pages. It yields 0 when there is no web view.
     */
    private int getWebViewHashCode() {
        return mDWebView != null ? mDWebView.hashCode() : 0;
    }

    @JavascriptInterface
    public void redirectPage(Object args) {
        JSONObject json = transJson(args);

        if (json != null) {
            //回调函数
            callMethod = json.optString("callHandler");
            //取消回调
            callCancelHandler = json.optString("callCancelHandler");
            //目标页面功能名
            String name = json.optString("name");
            //目标页面参数
            String params = json.optString("params");
            JSONObject downloadTrack = json.optJSONObject("download_track");
            switch (name) {
                case "game":
                    // Posted through TaskUtils and parsed inside the task, so a malformed params
                    // string is only logged. The track is built from the optional "download_track"
                    // object.
                    TaskUtils.INSTANCE.post2(() -> {
                        try {
                            JSONObject jsonObject = new JSONObject(params);
                            int gameId = jsonObject.optInt("gameId");
                            int actionType = jsonObject.optInt("actionType", 0);
                            String url = mDWebView.getUrl();
                            TrackData track = createDownloadTrack(downloadTrack, "redirectPage", "game");
                            GrowingData data = GrowingData.Companion.createWebData("" + gameId, url);
                            GameInfoActivity.jump(mActivity, gameId, actionType, data, track);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                    break;
                case "login":
                    // Opens phone authentication only when ensureLoggedIn reports no session. A
                    // later login fires callMethod through loginSuccess.
                    if (!SessionUtils.ensureLoggedIn()) {
                        PhoneAuthActivity.jump(mActivity);
                    }
                    break;
                case "downloadactivity":
                    DownloadActivity.jump(mActivity);
                    break;
                case "messageactivity":
                    MessageCenterActivity.Companion.start(mActivity, 2);
                    break;

                case "rechargedlist":
                    RechargedListActivity.Companion.start(mActivity);
                    break;
                case "mygiftlist":
                    MyGiftListActivity.jump(mActivity);
                    break;
                case "rechargeact":
                    // Copies the handler before launching the recharge screen, so
                    // ttb_recharge_change can fire it after the recharge.
                    bbt_change_jshandl = callMethod;
                    YYRechargeActivity.Companion.launch(mActivity);
                    break;
                case "jump_moneycard":
                    MyFragment.Companion.openMoneyCard(mActivity);
                    break;
                case "rwdt":
                    TrackData rwdtTrack = null;
                    try {
                        // A track failure leaves rwdtTrack null, and the mission page still opens
                        // without one.
                        rwdtTrack = createDownloadTrack(downloadTrack, "redirectPage", "rwdt");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    WebActivity.jump(mActivity, "https://share.example/mission/center", rwdtTrack);
                    break;
                case "special":
                    try {
                        JSONObject paramsJson = new JSONObject(params);
                        int specialId = paramsJson.optInt("specialId");
                        // Stored before the screen opens, so gamecollecttopicfinish can report
                        // back. A params parse failure skips both the store and the launch.
                        zty_method = callMethod;
                        TrackData track = createDownloadTrack(downloadTrack, "redirectPage", "special");
                        GameTopicActivity.Companion.start(mActivity, specialId + "", track);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "applywelfarelist":
                    ApplyWelfareListActivity.jump(mActivity);
                    break;
                case "userinfo":
                    UserInfoActivity.jump(mActivity);
                    break;
                case "refreshuserinfo":
                    EventBus.getDefault().post("change_userinfo", "change_userinfo");
                    break;
                case "jumpqiyu":
                    CustomerServiceHelper.openKefuWithCheck(mActivity, params);
                    break;
                case "jumpauthid":
                    boolean isAuthed = SessionUtils.isAuthenticated();
                    // Passes 2 when SessionUtils reports the user as authenticated, and 1
                    // otherwise. The handler stored here is fired by onRealNameChanged.
                    VerifyIDActivity.jump(mActivity, isAuthed ? 2 : 1);
                    realnamecall = callMethod;
                    break;
                case "searchgame":
                    SearchActivity.Companion.start(mActivity);
                    break;
                case "phonemanager":
                    // The handler fires through onBindPhoneChanged, and the current bound state
                    // decides what AuthCurrentPhoneActivity is opened for.
                    bindphone = callMethod;
                    AuthCurrentPhoneActivity.jump(mActivity, SessionUtils.isPhoneBound());
                    break;
                case "myvoucher":
                    MyVoucherActivity.jump(mActivity);
                    break;
                case "setpwdorsetnewpwd":
                    // With a bound phone the user first re-verifies on AuthCurrentPhoneActivity.
                    // Otherwise SetNewPWDActivity opens directly.
                    if (SessionUtils.isPhoneBound()) {
                        AuthCurrentPhoneActivity.jump(mActivity, CheckType.pwd);
                    } else {
                        SetNewPWDActivity.jump(mActivity, true, "");
                    }
                    break;
                case "jumpwxpay":
                    // The params string itself is used as the VIEW intent URI. Without WeChat only
                    // a toast is shown.
                    if (SessionUtils.isWeChatInstalled(mActivity)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(params);
                        intent.setData(content_url);
                        mActivity.startActivity(intent);
                    } else {
                        ToastUtils2.showToastWithContext(mActivity, "请先安装手机微信");
                    }
                    break;
                case "enter_room":
                    // The handler is stored before the room logic runs, so enterRoomResult has a
                    // target when it is called.
                    enterRoomHandle = callMethod;
                    enterRoomLogic(params, downloadTrack);
                    break;
                case "welfare_center":
                    EventBus.getDefault().post(2, "home_bottom_tap_item");
                    MainActivity.jump(mActivity);
                    break;
                case "welfare_detail":
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        int welfareId = jsonObject.optInt("welfareId");
                        int gameId = jsonObject.optInt("gameId");
                        String gameName = jsonObject.optString("gameName");
                        WelfareDetailActivity.jump(mActivity, welfareId, gameName, gameId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "game_comment_detail":
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        int postId = jsonObject.optInt("commentId");
                        int gameId = jsonObject.optInt("gameId");
                        String gameName = jsonObject.optString("gameName");
                        MessageReplayActivity.Companion.launchFromGame(mActivity, postId, gameName, 1, String.valueOf(gameId), true, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "personal_page":
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        String openId = jsonObject.optString("openid");
                        PersonalCenterActivity.Companion.launch(mActivity, openId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "account_recycle":
                    XiaoHaoActivity.Companion.start(mActivity);
                    break;
                case "voucher_page":
                    // JsonUtils reads these values straight from the params string rather than
                    // from a parsed JSONObject.
                    VoucherListActivity.jump(mActivity, JsonUtils.INSTANCE.getInt(params, "gameId"));
                    break;
                case "welfare_page":
                    WelfareListActivity.jump(mActivity, JsonUtils.INSTANCE.getInt(params, "gameId"), JsonUtils.INSTANCE.getString(params, "gameName"));
                    break;
                case "jumpToGiftDetail":
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        int gift_id = jsonObject.optInt("gift_id");
                        GiftMainActivity.GiftMainLauncher.startWithGiftId(mActivity, gift_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "QiYu_customer_service":
                    CustomerServiceHelper.openKefuWeb(mActivity, "h5", 0);
                    break;
                case "jumpCloudOutBroad":
                    CloudOnHookActivity.Companion.jump(mActivity);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * @param params     跳转房间参数，读取 gameId、tid、jumpCircleTab、enterType、spotType、jumpUrl、pageType、jsonParams
     * @param jsonparams 下载埋点参数
     */
    public void enterRoomLogic(String params, JSONObject jsonparams) {
        try {
            // Dispatches whatever ListenerHolder holds before the jump is built.
            ListenerHolder.getInstance().dispatch();
            JSONObject jsonObject = new JSONObject(params);
            String gameId = jsonObject.optString("gameId");
            String tid = jsonObject.optString("tid");
            // Normalised so that only the value 1 opens the circle tab. For example 2 or a missing
            // key gives 0.
            int jumpCircleTab = jsonObject.optInt("jumpCircleTab") == 1 ? 1 : 0;
            int enterType = jsonObject.optInt("enterType", 1);
            int spotType = jsonObject.optInt("spotType", 0);
            String jumpUrl = jsonObject.optString("jumpUrl");
            String pageType = jsonObject.optString("pageType");
            String JsonParams = jsonObject.optString("jsonParams");
            TrackData track = createDownloadTrack(jsonparams, "redirectPage", "enter_room");

            final int targetType = TextUtils.isEmpty(tid) ? 1 : 2;
            final int outCircleTab = jumpCircleTab;
            TaskUtils.INSTANCE.post2(() -> {
                int isCircle = outCircleTab == 0 ? 0 : 1;
                if (targetType == 1) {// 无群号时按游戏进入
                    // A non-numeric or empty gameId becomes 0 through toIntOrZero rather than
                    // throwing.
                    int gameIdInt = ParseUtils.toIntOrZero(gameId);
                    JumpEnterBean info = JumpEnterBean.create(gameIdInt, isCircle, enterType, NimEnterSourceType.OTHER, new ExtendParamInfo(spotType, jumpUrl, pageType, JsonParams, track));
                    GameTypeManager.INSTANCE.openGamersCircle(mActivity, info);
                } else {// 按群号进入
                    JumpEnterBean info = JumpEnterBean.create(tid, isCircle, enterType, NimEnterSourceType.OTHER, null, new ExtendParamInfo(spotType, jumpUrl, pageType, JsonParams, track));
                    GameTypeManager.INSTANCE.openGamersCircle(mActivity, info);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setUploadImgListen(UploadImgListen uploadImgListen) {
        this.mUploadImgListen = uploadImgListen;
    }

    public void setNewGiftPopListen(NewGiftPopListen newGiftPopListen) {
        this.mNewGiftPopListen = newGiftPopListen;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_community_detail_page")
    private void notifyCommunityDetailPage(String url) {
        Logger2.log(TAG, "notifyCommunityDetailPage =" + communityDetailRefreshCallback);
        if (TextUtils.isEmpty(communityDetailRefreshCallback)) {
            return;
        }
        mDWebView.callHandler(communityDetailRefreshCallback, new Object[]{url}, null);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "Empty")
    private void onEmptyEvent(EmptyBean emptyBean) {
    }

    public String realnamecall = "";
    public String bindphone = "";

    /**
     * One-shot, fed by the "phonemanager" target of redirectPage.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "change_phone")
    private void onBindPhoneChanged(String type) {
        if (!TextUtils.isEmpty(bindphone)) {
            mDWebView.callHandler(bindphone, null, null);
            bindphone = "";
        }
    }

    /**
     * One-shot, fed by the "jumpauthid" target of redirectPage.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "change_realname")
    private void onRealNameChanged(String type) {
        if (!TextUtils.isEmpty(realnamecall)) {
            mDWebView.callHandler(realnamecall, null, null);
            realnamecall = "";
        }
    }

    /**
     * 设置是否打开图片蒙层
     */
    @JavascriptInterface
    public void openImgMask(Object args) {
        JSONObject json = transJson(args);
        if (json != null) {
            mOpenImgMask = json.optBoolean("isOpen");
            openImgMaskCallMethod = json.optString("callHandler");
        }
    }

    @JavascriptInterface
    public void scrollWeb(Object args) {
        try {
            JSONObject json = transJson(args);
            int scrollY = json.optInt("scrollY");
            if (webReference != null && webReference.get() != null) {
                webReference.get().onScroll(scrollY);
            }
            if (webTotalScrollYCallBack != null) {
                TaskUtils.INSTANCE.post2(() -> {
                    webTotalScrollYCallBack.scrollY(scrollY);
                });
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @JavascriptInterface
    public boolean callShareDialog(Object args) {
        JSONObject json = transJson(args);
        try {
            Logger2.info(TAG, "callShareDialog json:" + json);
            String id = json.optString("id");
            int fromType = json.optInt("fromType");
            String url = json.optString("url");//分享的链接地址
            String circleId = json.optString("communityId");
            String gameId = json.optString("gameId");
            String jumpType = json.optString("circleId");
            String conteibutorId = json.optString("communityUserid");
            int isOfficialCommunity = json.optInt("officialCommunity", 0);
            int conteibutorIsDeleted = json.optInt("communityStatus", 0);
            h5WeiXinShareMethod = json.optString("callHandler");
            shareTypeShareMethod = json.optString("shareTypeShareMethod");
            communityDetailRefreshCallback = json.optString("refreshCommunityDetail");

            TaskUtils.INSTANCE.post2(() -> {
                if (fromType == 2) {//贴子类型分享 需要校验下状态
                    int iStatus = json.optInt("articleIStatus", 0);
                    // Only "articleIStatus" values 1 and 2 may be shared. Any other value,
                    // including a missing one (0), shows the under-review toast instead.
                    if (iStatus == 2 || iStatus == 1) {
                        // 帖子审核通过
                        EventTracker.trackShare(3, url);
                        MutableLiveData<ShareInfoResult> callBack = new MutableLiveData<>();
                        // One-shot observer: it removes itself on the first ShareInfoResult and
                        // then opens the share UI. The result's content is not read, only its
                        // arrival.
                        callBack.observe((AppCompatActivity) mActivity, new Observer<ShareInfoResult>() {
                            @Override
                            public void onChanged(ShareInfoResult shareInfoResult) {
                                callBack.removeObserver(this);
                                ShareBean shareBean = new ShareBean.Builder().setId(id).setClickType(0).setFromType(fromType).build();
                                ShareUtil.Companion.getInstanceHolder().shareByClickType(mActivity, shareBean);
                            }
                        });
                        getWebViewVM().getShareGroupInfo(id, 3, callBack);
                    } else {
                        ToastKit.showToastAsync("帖子审核中，暂不支持分享");
                    }

                } else {
                    EventTracker.trackShare(2, url);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @JavascriptInterface
    public boolean shareApp(Object args) {
        JSONObject json = transJson(args);

        try {
            String url = json.optString("content");
            boolean needCopy = json.optBoolean("needCopy");
            // Maps the page's "shareType" 1 to 4 and anything else to 0. shareAppWithDialog
            // applies the same mapping to its click type.
            int shareType = json.optInt("shareType") == 1 ? 4 : 0;
            h5WeiXinShareMethod = json.optString("callHandler");

            TaskUtils.INSTANCE.post2(() -> {
                if (needCopy) {
                    ShareUtil.Companion.getInstanceHolder().copyToClipboard(mActivity, url, false);
                }
                ShareUtil.Companion.getInstanceHolder().launchShareApp(mActivity, shareType);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @JavascriptInterface
    public boolean shareAppWithDialog(Object args) {
        JSONObject json = transJson(args);

        try {
            String iD = json.optString("id");
            int fromType = json.optInt("fromType");
            int shareType = json.optInt("shareType");
            h5WeiXinShareMethod = json.optString("callHandler");

            TaskUtils.INSTANCE.post2(() -> ShareUtil.Companion.getInstanceHolder().shareByClickType(mActivity, new ShareBean.Builder().setId(iD).setClickType(shareType == 1 ? 4 : 0).setFromType(fromType).build()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @JavascriptInterface
    public void openWebView(Object args) {
        JSONObject json = transJson(args);
        if (json != null) {
            String url = json.optString("url");
            TrackData track = createDownloadTrack(json.optJSONObject("download_track"), "openWebView", "openWebView");
            if (url.startsWith("https://share.example/game/community/post/detail/")) {
                CommunityDetailActivity.Companion.start(mActivity, url, track, null, -1);
            } else {
                WebActivity.jump(mActivity, url, track);
            }
        }
    }

    @JavascriptInterface
    public void openDisCountWeb(Object args) {
        JSONObject json = transJson(args);
        try {
            Logger2.log(TAG, "json = " + json.toString());
            String url = json.optString("url");
            boolean notitle = json.optBoolean("notitle", true);
            int gameId = json.optInt("gameId");
            JSONObject trackJson = json.optJSONObject("download_track");
            if (StringUtils2.isNotEmpty(url)) {
                TrackData track = createDownloadTrack(trackJson, "openDisCountWeb", "openDisCountWeb");
                H5WebActivity.jumpByChannel(mActivity, url, track, notitle, gameId, 1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询游戏是否已安装  调用参数 packageName 返回值 1-已安装；0-未安装
    @JavascriptInterface
    public int isGameInstalled(Object args) {
        JSONObject json = transJson(args);
        if (json == null) return 0;
        String packageName = json.optString("packageName");
        if (TextUtils.isEmpty(packageName)) return 0;
        return AppUtils.isAppInstalled(mActivity, packageName) ? 1 : 0;
    }

    @JavascriptInterface
    public void openApkByPackageName(Object args) {
        JSONObject json = transJson(args);
        Logger2.log(TAG, "json = " + json);
        if (json != null) {
            String packageName = json.optString("packageName");
            if (StringUtils2.isNotEmpty(packageName)) {
                TaskUtils.INSTANCE.post2(() -> AppUtils.launchApp(packageName, message -> {
                    ToastKit.showToastAsync(message);
                    return null;
                }));
            }
        }
    }

    //device
    @JavascriptInterface
    public Object getDevice(Object object) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("os", 1);
            jsonObject.put("clientType", 1);
            jsonObject.put("versionName", BTApp.version);
            jsonObject.put("version", BTApp.versionCode);
            jsonObject.put("versionCode", BTApp.versionCode);
            jsonObject.put("manufacturer", Build.MANUFACTURER);
            jsonObject.put("ua", BTApp.getUa());
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("systemVersion", Build.VERSION.RELEASE);
            jsonObject.put("packageName", AppUtils.getPackageName());
            jsonObject.put("oaid", KeyValueStore.getString2(BTApp.getContext(), Constants2.getOaidKey, ""));
            jsonObject.put("appName", BTApp.getContext().getString(R.string.new_app_name));
            String androidId = "";
            String gid = "";
            String networkType = "";
            String channel = "";
            if (KeyValueStore.getBoolean("first_private_agree", false)) {
                gid = UUIDManager.Companion.getInstance().getUuid();
                androidId = SessionUtils.getAndroidId(SessionUtils.getAppContext());
                networkType = NetworkUtils.getNetworkType(BTApp.getContext());
                channel = SessionUtils.getChannelJson();
            }
            jsonObject.put("guestId", gid);
            jsonObject.put("guestid", gid);
            jsonObject.put("mac", "");
            jsonObject.put("androidId", androidId);
            jsonObject.put("networkType", networkType);
            jsonObject.put("imei", gid);
            jsonObject.put("expandJson", channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 设置左侧标题样式
    @JavascriptInterface
    public void setLeftTittleStyle(Object args) {
        JSONObject json = transJson(args);
        try {
            int status = json.optInt("status", 2);
            String title = json.optString("title", "");
            String typeStr = json.optString("label", "");
            String bgColor = json.optString("labelBgColor", "");
            if (mTitleStyleListen != null) {
                TaskUtils.INSTANCE.post2(() -> {
                    mTitleStyleListen.onTitleStyle(new WebLeftTitleStyle(title, typeStr, bgColor, status));
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否显示新人有礼悬浮球 和 是否显示新人有礼
    @JavascriptInterface
    public void showNewGiftPop(Object args) {
        // Returns early without a listener, so the bubble event is never posted in that case
        // either.
        JSONObject json = transJson(args);
        if (json == null || mNewGiftPopListen == null) {
            return;
        }
        boolean isShow = json.optBoolean("showFloatingBall");
        String bubbleImgUrl = json.optString("bubbleImg");
        TaskUtils.INSTANCE.post2(() -> {
            mNewGiftPopListen.showPop(isShow);
            // The bubble image is announced only when the ball is shown and the URL is non-empty.
            if (isShow && StringUtils2.isNotEmpty(bubbleImgUrl)) {
                EventBus.getDefault().post(bubbleImgUrl, "home_new_person_bubble");
            }
        });
    }

    public void setTitleStyleListen(TitleStyleListen titleStyleListen) {
        mTitleStyleListen = titleStyleListen;
    }

    // 获取第一级顶部栏菜单
    @JavascriptInterface
    public JSONObject getFirstHomeTabInfo(Object object) {
        String tabTitle = null;
        String tabId = null;
        if (TrackStackHelper.INSTANCE.getCurrentTemplate() != null) {
            tabTitle = TrackStackHelper.INSTANCE.getCurrentTemplate().getName();
            tabId = String.valueOf(TrackStackHelper.INSTANCE.getCurrentTemplate().getId());
        }
        tabTitle = tabTitle == null ? "" : tabTitle;
        tabId = tabId == null ? "" : tabId;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("first_topmemu_id", tabId);
            jsonObject.put("first_topmemu_name", tabTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 获取下载埋点中的标签信息
    @JavascriptInterface
    public JSONObject getHomeTabInfo(Object object) {
        String tabTitle = null;
        String tabId = null;
        if (downloadTrack != null) {
            tabTitle = downloadTrack.getTabTitle();
            tabId = downloadTrack.getTabId();
        }
        tabTitle = tabTitle == null ? "" : tabTitle;
        tabId = tabId == null ? "" : tabId;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_name", tabTitle);
            jsonObject.put("tab_id", tabId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public TitleStyleListen mTitleStyleListen;

    @JavascriptInterface
    public Object getPlatformPointBaseParams(Object object) {
        try {
            BaseCollectBean baseCollectBean = new BaseCollectBean();
            baseCollectBean.setClientType(1);
            String str = GsonUtils.Companion.toJsonString(baseCollectBean);
            JSONObject jsonObject = new JSONObject(str);
            jsonObject.put("sourceType", "app");
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Wraps the page's data with the base collect parameters before DataUploader sends it.
     */
    private void postPlatformPoint(String data) {
        DataUploader.INSTANCE.uploadData(null, BaseCollectBean.Companion.getPostWithBaseParams(data));
    }

    @JavascriptInterface
    public void getRoomTips(Object object) {
        RoomTipsParams params = GsonUtils.Companion.fromJson(object.toString(), RoomTipsParams.class);
        if (params != null && !TextUtils.isEmpty(params.getCallHandler()) && !params.getRoomInfo().isEmpty()) {
            RoomTipsHelper.requestRoomTips(params, tips -> {
                JSONArray array = new JSONArray();
                for (JSONObject tip : tips) {
                    array.put(tip);
                }
                mDWebView.callHandler(params.getCallHandler(), new Object[]{array}, null);
                return null;
            });
        }
    }

    @JavascriptInterface
    public Object getUser(Object object) {
        if (!SessionUtils.ensureLoggedIn()) {
            return "";
        }
        UserData userData = SessionUtils.getUserData();
        LoginData loginData = SessionUtils.getLoginData();
        String token = SessionUtils.getToken();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            if (userData != null) {
                jsonObject.put("mobile", userData.getMobile());
                jsonObject.put("nickname", userData.getNickname());
                jsonObject.put("id", userData.getId());
                jsonObject.put("headImg", userData.getHeadImg());
                jsonObject.put("versionCode", BTApp.versionCode);
                jsonObject.put("versionName", BTApp.version);
                String guestid = UUIDManager.Companion.getInstance().getUuid();
                jsonObject.put("guestId", guestid);
                jsonObject.put("imei", guestid);
                jsonObject.put("authentication", userData.getAuthentication());
                jsonObject.put("level", userData.getLevel());
                jsonObject.put("levelRate", userData.getLevelRate());
                jsonObject.put("score", userData.getScore());
                jsonObject.put("userType", userData.getUserType());
                jsonObject.put("username", userData.getUsername());
            }
            jsonObject.put("yyToken", loginData != null && loginData.getYyToken() != null ? loginData.getYyToken() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @JavascriptInterface
    public void requestUserData(Object object) {
        if (SessionUtils.isLoggedIn()) {
            UserManager.Companion.getInstance().refreshUserInfo();
        }
    }

    @JavascriptInterface
    public void refreshWebFragment() {
        EventBus.getDefault().post("", "refresh_web_fragment");
    }

    /**
     * Shared download track, first set from the constructor and possibly null.
     * downloadTrackAppendInfo merges page data into it, and postStartDownload creates a fallback
     * when it is still null.
     */
    public TrackData downloadTrack;

    /**
     * Builds a fresh TrackData. With no page data it uses source "H5页面", the calling function name
     * as the second source, and fallbackName as the name. Otherwise every "load_source_*" and
     * automatic-download field is copied as sent, with empty strings, 0 and false for absent keys.
     * Both paths stamp the current page URL.
     */
    private TrackData createDownloadTrack(JSONObject params, String func, String fallbackName) {
        TrackData track;
        if (params == null) {
            track = TrackData.createTrackData("H5页面", func);
            track.withName(fallbackName);
            track.withH5Url(url);
            return track;
        }
        String sourceName = params.optString("load_source_1");
        String sourceNameId = params.optString("load_source_2");
        track = TrackData.createTrackData(sourceName, sourceNameId);
        String trackName = params.optString("load_source_2_name");
        track.withName(trackName);
        String trackId = params.optString("load_source_2_id");
        track.withId(trackId);
        track.withType(params.optString("load_source_2_type"));
        int trackIndex = params.optInt("load_source_3");
        track.withIndex(trackIndex);
        boolean automaticOrNot = params.optBoolean("automatic_download_or_not");
        track.withAutomaticOrNot(automaticOrNot);
        String automaticSource = params.optString("automatic_download_source");
        track.withAutomaticSource(automaticSource);
        track.withH5Url(url);
        return track;
    }

    /**
     * Merges page track data into the shared track instead of replacing it. Null input changes
     * nothing. A missing shared track is created from the input. Otherwise only non-empty fields
     * overwrite the existing ones.
     */
    private void downloadTrackAppendInfo(JSONObject params, String func, String fallbackName) {
        if (params == null) {
            return;
        }
        if (downloadTrack == null) {
            downloadTrack = createDownloadTrack(params, func, fallbackName);
            return;
        }
        String trackName = params.optString("load_source_2_name");
        if (!TextUtils.isEmpty(trackName)) {
            downloadTrack.withName(trackName);
        }
        String trackId = params.optString("load_source_2_id");
        if (!TextUtils.isEmpty(trackId)) {
            downloadTrack.withId(trackId);
        }
        String trackType = params.optString("load_source_2_type");
        if (!TextUtils.isEmpty(trackType)) {
            downloadTrack.withType(trackType);
        }
        // -1 marks an absent index, so an explicit 0 from the page still overwrites.
        int trackIndex = params.optInt("load_source_3", -1);
        if (trackIndex != -1) {
            downloadTrack.withIndex(trackIndex);
        }
        // Not guarded like the other fields: an absent flag reads as false and resets the track's
        // automatic flag.
        boolean automaticOrNot = params.optBoolean("automatic_download_or_not");
        downloadTrack.withAutomaticOrNot(automaticOrNot);
        String automaticSource = params.optString("automatic_download_source");
        if (!TextUtils.isEmpty(automaticSource)) {
            downloadTrack.withAutomaticSource(automaticSource);
        }
    }

    /**
     * Sends {"enterRoomResult": roomResult} to the handler saved by the "enter_room" target, then
     * clears it, so only the first result reaches the page.
     */
    private void enterRoomResult(int roomResult) {

        if (!TextUtils.isEmpty(enterRoomHandle)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("enterRoomResult", roomResult);
                mDWebView.callHandler(enterRoomHandle, new Object[]{jsonObject}, null);
                enterRoomHandle = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String focusGameCallBack = "";

    @JavascriptInterface
    public void setFocusGameObserveLifecycle(Object object) {
        JSONObject json = transJson(object);
        try {
            focusGameCallBack = json.optString("callback", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "reload_focus_game")
    private void reloadFocusGame(String type) {
        if (!TextUtils.isEmpty(focusGameCallBack)) {
            mDWebView.callHandler(focusGameCallBack, null, null);
        }
    }

    public String selectWelfareCallBack;

    @JavascriptInterface
    public void observeSelectWelfareTab(Object object) {
        JSONObject json = transJson(object);
        if (json == null) {
            return;
        }
        selectWelfareCallBack = json.optString("callHandler");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "select_home_tab_welfare")
    private void selectWelfareHomeTab(String type) {
        if (StringUtils2.isNotEmpty(selectWelfareCallBack)) {
            onCall(selectWelfareCallBack);
        }
    }

    /**
     * Calls a page handler with no arguments and no reply callback. Several one-shot paths use it.
     */
    public void onCall(String type) {
        mDWebView.callHandler(type, null, null);
    }

    public String removeRoomCallBack;

    @JavascriptInterface
    public void observeNimRemoveRoom(Object object) {
        JSONObject json = transJson(object);
        if (json == null) {
            return;
        }
        removeRoomCallBack = json.optString("callHandler");
    }

    @JavascriptInterface
    public void observeArticleChange(Object object) {
        JSONObject json = transJson(object);
        if (json == null) {
            return;
        }
        articleChangedCallback = json.optString("callHandler");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "notify_article_changed")
    private void notifyArticleChanged(JSONObject article) {
        if (TextUtils.isEmpty(articleChangedCallback)) return;
        if (article == null) return;
        mDWebView.callHandler(articleChangedCallback, new Object[]{article}, null);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "notify_remove_room")
    private void notifyRemoveRoom(String tid) {
        if (TextUtils.isEmpty(removeRoomCallBack)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDWebView.callHandler(removeRoomCallBack, new Object[]{jsonObject}, null);
    }

    /**
     * Installed at most once. The first successful observeNimNewSession call captures its handler
     * name, and later calls with another name do not change it.
     */
    public Observer<RecentContact> mObserverRecentContact;

    @JavascriptInterface
    public void observeNimNewSession(Object object) {
        JSONObject json = transJson(object);
        if (json == null) {
            return;
        }
        TaskUtils.INSTANCE.post2(() -> {
            final String callHandler = json.optString("callHandler");
            if (!StringUtils2.isNotEmpty(callHandler) || !SessionUtils.ensureLoggedIn()) {
                return;
            }
            if (mObserverRecentContact == null) {
                mObserverRecentContact = contact -> {
                    JSONObject object1 = new JSONObject();
                    try {
                        object1.put("tid", contact.getContactId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mDWebView.callHandler(callHandler, new Object[]{object1});

                };
                GroupSessionManager.Companion
                        .getInstance()
                        .getRecentContactLive()
                        .observe((AppCompatActivity) mActivity, mObserverRecentContact);
            }

        });
    }

    public void setFullWebView(boolean fullWebView) {
        this.fullWebView = fullWebView;
    }

    @JavascriptInterface
    public void setFullScreenStyle(Object object) {
        JSONObject json = transJson(object);
        if (json == null) {
            return;
        }
        final String bgColor = json.optString("bgColor");
        final String icon = json.optString("icon");
        fullScreenStyleCallHandler = json.optString("callHandler");
        if (webTotalScrollYCallBack != null) {
            TaskUtils.INSTANCE.post2(() -> {
                webTotalScrollYCallBack.setStyle(bgColor, icon);
            });
        }

    }

    /**
     * Host-side trigger for the handler saved by setFullScreenStyle. It fires once and clears it.
     */
    public void fullScreenStyleCallBack() {
        if (StringUtils2.isNotEmpty(fullScreenStyleCallHandler)) {
            onCall(fullScreenStyleCallHandler);
            fullScreenStyleCallHandler = "";
        }
    }

    public void setCloseWeb(CloseWeb closeWeb) {
        mCloseWeb = closeWeb;
    }

    public CloseWeb mCloseWeb;

    /**
     * 切换首页导航标签
     */
    @JavascriptInterface
    public void selectHomeNavigator(Object roomData) {
        JSONObject json = transJson(roomData);
        if (json == null) {
            return;
        }
        int selectTab = json.optInt("selectTab", -1);
        if (selectTab == -1) {
            return;
        }
        int selectSubTab = json.optInt("selectSubTab", -1);
        Fragment fragment = TabFragmentManager.getInstance().getOrCreateFragment(selectTab);
        if (fragment == null) {
            return;
        }
        Class<? extends Fragment> targetFragmentClazz = fragment.getClass();
        // Java binds && before ||, so a CommunityMainFragment tab always uses selectHomeTab, even
        // when selectSubTab is -1. A FocusActivityFragment tab uses it only with a sub tab. Every
        // other case posts a JumpHomeNavigatorBean.
        if (selectSubTab != -1 && targetFragmentClazz == FocusActivityFragment.class || targetFragmentClazz == CommunityMainFragment.class) {
            JumpKit.selectHomeTab(selectSubTab);
        } else {
            JumpKit.postHomeTab(new JumpHomeNavigatorBean(targetFragmentClazz, null));
        }

    }

    @JavascriptInterface
    public void closeWebView(Object roomData) {
        if (transJson(roomData) != null) {
            if (mCloseWeb != null) {
                mCloseWeb.close();
            } else {
                if (mActivity != null) {
                    TaskUtils.INSTANCE.post2(() -> {
                        if (mDWebView != null && mDWebView.canGoBack()) {
                            mDWebView.goBack();

                        } else {
                            reportCommunityStatTime(0, true);
                            mActivity.finish();
                        }

                    });
                }
            }
        }
    }

    @JavascriptInterface
    public void controlViewParentScroll(Object object) {
        JSONObject json = transJson(object);
        try {
            boolean scrollState = json.optBoolean("scrollState", true);
            if (mDWebView instanceof ControlViewParentWebView) {
                if (scrollState) {
                    ((ControlViewParentWebView) mDWebView).startParentScroll();
                } else {
                    ((ControlViewParentWebView) mDWebView).cancelParentScroll();
                }
            }
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void preventPageBack(Object roomData) {
        JSONObject object = transJson(roomData);
        try {
            mIsPrevent = object.optBoolean("isPrevent", false);
            isPreventCallHandler = object.optString("callHandler", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String isPreventCallHandler = "";

    @JavascriptInterface
    public void setDarkStyle(Object dodata) {
        JSONObject object = transJson(dodata);
        if (object == null) {
            return;
        }
        final String color = object.optString("colorRes");
        WebSourceEventBus<String> eventBus = new WebSourceEventBus<>(getWebViewHashCode(), color);
        EventBus.getDefault().post(eventBus, "web_dark_style");
    }

    @JavascriptInterface
    public void setLightStyle(Object dodata) {
        JSONObject object = transJson(dodata);
        if (object == null) {
            return;
        }
        final String color = object.optString("colorRes");
        WebSourceEventBus<String> eventBus = new WebSourceEventBus<>(getWebViewHashCode(), color);
        EventBus.getDefault().post(eventBus, "web_light_style");

    }

    @JavascriptInterface
    public void setObserveLifecycle(Object object) {
        JSONObject json = transJson(object);
        try {
            welfareCenterCallBack = json.optString("callback", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public Object jm(Object object) {
        JSONObject json = transJson(object);
        if (json != null) {
            JSONObject paramsJson = json.optJSONObject("param");
            if (paramsJson != null) {
                String paramsJsonString = paramsJson.toString();
                DataSign dataSign = new DataSign();
                N.getInstance().init("YOUR_SIGN_KEY");
                PostEntry postEntry = dataSign.encodePost(paramsJsonString);
                return "" + GsonUtils.Companion.toJsonString(postEntry);
            }
        }
        return "";
    }

    @JavascriptInterface
    public void setRightButton(Object object) {
        JSONObject json = transJson(object);
        try {
            String underlineText = json.optString("name", "");
            String strResource = json.optString("callBack", ""); //点击事件的标识符
            int resourceType = json.optInt("type", 0);
            String textColor = json.optString("textColor", "");
            String textColorBg = json.optString("bgColor", "");
            int status = json.optInt("iconType", 0);
            boolean isManager = json.optBoolean("isManager", false);
            String iconUrl = json.optString("iconUrl", "");
            Logger2.info(TAG, "setRightButton  json:" + json);
            final WebRightButtonEvent buttonEvent = new WebRightButtonEvent(textColor, textColorBg, underlineText, resourceType, status, iconUrl, isManager, strResource);
            final int hashCode = getWebViewHashCode();
            WebSourceEventBus<WebRightButtonEvent> eventBus = new WebSourceEventBus<>(hashCode, buttonEvent);
            EventBus.getDefault().post(eventBus, "web_right_button");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public boolean setCommunityOpenImgStatus(Object object) {
        JSONObject json = transJson(object);
        try {
            int isOpenImg = json.optInt("isOpen", 0);// 0 not open ,1 open img
            Logger2.info(TAG, "setCommunityOpenImgStatus: isOpen" + isOpenImg);
            EventBus.getDefault().post(isOpenImg, "refresh_community_img_open_status");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 设置游戏圈顶部悬浮距离
     *
     * @param object marginTop int 需要设置距离
     *               titleBarHeight int 实现悬浮标题距离
     */
    @JavascriptInterface
    public boolean setCommunityBarMarginTop(Object object) {
        // Both values default to 0 when absent and are posted together as one WebCommunitySpace.
        // It always returns true.
        JSONObject json = transJson(object);
        try {
            int marginTop = json.optInt("marginTop", 0);
            int titleBarHeight = json.optInt("titleBarHeight", 0);
            Logger2.info(TAG, "setCommunityBarMarginTop marginTop:" + marginTop + ",titleBarHeight:" + titleBarHeight);
            WebCommunitySpace communitySpace = new WebCommunitySpace(marginTop, titleBarHeight);
            EventBus.getDefault().post(communitySpace, "refresh_community_bar_top");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @JavascriptInterface
    public void switchGamerCircleTab(Object object) {
        JSONObject json = transJson(object);
        if (json == null) {
            return;
        }
        int type = json.optInt("type");
        EventBus.getDefault().post(type, "switch_circle_tab");
    }

    @JavascriptInterface
    public void ggsmd(Object args) {
        JSONObject json = transJson(args);
        if (json != null) {
            final String trackname = json.optString("md_name");//trackdevent name
            final String eventName = json.optString("eventname");
            final JSONObject params = json.optJSONObject("params");
            if (!TextUtils.isEmpty(trackname)) {
                TaskUtils.INSTANCE.post2(new Runnable() {
                    @Override
                    public void run() {
                        if (params != null) {
                            EventTracker.trackEventWithParams(eventName, params, trackname);
                        } else {
                            EventTracker.trackEvent(eventName, trackname);
                        }
                    }
                });
            } else {
                Logger2.log("JsApi", "ggsmd:_eventName is null");
            }
        }
    }

    @JavascriptInterface
    public void Success(Object args) {
        JSONObject json = transJson(args);
        try {
            int ret = json.optInt("ret");
            String ticket = json.optString("ticket");
            json.optString("appid");
            json.optString("bizState");
            String randstr = json.optString("randstr");
            VerifyMachineBean bean = new VerifyMachineBean(ticket, ret, randstr);
            EventBus.getDefault().post(bean, "verifymachine_result");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void Toast(Object args) {
        JSONObject json = transJson(args);
        if (json != null) {
            String text = json.optString("text");
            mActivity.runOnUiThread(() -> ToastUtils2.showToastWithContext(mActivity, "" + text));
        }
    }

    @JavascriptInterface
    public void jumpToGiftDetail(Object args) {
        JSONObject json = transJson(args);
        if (json != null) {
            int giftId = json.optInt("gift_id");
            GiftMainActivity.GiftMainLauncher.startWithGiftId(mActivity, giftId);
        }
    }

    @JavascriptInterface
    public void jumpToTikTokApp(Object args) {
        JSONObject json = transJson(args);
        try {
            final String jumpTiktokScheme = json.optString("jumpTiktokScheme", "");
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpTiktokScheme));
            mActivity.startActivity(intent);
        } catch (Exception e) {
            Toast toast = Toast.makeText(mActivity, "请您检查是否下载抖音app,如下载请手动打开~", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    @JavascriptInterface
    public Object clickGameDownload(Object args) {
        final JSONObject downloadStatus = new JSONObject();
        try {
            JSONObject jsonObject = transJson(args);
            int gameId = jsonObject.optInt("gameId", 0);
            String downloadUrl = jsonObject.optString("downloadUrl", "");
            String gameIcon = jsonObject.optString("gameIcon", "");
            String md5code = jsonObject.optString("md5code", "");
            String gameName = jsonObject.optString("gameName", "");
            String packageName = jsonObject.optString("packageName", "");
            int iPackageType = jsonObject.optInt("packageType", 0);// 游戏 0: 安卓游戏 1：IOS
            Boolean canPause = jsonObject.optInt("canPause", 0) == 1;// 是否可以暂停 1:是
            JSONObject json = jsonObject.optJSONObject("download_track");
            downloadTrackAppendInfo(json, "clickGameDownload", "clickGameDownload");
            // Every listed field is required. For example, a request without "md5code" returns
            // status 0 before any download state is touched.
            if (gameId == 0 || TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(gameIcon) || TextUtils.isEmpty(md5code) || TextUtils.isEmpty(gameName) || TextUtils.isEmpty(packageName)) {
                downloadStatus.put("status", 0);
                return downloadStatus;
            }

            if (!SessionUtils.isNetworkConnected(BTApp.getContext())) {
                ToastKit.showToastAsync("请检查网络状态");
                downloadStatus.put("status", 1);
                return downloadStatus;
            }


            //检查下载任务是否存在或者已经安装
            DownloadEntity downloadTask = DownloadTaskManager.getInstance(BTApp.getContext()).findByGameId(gameId);
            // No stored task means a first download. The entity is saved with this page's URL and
            // the "H5" source before the download starts.
            boolean firstDownload = downloadTask == null;

            if (firstDownload) {
                downloadTask = new DownloadEntity();
                downloadTask.setGameId(gameId);
                downloadTask.setUrl(downloadUrl);
                downloadTask.setIcon(gameIcon);
                downloadTask.setGameName(gameName);
                downloadTask.setStatus(0);
                downloadTask.setPackageType(iPackageType);
                downloadTask.setMd5(md5code);
                downloadTask.setPackageName(packageName);
                DownloadDao2.saveEntity(downloadTask, gameId, url, "H5", 0);
                postStartDownload(downloadTask);
                downloadStatus.put("status", 2);
            } else {
                // Launching wins over every other state. A task in status 3, or a package already
                // installed, starts the game.
                if (downloadTask.getStatus() == 3 || DownloadTaskManager.isPackageInstalled(BTApp.getContext(), packageName)) {
                    new LaunchGameHandler(BTApp.getContext()).process(downloadTask);
                    downloadStatus.put("status", 5);
                } else if (downloadTask.getStatus() == 2 && FileUtils.isFileExists(new java.io.File(downloadTask.getPath()))) {
                    new RemoveTaskHandler(BTApp.getContext()).process(downloadTask);
                    downloadStatus.put("status", 4);
                } else if (downloadTask.getStatus() == 1) {
                    // While downloading (status 1), "canPause" 1 pauses the task. Without it the
                    // download keeps running and status 2 is reported.
                    if (canPause) {
                        new PauseTaskHandler(BTApp.getContext()).process(downloadTask);
                        downloadStatus.put("status", 3);
                    } else {
                        downloadStatus.put("status", 2);
                    }
                } else {//继续下载
                    postStartDownload(downloadTask);
                    downloadStatus.put("status", 2);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return downloadStatus;
    }

    /**
     * Creates a fallback track when none exists and refreshes its URL. It then hands the entity to
     * DirectDownloadHandler and records the start in EventTracker. Both clickGameDownload and
     * getGameDownStatus start downloads through here.
     */
    private void postStartDownload(DownloadEntity downloadEntity) {
        if (downloadTrack == null) {
            downloadTrack = createDownloadTrack(null, "postStartDownload", "postStartDownload");
        }
        downloadTrack.withH5Url(url);
        new DirectDownloadHandler(mActivity, downloadTrack).process(downloadEntity);
        EventTracker.trackDownloadStart(downloadEntity, Constants2.appTag);
    }

    @JavascriptInterface
    public void getGameDownStatus(Object args) {
        JSONObject jsonObject = transJson(args);
        try {
            String params = jsonObject.optString("params");
            String gameDownStatusCallHandler = jsonObject.optString("callHandler");
            int actionType = jsonObject.optInt("actionType", 0);
            boolean checkPackageInstalledStatus = jsonObject.optInt("checkPackage", 0) == 1;
            JSONObject paramsJson = new JSONObject(params);
            int iGameId = paramsJson.optInt("gameId");
            String gameName = paramsJson.optString("gameName");
            String downloadUrl = paramsJson.optString("downloadUrl");
            String md5 = paramsJson.optString("md5code");
            String gameIcon = paramsJson.optString("gameIcon");
            String packageName = paramsJson.optString("packageName");
            int packageType = paramsJson.optInt("packageType", 0);//游戏 0: 安卓游戏 1：IOS
            JSONObject json = jsonObject.optJSONObject("download_track");
            downloadTrackAppendInfo(json, "clickGameDownload", "clickGameDownload");

            Logger2.log(TAG, " getGameDownStatus actionType = " + actionType + ",gameId:" + iGameId + ",md5:" + md5 + ",packageName:" + packageName + ",downloadUrl:" + downloadUrl + ",gameDownStatusCallHandler:" + gameDownStatusCallHandler);

            // Beyond the required fields, packageType 1 (iOS per the field's own comment) is
            // rejected, so only Android packages reach the download logic.
            if (iGameId == 0 || TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(gameIcon) || TextUtils.isEmpty(md5) || TextUtils.isEmpty(gameName) || packageType == 1 || TextUtils.isEmpty(packageName)) {//参数为空 停掉才下载逻辑
                return;
            }
            if (!SessionUtils.isNetworkConnected(BTApp.getContext())) {
                ToastKit.showToastAsync("请检查网络状态");
                return;
            }
            //检查下载任务是否存在或者已经安装
            DownloadEntity downloadTask = DownloadTaskManager.getInstance(BTApp.getContext()).findByGameId(iGameId);
            //注册游戏下载状态广播
            registerBroadcast(iGameId, gameDownStatusCallHandler);
            // The receiver is registered before the query returns, so later progress broadcasts
            // for this game reach the same handler.
            if (actionType == 0) {//查询下载状态
                callGameDownStatus(iGameId, packageName, downloadTask, checkPackageInstalledStatus);
                return;
            }

            boolean firstDownload = downloadTask == null;
            if (firstDownload) {
                downloadTask = new DownloadEntity();
                downloadTask.setGameId(iGameId);
                downloadTask.setUrl(downloadUrl);
                downloadTask.setIcon(gameIcon);
                downloadTask.setGameName(gameName);
                downloadTask.setStatus(0);
                downloadTask.setPackageType(packageType);
                downloadTask.setMd5(md5);
                downloadTask.setPackageName(packageName);
                // A new task is saved only when "downloadParams" is present. Otherwise the entity
                // exists only in memory until a handler persists it.
                final String channelParams = jsonObject.optString("downloadParams");
                if (StringUtils2.isNotEmpty(channelParams)) {
                    JSONObject channelJson = new JSONObject(channelParams);
                    int channelId = channelJson.optInt("event_id");
                    int channelSubType = channelJson.optInt("sub_type");
                    String channelEventType = channelJson.optString("event_type");
                    String channelEventName = channelJson.optString("event_name");
                    DownloadDao2.saveEntity(downloadTask, channelId, channelEventName, channelEventType, channelSubType);
                }
            }
            Logger2.log(TAG, " getGameDownStatus firstDown = " + firstDownload + " status = " + downloadTask.getStatus());
            switch (actionType) {
                // Status 0 and 5 start a fresh download, 7 resumes, 3 launches, 2 removes the
                // completed task, and 14 restarts for an update. Any other status leaves the task
                // as it is, but the status is still reported.
                case 1: {//下载安装状态处理
                    int status = downloadTask.getStatus();
                    switch (status) {
                        case 0:// 新的状态
                        case 5:// 错误状态
                            postStartDownload(downloadTask);
                            break;
                        case 7: //暂停状态
                            new StartTaskHandler(BTApp.getContext()).process(downloadTask);
                            break;
                        case 3://安装状态
                            new LaunchGameHandler(BTApp.getContext()).process(downloadTask);
                            break;
                        case 2://下载完成状态
                            new RemoveTaskHandler(BTApp.getContext()).process(downloadTask);
                            break;
                        case 14://检查更新
                            postStartDownload(downloadTask);
                            break;
                        default:
                            break;
                    }
                    break;
                }
                // Pausing applies only while the task is downloading (status 1). Otherwise this
                // action only reports the current status.
                case 2://暂停下载处理
                    if (downloadTask.getStatus() == 1) {
                        new PauseTaskHandler(BTApp.getContext()).process(downloadTask);
                    }
                    break;
                default:
                    break;
            }
            callGameDownStatus(iGameId, packageName, downloadTask, checkPackageInstalledStatus);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //注册游戏下载状态广播
    private void registerBroadcast(int iGameId, String downStatusCallHandler) {
        // Ignores calls without a game id or handler. A repeated game id replaces its handler. One
        // receiver serves all games, and it is released in unregister().
        if (iGameId == 0 || StringUtils2.isEmpty(downStatusCallHandler)) {
            return;
        }
        if (mDownloadGameMap == null) {
            mDownloadGameMap = new HashMap<>();
        }
        mDownloadGameMap.put(iGameId, downStatusCallHandler);

        if (mDownloadBroadcastReceiver == null) {
            mDownloadBroadcastReceiver = new DownloadBroadcastReceiver(mActivity) {
                @Override
                public void onReceiveDownloader(DownloadEntity downloadTask) {
                    Logger2.log(TAG, " onReceiveDownloader downloadTask = " + downloadTask.toString());
                    // Broadcasts for games no page asked about are dropped. The installed-package
                    // check is always on here, so installing a game turns its status to 5.
                    if (mDownloadGameMap.containsKey(downloadTask.getGameId())) {
                        callGameDownStatus(downloadTask.getGameId(), downloadTask.getPackageName(), downloadTask, true);
                    }
                }

                @Override
                public void onReceiveDeleteTask(int gameId, String downloadUrl) {
                }
            };
            mDownloadBroadcastReceiver.registerReceiver();
        }
    }

    /**
     * Translates a task into the page's status and progress. Defaults are status 2 and progress
     * 100. Installed gives 5; task status 3 gives 5; status 2 with the file present gives 4;
     * status 1 or 6 stays 2; 7 gives 3. Anything else, or no task, gives 1. It returns silently
     * when the game has no registered handler.
     */
    private void callGameDownStatus(int iGameId, String packageName, DownloadEntity downloadTask, boolean checkPackageInstalledStatus) {
        if (mDownloadGameMap == null) {
            return;
        }
        if (!mDownloadGameMap.containsKey(iGameId)) {
            return;
        }
        String downStatusCallHandler = mDownloadGameMap.get(iGameId);
        if (!StringUtils2.isNotEmpty(downStatusCallHandler)) {
            return;
        }
        int status = 2;
        long progress = 100L;
        long currentProgress = 0L;
        if (StringUtils2.isNotEmpty(packageName) && checkPackageInstalledStatus && DownloadTaskManager.isPackageInstalled(BTApp.getContext(), packageName)) {//已经安装
            progress = currentProgress;
            status = 5;
        } else if (downloadTask != null) {
            if (downloadTask.getTotal() != 0L) {
                // Percentage as integer math. For example, offset 250 of total 1000 gives 25. A
                // zero total leaves 0 instead of dividing by zero.
                currentProgress = downloadTask.getOffset() * 100L / downloadTask.getTotal();
            }
            if (downloadTask.getStatus() == 3) {
                progress = currentProgress;
                status = 5;
            } else if (downloadTask.getStatus() == 2 && FileUtils.isFileExists(new java.io.File(downloadTask.getPath()))) {//游戏已下载完成
                status = 4;
            } else if (downloadTask.getStatus() == 1 || downloadTask.getStatus() == 6) {
                progress = currentProgress;
            } else if (downloadTask.getStatus() == 7) {
                progress = currentProgress;
                status = 3;
            } else {
                progress = currentProgress;
                status = 1;
            }
        } else {//游戏未下载
            progress = currentProgress;
            status = 1;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("status", status);
            object.put("gameId", iGameId);
            object.put("progress", progress);
            Logger2.log(TAG, " callGameDownStatus object = " + object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDWebView.callHandler(downStatusCallHandler, new Object[]{object}, null);
    }

    public String saveImageToGalleryMethod = "";

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void saveImageToGallery(Object object) {
        JSONObject jsonObject = transJson(object);
        Logger2.log(TAG, "json = " + jsonObject.toString());
        final String imageUri = jsonObject.optString("url");
        saveImageToGalleryMethod = jsonObject.optString("callHandler");
        final JSONObject resultJson = new JSONObject();
        // The array wraps the same resultJson each path mutates, so every callHandler sends the
        // latest saveState.
        final Object[] objects = new Object[]{resultJson};
        Observable.just(new Object()).observeOn(AndroidSchedulers.mainThread()).flatMapSingle(o -> new RxPermissions(mActivity).request("android.permission.WRITE_EXTERNAL_STORAGE").single(Boolean.FALSE).map(granted -> {
            // On denial the page is told 0 here, and the filter below then ends the chain without
            // reaching the subscriber.
            if (!granted) {
                ToastUtils2.showToastWithContext(mActivity, "获取权限失败");
                resultJson.put("saveState", 0);
                mDWebView.callHandler(saveImageToGalleryMethod, objects, null);
            }
            return granted;
        })).filter(granted -> granted).observeOn(Schedulers.io()).map(aBoolean -> (File) Glide.with(mActivity).downloadOnly().load(imageUri).submit().get()).map(file -> {
            String newName;
            int suffix_pos = imageUri.lastIndexOf(".");
            int cache_suffix_pos = file.getName().lastIndexOf(".");
            // The cache file keeps its own name when either the URL or the cached name has no dot,
            // or the URL ends with a dot.
            if (suffix_pos == -1 || cache_suffix_pos == -1) {
                return file;
            }

            String suffix = imageUri.substring(suffix_pos + 1);
            if (TextUtils.isEmpty(suffix)) {
                return file;
            }
            // Replaces the cache file's extension with the URL's. For example, URL ".../a.png" and
            // cache file "abc.0" give "abc.png". A failed delete or rename keeps the original
            // file.
            newName = file.getName().substring(0, cache_suffix_pos + 1) + suffix;
            File suffixFile = new File(file.getParentFile(), newName);
            if (suffixFile.exists()) {
                if (!suffixFile.delete()) {
                    return file;
                }
            }
            boolean close = !file.renameTo(suffixFile);
            if (!close) {
                file = suffixFile;
            }
            return file;
        }).map(file -> ImageSaveUtils.Companion.getInstance().saveImageToMediaStore(mActivity, file)).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            resultJson.put("saveState", (aBoolean ? 1 : 0));
            mDWebView.callHandler(saveImageToGalleryMethod, objects, null);
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtils2.showToastWithContext(mActivity, throwable.toString());
            resultJson.put("saveState", 0);
            mDWebView.callHandler(saveImageToGalleryMethod, objects, null);
        });
    }

    public String shareTypeShareMethod = "";

    public String h5WeiXinShareMethod = "";

    /**
     * Sends {"shareType": n} to the handler saved by callShareDialog, once, then clears it.
     */
    private void shareTypeResult(int shareType) {
        if (!TextUtils.isEmpty(shareTypeShareMethod)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shareType", shareType);
                mDWebView.callHandler(shareTypeShareMethod, new Object[]{jsonObject}, null);
                shareTypeShareMethod = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "h5_weixin_share_result")
    private void h5WeixinShareResult(boolean isShareSuccess) {
        if (!TextUtils.isEmpty(h5WeiXinShareMethod)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shareResult", isShareSuccess);
                mDWebView.callHandler(h5WeiXinShareMethod, new Object[]{jsonObject}, null);
                h5WeiXinShareMethod = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void launchImageReader(Object object) {
        JSONObject jsonObject = transJson(object);
        if (jsonObject == null) {
            return;
        }
        try {
            int position = jsonObject.optInt("position");
            JSONArray jsonArray = jsonObject.getJSONArray("imageList");
            final String jsonCommunityParams = jsonObject.optString("jsonCommunityParams");
            List<String> imageList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                Object url = jsonArray.get(i);
                if (url instanceof String && !TextUtils.isEmpty((String) url)) {
                    imageList.add((String) url);
                }
            }

            if (imageList.size() > 0) {
                if (jsonCommunityParams != null && jsonCommunityParams.length() > 0) {
                    CommunitySourceType communitySourceType = GsonUtils.Companion.fromJson(jsonCommunityParams, CommunitySourceType.class);
                    ImageReaderActivity.launchImagerReader(mActivity, position, imageList, communitySourceType);

                } else {
                    ImageReaderActivity.launchImagerReader(mActivity, position, imageList, null);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @JavascriptInterface
    public void setWelfarePager(Object object) {
        JSONObject jsonObject = transJson(object);
        if (jsonObject == null) {
            return;
        }
        Constants2.modeThrows = jsonObject.optInt("tab");
    }

    public String tikTokResultClack = "";

    //开启抖音授权
    //{"tiktokCallback":""}
    @JavascriptInterface
    public void openTikTok(Object object) {
        // Stores the page handler before asking Douyin for authorization with the
        // "user_info,fans.check" scope. The result comes back through the "tiktok_result_callback"
        // event.
        JSONObject jsonObject = transJson(object);
        try {
            tikTokResultClack = jsonObject.optString("tiktokCallback", "");
            if (mActivity != null) {
                DouYinOpenApi tikTokAuthorizer = DouYinOpenApiFactory.create(mActivity);
                Authorization.Request request = new Authorization.Request();
                request.scope = "user_info,fans.check";
                request.callerLocalEntry = tiktokResultActivity;
                tikTokAuthorizer.authorize(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "tiktok_result_callback")
    private void tikTokResult(String authCode) {
        Logger2.log(TAG, "抖音回调,authCode=" + authCode);
        if (!TextUtils.isEmpty(tikTokResultClack)) {
            mDWebView.callHandler(tikTokResultClack, new Object[]{authCode}, null);
        }
    }

    public String gmsqk = "";

    @Subscriber(mode = ThreadMode.MAIN, tag = "buymoneycardsucc")
    private void onBuyMoneyCardSucceeded(String type) {
        if (!TextUtils.isEmpty(gmsqk)) {
            mDWebView.callHandler(gmsqk, null, null);
            gmsqk = "";
        }
    }

    public String callCancelHandler = "";

    /**
     * Intended for the host when login is abandoned. It fires the cancel handler from redirectPage
     * only if there is still no valid token, then clears it.
     */
    public void cancelLogin() {
        if (StringUtils2.isNotEmpty(callCancelHandler) && !UserManager.Companion.getInstance().hasValidToken()) {
            onCall(callCancelHandler);
            callCancelHandler = "";
        }
    }

    public String openImgMaskCallMethod = "";

    /**
     * Host hook that replaces closeWebView's default back-or-finish behaviour.
     */
    public interface CloseWeb {
        void close();

    }

    /**
     * Receives image-upload limits and counts from setUploadImgParams: type 0 sets the maximum,
     * type 1 reports successes.
     */
    public interface UploadImgListen {
        void setMaxLoadImgSize(int size);

        void uploadImgSuccessSize(int size);
    }

    public String welfareCenterCallBack = "";

    @JavascriptInterface
    public void openWikiWebPage(Object object) {

        baseOpenWikiWeb(object, 0);

    }

    @JavascriptInterface
    public void openNimWikiWebPage(Object object) {

        baseOpenWikiWeb(object, 1);

    }

    /**
     * Updates the shared WikiPostData from the "params" JSON string, then always opens the page:
     * as a WebDialog for type 1 or as a WikiWebActivity otherwise. Parse errors are only logged.
     * If one happens before the track is built, the page opens with a null track.
     */
    private void baseOpenWikiWeb(Object object, int type) {
        JSONObject jsonObject = transJson(object);
        if (jsonObject != null) {
            String url = jsonObject.optString("url");
            String key = jsonObject.optString("key");
            String params = jsonObject.optString("params");
            final JSONObject pathJson = jsonObject.optJSONObject("download_track");
            TrackData track = null;
            try {
                JSONObject dataJson = transJson(params);
                Logger2.log(TAG, "dataJson:" + dataJson.toString());
                String baikeId = dataJson.optString("contentcard_id");
                String gameId = dataJson.optString("game_ID");
                String baikeName = dataJson.optString("contentcard_name");
                String gameName = dataJson.optString("game_name");
                track = createDownloadTrack(pathJson, "openWikiWebPage", "openWikiWebPage");
                if (gameId != null) {
                    WikiPostData wikiPostData = NimManager.Companion.getInstance().getWikiPostData();
                    // The game is replaced only when a non-empty id differs from the stored one.
                    // The title and card id are written every time, and an empty card id becomes
                    // 0.
                    if (!gameId.equals(String.valueOf(wikiPostData.getGameId())) && !gameId.isEmpty()) {
                        wikiPostData.setGameName(gameName == null ? "" : gameName);
                        wikiPostData.setGameId(Integer.valueOf(gameId));
                    }
                    wikiPostData.setBaikeTitle(baikeName);
                    if (baikeId != null) {
                        wikiPostData.setBaikeId(baikeId.isEmpty() ? 0 : Integer.valueOf(baikeId));
                    }
                }
                Logger2.log(TAG, baikeId + " " + gameId + " " + baikeName + " " + gameName);
            } catch (Exception e) {
                Logger2.log("JSE", e.toString());
            } finally {
                // The finally block guarantees the page opens even when a non-numeric id makes
                // Integer.valueOf throw.
                if (type == 1) {
                    WebDialog.show(mActivity, url, key, params, track);
                } else {
                    WikiWebActivity.jump(mActivity, false, url, key, params, track);

                }
            }


        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "reload_welfare_center")
    private void reloadWelfareCenter(String type) {
        if (!TextUtils.isEmpty(welfareCenterCallBack)) {
            mDWebView.callHandler(welfareCenterCallBack, null, null);
        }
    }

    @JavascriptInterface
    public void setWelfareOnPauseCallback(Object object) {
        JSONObject json = transJson(object);
        try {
            welfareOnPauseCallBack = json.optString("callback", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String welfareOnPauseCallBack = "";

    @Subscriber(mode = ThreadMode.MAIN, tag = "welfare_pager_onpause")
    private void wefaleOnPauseToJs(String type) {
        if (!TextUtils.isEmpty(welfareOnPauseCallBack)) {
            mDWebView.callHandler(welfareOnPauseCallBack, null, null);
        }
    }

    @JavascriptInterface
    public void setWelfareOnResumeCallback(Object object) {
        JSONObject json = transJson(object);
        try {
            welfareOnResumeCallBack = json.optString("callback", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String welfareOnResumeCallBack = "";

    @Subscriber(mode = ThreadMode.MAIN, tag = "welfare_pager_onresume")
    private void wefaleOnResumeToJs(String type) {
        if (!TextUtils.isEmpty(welfareOnResumeCallBack)) {
            mDWebView.callHandler(welfareOnResumeCallBack, null, null);
        }
    }

    @JavascriptInterface
    public void wechatPay(Object object) {
        JSONObject jsonObject = transJson(object);
        if (jsonObject != null) {

            final String url = jsonObject.optString("url");
            PayWeChatActivity.Companion.jump(mActivity, url, "");

        }
    }

    @JavascriptInterface
    public boolean addCalendar(Object object) {
        JSONObject jsonObject = transJson(object);
        try {
            if (!SessionUtils.ensureLogin(mActivity)) {
                return false;
            }
            final int gameId = jsonObject.optInt("gameId");
            final String gameName = jsonObject.optString("gameName");
            final long startTime = Long.parseLong(jsonObject.optString("startTime"));
            // The event gets a fixed 60000 span. For example, startTime 1000000 gives endTime
            // 1060000.
            final long endTime = startTime + 60000L;
            final String title = jsonObject.optString("title");
            final String desc = jsonObject.optString("desc");
            TaskUtils.INSTANCE.post2(() -> {
                CalendarBean calendarBean = new CalendarBean(gameId, startTime, endTime, title, desc, gameName);
                ReserveGameCalendarTipDialog reserveGameCalendarTipDialog = new ReserveGameCalendarTipDialog((AppCompatActivity) mActivity, calendarBean);
                reserveGameCalendarTipDialog.show();
                VdsAgent.showDialog(reserveGameCalendarTipDialog);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @JavascriptInterface
    public void setUploadImgParams(Object object) {
        try {
            if (mUploadImgListen != null) {
                JSONObject jsonObject = transJson(object);
                int type = jsonObject.optInt("type");
                int imgCount = jsonObject.optInt("number");
                Logger2.info(TAG, "setUploadImgParams type:" + type + ",imgCount:" + imgCount);
                switch (type) {
                    case 0: //set max img size
                        mUploadImgListen.setMaxLoadImgSize(imgCount);
                        break;
                    case 1:
                        mUploadImgListen.uploadImgSuccessSize(imgCount);
                        break;
                    default:
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WeakReference<WebOnScroll> webReference;

    /**
     * Weak reference, so scrollWeb stops calling the listener once its owner is collected.
     */
    public void setWebOnScroll(WebOnScroll onScroll) {
        webReference = new WeakReference<>(onScroll);
    }

    @JavascriptInterface
    public void updateScrollStatus(Object object) {
        try {
            JSONObject jsonObject = transJson(object);
            boolean enable = jsonObject.optBoolean("enable", true);
            EventBus.getDefault().post(enable, "web_scroll_status");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setWebTotalScrollYCallBack(FullScreenCallBack scrollYCallBack) {
        webTotalScrollYCallBack = scrollYCallBack;
    }

    @JavascriptInterface
    public void setReplierMuteStatus(Object object) {
        JSONObject jsonObject = transJson(object);
        if (jsonObject == null) {
            return;
        }
        final String replyId = jsonObject.optString("replyId");
        if (TextUtils.isEmpty(replyId)) {
            return;
        }
        final boolean isMuted = jsonObject.optInt("type") == 1;
        CommunityMuteHelper.INSTANCE.applyMute((AppCompatActivity) mActivity, replyId, isMuted);
    }

    /**
     * Central parser for bridge arguments. It uses toString(), so a JSON string and an object both
     * work. It returns null for null input or invalid JSON, and callers either check for null or
     * rely on their own try block.
     */
    public JSONObject transJson(Object object) {
        if (object == null) {
            return null;
        }
        String json = object.toString();
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
