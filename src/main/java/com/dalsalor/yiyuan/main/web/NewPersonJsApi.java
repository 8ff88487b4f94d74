/*
 * Bridges a DWebView page and native app events. addJavascriptObject registers an instance under
 * the "1Yuan" namespace, and JS handler names kept in fields are later invoked from native code.
 * The EventBus subscribers call the stored handler when their tag arrives; the login, topic,
 * recharge, money-card, real-name, phone and WeChat-share handlers are then cleared, while the
 * welfare-center and focus-game handlers stay set and fire on every event. Download status reaches
 * the page through a gameId-to-handler map fed by one lazily registered broadcast receiver, and
 * download tracking data is built lazily and merged with page-supplied source fields.
 */
package com.dalsalor.yiyuan.main.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.collect.BaseCollectBean;
import com.dalsalor.yiyuan.bean.homePopover.HomeWindowCallback;
import com.dalsalor.yiyuan.bean.init.EmptyBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.callback.WebOnScroll;
import com.dalsalor.yiyuan.main.web.viewmodel.WebViewVM;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import qsch.qtech.qtech.user.FileUtils;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import sdk.core.common.module.download.handler.DirectDownloadHandler;
import app.core.common.helper.DataUploader;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.EventTracker;

import wendu.dsbridge.DWebView;

public class NewPersonJsApi extends JsApi {
    public static final String TAG = "WebInterface";

    /**
     * Handler name invoked once after real-name verification; an empty value means nothing is
     * pending, since the subscriber checks isEmpty before calling.
     */
    public String realnamecall = "";
    /**
     * Receives the handler name from openHomeFullWindow; while null, that JS call does nothing.
     */
    public HomeWindowCallback mHomeWindowCallback;
    /**
     * Unlike the one-shot handler fields, this and focusGameCallBack are never cleared here, so
     * each matching event calls them again.
     */
    public String welfareCenterCallBack = "";
    public String focusGameCallBack = "";
    //h5微信分享
    public String h5WeiXinShareMethod = "";

    /**
     * Tracking record reused across downloads: created on first need by postStartDownload or
     * downloadTrackAppendInfo, and after that only patched.
     */
    public TrackData downloadTrack;
    public WebViewVM mWebViewVM;

    public NewPersonJsApi(Activity activity, DWebView mDWebView, TrackData trackData) {
        super(activity, mDWebView, trackData);
    }

    /**
     * Double-checked lazy creation under this instance's lock. The provider scopes the view model
     * to the activity, so repeated calls return the same instance; mActivity must be an
     * AppCompatActivity.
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

    /**
     * 添加JS接口对象
     *
     * @param mDWebView  webview
     * @param activity   activity
     * @param trackData  埋点参数
     */
    public static NewPersonJsApi addJavascriptObject(DWebView mDWebView, Activity activity, TrackData trackData) {
        NewPersonJsApi jsApi = new NewPersonJsApi(activity, mDWebView, trackData);
        // Page scripts reach the @JavascriptInterface methods of this object through the "1Yuan"
        // namespace.
        mDWebView.addJavascriptObject(jsApi, "1Yuan");
        return jsApi;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "Empty")
    private void onEmptyEvent(EmptyBean eventBean) {

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void loginSuccess(UserData userData) {
        // A null UserData leaves callMethod set, so the page callback stays pending until a login
        // event that carries data.
        if (userData != null && !TextUtils.isEmpty(callMethod)) {
            mDWebView.callHandler(callMethod, null, null);
            callMethod = "";
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "gamecollecttopicfinish")
    private void gamecollecttopicfinish(String message) {
        if (!TextUtils.isEmpty(zty_method)) {
            mDWebView.callHandler(zty_method, null, null);
            zty_method = "";
        }
    }

    /**
     * 刷新福利中心
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "reload_welfare_center")
    private void reloadWelfareCenter(String message) {
        if (!TextUtils.isEmpty(welfareCenterCallBack)) {
            mDWebView.callHandler(welfareCenterCallBack, null, null);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "reload_focus_game")
    private void reloadFocusGame(String message) {
        if (!TextUtils.isEmpty(focusGameCallBack)) {
            mDWebView.callHandler(focusGameCallBack, null, null);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ttb_recharge_change")
    private void ttb_recharge_change(String changeType) {
        if (!TextUtils.isEmpty(bbt_change_jshandl)) {
            mDWebView.callHandler(bbt_change_jshandl, null, null);
            bbt_change_jshandl = "";
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "buymoneycardsucc")
    private void buymoneycardsucc(String method) {
        if (!TextUtils.isEmpty(gmsqk)) {
            mDWebView.callHandler(gmsqk, null, null);
            gmsqk = "";
        }
    }

    /**
     * 实名认证成功
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "change_realname")
    private void onRealNameChanged(String method) {
        if (!TextUtils.isEmpty(realnamecall)) {
            mDWebView.callHandler(realnamecall, null, null);
            realnamecall = "";
        }
    }

    /**
     * 绑定手机成功
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "change_phone")
    private void buymoneyc123ardsucc(String method){
        if (!TextUtils.isEmpty(bindphone)) {
            mDWebView.callHandler(bindphone, null, null);
            bindphone = "";
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void openHomeFullWindow(Object object) {
        // A null result from transJson skips the call; if the JSON lacks callHandler, optString
        // gives an empty string and that empty name is still passed on.
        JSONObject jsonObject = transJson(object);
        if (null != mHomeWindowCallback && null != jsonObject) {
            String callHandler = jsonObject.optString("callHandler");
            mHomeWindowCallback.h5LoadFinish(callHandler);
        }
    }

    /**
     * 把指定游戏的下载状态回调给H5
     *
     * @param gameId      游戏ID
     * @param packageName 包名
     * @param downloadTask 下载任务
     */
    private void callGameDownStatus(int gameId, String packageName, DownloadEntity downloadTask) {
        // Only games registered through registerBroadcast are reported; anything else returns
        // without calling the page.
        if (null == mDownloadGameMap) {
            return;
        }
        if (!mDownloadGameMap.containsKey(gameId)) {
            return;
        }
        String functionName = mDownloadGameMap.get(gameId);
        if (StringUtils2.isNotEmpty(functionName)) {
            // Codes sent to the page: 1 not downloaded, 2 downloading, 3 paused, 4 downloaded, 5
            // installed.
            int status = 1; //未下载
            long progress = 0L;
            // 包名对应的游戏已安装
            if (StringUtils2.isNotEmpty(packageName) && DownloadTaskManager.isPackageInstalled(BTApp.getContext(), packageName)) {
                status = 5; //已安装
            } else {
                if (downloadTask != null) {
                    // Integer percentage, guarded against a zero total. Example: offset 350 and
                    // total 1000 give 350*100/1000 = 35.
                    if (downloadTask.getTotal() != 0) {
                        progress = downloadTask.getOffset() * 100 / downloadTask.getTotal();
                    }
                    // Task status 3 maps to installed, 2 with its file present to downloaded at
                    // 100, 1 or 6 to downloading and 7 to paused. A status-2 task whose file is
                    // missing falls through to not downloaded but keeps its computed progress.
                    if (downloadTask.getStatus() == 3) {
                        status = 5; //已安装
                    } else if (downloadTask.getStatus() == 2 && FileUtils.isFileExists(new java.io.File(downloadTask.getPath()))) {
                        progress = 100;
                        status = 4; //已下载
                    } else if (downloadTask.getStatus() == 1 || downloadTask.getStatus() == 6) {
                        status = 2; //下载中
                    } else if (downloadTask.getStatus() == 7) {
                        status = 3; //暂停
                    } else {
                        status = 1; //未下载
                    }
                }
            }
            Object[] args = new Object[1];
            JSONObject object = new JSONObject();

            // If a put throws, args[0] stays null and the handler is still called with that null
            // argument.
            try {
                object.put("status", status); //状态
                object.put("gameId", gameId); //游戏id
                object.put("progress", progress); //进度

                args[0] = object;
                Logger2.log(TAG, " callGameDownStatus object = " + object);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mDWebView.callHandler(functionName, args, null);
        }
    }

    /**
     * 监听下载状态返回回调
     *
     * @param gameId       游戏ID
     * @param callbackName 回调方法名
     */
    private void registerBroadcast(int gameId, String callbackName) {
        // A gameId of 0 or an empty handler name registers nothing; registering a gameId again
        // replaces its handler.
        if (gameId == 0 || StringUtils2.isEmpty(callbackName)) {
            return;
        }
        if (mDownloadGameMap == null) {
            mDownloadGameMap = new HashMap<Integer, String>();
        }
        // key是gameId，value是回调方法名
        mDownloadGameMap.put(gameId, callbackName);
        // One receiver serves every registered game; it is created and registered only on the
        // first successful registration.
        if (mDownloadBroadcastReceiver == null) {
            mDownloadBroadcastReceiver = new DownloadBroadcastReceiver(mActivity) {
                @Override
                public void onReceiveDeleteTask(int gameId, String packageName) {
                }

                @Override
                public void onReceiveDownloader(final DownloadEntity downloadTask) {
                    Logger2.log(TAG, " onReceiveDownloader downloadTask = " + downloadTask.toString());
                    // Filters broadcasts down to registered games before building the status
                    // payload.
                    if (mDownloadGameMap.containsKey(downloadTask.getGameId())) {
                        callGameDownStatus(downloadTask.getGameId(), downloadTask.getPackageName(), downloadTask);
                    }
                }
            };
            mDownloadBroadcastReceiver.registerReceiver();
        }
    }

    /**
     * 返回进入房间结果
     *
     * @param result
     */
    private void enterRoomResult(int result) {
        // The handler is cleared only after a successful call, so a JSONException leaves it
        // pending for the next result.
        if (!TextUtils.isEmpty(enterRoomHandle)) {
            Object[] args = new Object[1];
            try {
                JSONObject object = new JSONObject();

                object.put("enterRoomResult", result); //进入直播间结果

                args[0] = object;
                mDWebView.callHandler(enterRoomHandle, args, null);
                enterRoomHandle = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上报平台行为数据
     *
     * @param object  json字符串
     */
    private void postPlatformPoint(String object) {
        // The page's JSON string is wrapped with the base parameters before upload; the first
        // uploader argument is passed as null.
        DataUploader.INSTANCE.uploadData(null, BaseCollectBean.Companion.getPostWithBaseParams(object));
    }

    /**
     * 开始下载游戏
     *
     * @param downloadBean 下载任务
     */
    private void postStartDownload(DownloadEntity downloadBean) {
        // Without earlier page-supplied tracking, a default record is made with source "H5页面" and
        // postStartDownload as both second-level source and name.
        if (downloadTrack == null) {
            downloadTrack = createDownloadTrack(null, "postStartDownload", "postStartDownload");
        }
        // The current url is applied again on each start, even when downloadTrack already existed.
        downloadTrack.withH5Url(url);
        new DirectDownloadHandler(mActivity, downloadTrack).process(downloadBean);
        EventTracker.trackStartDownload(downloadBean, Constants2.appTag);
    }

    /**
     * 创建游戏下载的埋点信息
     */
    private TrackData createDownloadTrack(JSONObject jsonObject, String load_source_2, String load_source_2_name) {
        // Without JSON, the arguments supply the second-level source and name, and the first-level
        // source is fixed.
        if (jsonObject == null) {
            TrackData td = TrackData.createTrackData("H5页面", load_source_2);
            td.withName(load_source_2_name);
            td.withH5Url(url);
            return td;
        }
        // With JSON present, both string arguments are ignored. Missing keys become empty strings
        // or an index of 0, unlike downloadTrackAppendInfo, which skips missing values.
        TrackData td = TrackData.createTrackData(jsonObject.optString("load_source_1"), jsonObject.optString("load_source_2"));
        td.withName(jsonObject.optString("load_source_2_name"));
        td.withId(jsonObject.optString("load_source_2_id"));
        td.withType(jsonObject.optString("load_source_2_type"));
        td.withIndex(jsonObject.optInt("load_source_3"));
        td.withH5Url(url);
        return td;
    }

    /**
     * 添加游戏下载的来源名称等参数
     */
    private void downloadTrackAppendInfo(JSONObject jsonObject, String load_source_2, String load_source_2_name) {
        if (jsonObject == null) {
            return;
        }
        // The first call builds the record from the JSON; later calls overwrite only the fields
        // the JSON supplies with non-empty values.
        if (downloadTrack == null) {
            downloadTrack = createDownloadTrack(jsonObject, load_source_2, load_source_2_name);
        } else {
            String sourceName = jsonObject.optString("load_source_2_name");
            if (!TextUtils.isEmpty(sourceName)) {
                downloadTrack.withName(sourceName);
            }
            String sourceId = jsonObject.optString("load_source_2_id");
            if (!TextUtils.isEmpty(sourceId)) {
                downloadTrack.withId(sourceId);
            }
            String sourceType = jsonObject.optString("load_source_2_type");
            if (!TextUtils.isEmpty(sourceType)) {
                downloadTrack.withType(sourceType);
            }
            // The -1 default separates a missing index from a real 0: {"load_source_3":0} sets
            // index 0, while an absent key keeps the old index.
            int index = jsonObject.optInt("load_source_3", -1);
            if (index != -1) {
                downloadTrack.withIndex(index);
            }
        }
    }

    /**
     * 设置Home全屏窗口监听
     */
    public void setHomeWindowCallback(HomeWindowCallback homeWindowCallback) {
        mHomeWindowCallback = homeWindowCallback;
    }

    /**
     * H5微信分享回调
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "h5_weixin_share_result")
    private void h5WeixinShareResult(boolean shareResult) {
        //微信分享回调
        if (!TextUtils.isEmpty(h5WeiXinShareMethod)) {
            // Same one-shot rule as enterRoomResult: the handler is cleared only after the result
            // has been sent.
            Object[] args = new Object[1];
            try {
                JSONObject object = new JSONObject();
                object.put("shareResult", shareResult); //分享结果

                args[0] = object;
                mDWebView.callHandler(h5WeiXinShareMethod, args, null);
                h5WeiXinShareMethod = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回分享类型
     *
     * @param shareType 分享类型
     */
    private void shareTypeResult(int shareType) {
        if (!TextUtils.isEmpty(shareTypeShareMethod)) {
            // The page receives {"shareType": n}, and the handler is cleared after one successful
            // call, as in h5WeixinShareResult.
            Object[] args = new Object[1];
            try {
                JSONObject object = new JSONObject();
                object.put("shareType", shareType); //分享类型

                args[0] = object;
                mDWebView.callHandler(shareTypeShareMethod, args, null);
                shareTypeShareMethod = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setWebOnScroll(WebOnScroll webOnScroll) {
        super.setWebOnScroll(webOnScroll);
    }

}
