/*
 * Runs cloud sessions through AppConfig2. startZennoRio checks login, requestToken fetches an app
 * token over HTTP, startWithAuth checks real-name auth and asks CloudLauncher for a CloudBean, and
 * startCloudSdk connects with that bean. startCloudSdk also keeps the bean in cloudBeans by device
 * id and persists a CloudScreenBean. launchCloud later reopens a device: resumeCloud works from
 * the in-memory bean, restoreCloud from screenBeans or the persisted JSON, and both end in
 * launchSdk.
 */
package qsch.qtech.qtech.case_.cloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.cloud.CloudBean;
import com.dalsalor.yiyuan.bean.cloud.ZennoRioBean;
import com.dalsalor.yiyuan.bean.cloud.CloudScreenBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.zallevan.client.utils.Utils;
import com.dalsalor.yiyuan.utils.cloud.CloudMessageListener;
import com.sq.sdk.zennorio.CloudType;
import com.sq.sdk.zennorio.ICloudSdkApi;
import com.sq.sdk.zennorio.SdkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cloud.torteren.session.AppConfig2;
import cloud.torteren.session.CloudPhoneConfig;
import cloud.torteren.session.EventHandler;
import cloud.torteren.session.StatusListener;
import qsch.qtech.qtech.qech.final_.ExitCallback;
import qsch.qtech.qtech.qech.final_.ResultCallback;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.sq.analytics.ToastUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CloudManager {
    /**
     * Keyed by device id. startCloudSdk fills it, launchCloud and resumeCloud read it, and reset
     * clears it.
     */
    public final HashMap<String, CloudBean> cloudBeans;
    /**
     * restoreCloud looks up a device here first and reads the persisted JSON only on a miss.
     */
    public final HashMap<String, CloudScreenBean> screenBeans;
    /**
     * restoreCloud reuses and rewires a listener found here, and builds a new one only when none
     * is found.
     */
    public final HashMap<String, CloudMessageListener> listeners;
    public CloudManager() {
        cloudBeans = new HashMap<>();
        screenBeans = new HashMap<>();
        listeners = new HashMap<>();
        // The engine's calls (stop -> terminate) log through Logs, so its logger is set up with the manager.
        Utils.initBSLog();
    }
    /**
     * Volatile for the double-checked getInstance; reset sets it back to null, so the next call
     * builds fresh maps.
     */
    public static volatile CloudManager instance;

    public static CloudManager getInstance() {
        if (instance == null) {
            synchronized (CloudManager.class) {
                if (instance == null) {
                    instance = new CloudManager();
                }
            }
        }
        return instance;
    }

    /**
     * A bean still in memory for this device means the session can be resumed directly. Otherwise
     * the start info has to be rebuilt from saved data.
     */
    public void launchCloud(String s, ResultCallback resultCallback) {
        CloudBean cloudBean = cloudBeans.get(s);
        if (cloudBean != null) {
            resumeCloud(s);
        } else {
            restoreCloud(s, resultCallback);
        }
    }

    /**
     * The listener returns false from handleResult and ignores errors, so SDK status is not acted
     * on here.
     */
    public void initSdk(Context context) {
        SdkConfig.Builder build = new SdkConfig.Builder(SdkConfig.CloudEnv.SQC);
        build.setAutoReconnect(true);
        build.setStretchEnabled(true);
        build.setAudioEnabled(true);
        build.setLocalMode(false);
        build.setCloudType(CloudType.CLOUD_TYPE_APP);
        build.setListener(new StatusListener() {
            @Override
            public boolean handleResult(int code, String message) {
                return false;
            }
            @Override
            public void onError(int code, String message) {
            }
        });
        SdkConfig config = build.build();
        AppConfig2.getInstance().setup(context, config);
    }

    /**
     * The stored value is a JSON object with one key, the device id, whose value is the Gson
     * string of the bean. Each save overwrites the whole entry, so only the latest device
     * survives: saving "A" and then "B" leaves just {"B": ...}.
     */
    public final void saveCloudStartInfo(CloudScreenBean cloudScreenBean) {
        if (cloudScreenBean == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            String jsonString = GsonUtils.Companion.toJsonString(cloudScreenBean);
            json.put(cloudScreenBean.getDeviceId(), jsonString);
            String screenJsonStr = json.toString();
            KeyValueStore.saveString(BTApp.getContext(), "saveCloudStartInfo", screenJsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any JSONException ends the method without launching anything. That includes an empty stored
     * string, which new JSONObject rejects, and a device id missing from the saved object, which
     * getString rejects.
     */
    public void restoreCloud(String deviceId, ResultCallback resultCallback) {
        try {
            CloudScreenBean cloudScreenBean = screenBeans.get(deviceId);
            if (cloudScreenBean == null) {
                String saveCloudStartInfo = KeyValueStore.getString4("saveCloudStartInfo", "");
                JSONObject json = new JSONObject(saveCloudStartInfo);
                String beanJson = json.getString(deviceId);
                cloudScreenBean = GsonUtils.Companion.fromJson(beanJson, CloudScreenBean.class);
            }
            // Reusing a listener means updating every field from the bean and pointing it at the
            // new resultCallback.
            CloudMessageListener cloudMessageListener = listeners.get(deviceId);
            if (cloudMessageListener == null) {
                cloudMessageListener = new CloudMessageListener(cloudScreenBean.getUserPhoneId(), cloudScreenBean.getDeviceId(), cloudScreenBean.getGameId(), cloudScreenBean.getErrorCodeList(), resultCallback);
            } else {
                cloudMessageListener.setUserPhoneId(cloudScreenBean.getUserPhoneId());
                cloudMessageListener.setDeviceId(cloudScreenBean.getDeviceId());
                cloudMessageListener.setCloudId(cloudScreenBean.getGameId());
                cloudMessageListener.setCloudErrorCodesList(cloudScreenBean.getErrorCodeList());
                cloudMessageListener.setCallback(resultCallback);
            }
            // Only the token and ids from the screen bean are needed to relaunch; no float or
            // loading config is rebuilt on this path.
            String token = cloudScreenBean.getUToken();
            String userId = cloudScreenBean.getUserId();
            String userPhoneId = cloudScreenBean.getUserPhoneId();
            launchSdk(token, userId, userPhoneId, cloudMessageListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendToSdk(String message) {
        AppConfig2.getInstance().sendMessage(message);
    }

    /**
     * Does nothing when no bean is stored for the device id.
     */
    public void resumeCloud(String deviceId) {
        CloudBean cloudBean = cloudBeans.get(deviceId);

        if (cloudBean != null) {
            String token = cloudBean.getUToken();
            String userId = String.valueOf(cloudBean.getUserId());
            String userPhoneId = cloudBean.getUserPhoneId();
            CloudMessageListener listener = cloudBean.getListener();
            if (listener == null) {
                // A new listener reports to the bean's screenshot listener, the same target the
                // reused listener gets below.
                listener = new CloudMessageListener(cloudBean.getUserPhoneId(), cloudBean.getDeviceId(), cloudBean.getGameId(), cloudBean.getErrorCodeList(), cloudBean.getCloudScreenShortListener());
            } else {
                listener.setUserPhoneId(cloudBean.getUserPhoneId());
                listener.setDeviceId(cloudBean.getDeviceId());
                listener.setCloudId(cloudBean.getGameId());
                listener.setCloudErrorCodesList(cloudBean.getErrorCodeList());
                listener.setCallback(cloudBean.getCloudScreenShortListener());
            }
            launchSdk(token, userId, userPhoneId, listener);
        }
    }

    /**
     * 启动游戏：
     * 1. 检查实名认证状态（UserData.isAuth）
     * 2. 已认证 → 直接启动；否则跳认证页。
     */
    public final void startWithAuth(Activity context, String token, String yyToken, ZennoRioBean req) {
        // A missing user record ends the start silently, with no toast and no redirect.
        UserData userInfo = SessionUtils.getUserData();
        if (userInfo == null) return;

        boolean isAuth = userInfo.isAuth();

        if (isAuth) {
            // fetchCloudStart delivers the finished CloudBean to this lambda, which connects with
            // it using the caller's activity.
            CloudLauncher.getInstance().fetchCloudStart(token, yyToken, req, status -> startCloudSdk(context, status));
        } else {
            VerifyIDActivity.jump(context, 1);
        }
    }

    /**
     * Only cloudBeans is cleared explicitly. The other maps go away with the dropped instance, and
     * the next getInstance runs the constructor again, including initBSLog.
     */
    public void reset() {
        cloudBeans.clear();
        instance = null;
    }

    /**
     * 第一步：请求应用TOKEN
     *
     * @param req 请求对象
     */
    @SuppressLint("CheckResult")
    public final void requestToken(Activity context, ZennoRioBean req) {
        // Without login data nothing is requested and nothing is shown.
        LoginData loginData = SessionUtils.getLoginData();
        if (loginData != null) {
            String yyToken = loginData.getYyToken();
            Map formParams = new HashMap<>();
            formParams.put("gameid", req.getGameId());
            formParams.put("appToken", loginData.getToken());
            formParams.put("yyToken", yyToken);
            // The request runs on the io scheduler and its result is handled on the main thread. A
            // null reply or a non-zero code toasts the same failure message as a network error,
            // and success passes the new token on with the login's yyToken.
            BTApp.getInstances().getHttpServer().requestAppToken(BasePresenter.getRequestUrl(), BasePresenter.buildPostBody(formParams))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(appToken -> {
                        if (appToken == null || appToken.getCode() != 0) {
                            ToastUtils2.showToastWithContext(context, "启动失败，请重新启动~");
                            return;
                        }
                        startWithAuth(context, appToken.getData().getToken(), yyToken, req);
                    }, throwable -> {
                        ToastUtils2.showToastWithContext(context, "启动失败，请重新启动~");
                    });
        }
    }

    /**
     * Leaves the cloud player for the app: brings the app's task to the front.
     */
    public void backToApp(Context context) {
        // Returns without action when the package has no launch intent. NEW_TASK is required
        // because the context may not be an activity.
        android.content.Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * Calls isAvailable on AppConfig2 and discards the result.
     */
    public void release(Context context) {
        AppConfig2.getInstance().isAvailable(context);
    }

    /**
     * Ends the connection through AppConfig2.disconnect; stored beans are left as they are.
     */
    public void stop() {
        AppConfig2.getInstance().disconnect();
    }

    public void prepareSession(String s, ExitCallback exitCallback) {
        CloudLauncher.getInstance().prepareSession(s, exitCallback);
    }

    /**
     * Every launch sends the same extras: an empty secret key, a 60 screenshot interval, the SDK
     * screenshot channel as its enum ordinal, and no compression.
     */
    public final void launchSdk(String accessToken, String userId, String userPhoneId, EventHandler eventHandler) {
        Bundle bundle = new Bundle();
        bundle.putString("accessToken", accessToken);
        bundle.putString("secretKey", "");
        bundle.putString("userId", userId);
        bundle.putString("userPhoneId", userPhoneId);
        bundle.putInt("screenshotInterval", 60);
        bundle.putInt("screenshotChannel", ICloudSdkApi.ScreenshotChannel.SDK.ordinal());
        bundle.putBoolean("compress", false);
        AppConfig2.getInstance().init(bundle, eventHandler);
    }

    /**
     * The bean is stored by device id before connecting, so launchCloud can resume that device
     * later. Each CloudBean getter is paired with one builder setter, and the pairings do not
     * follow the names, so keep each pair as it is when editing.
     */
    public final void startCloudSdk(Context context, CloudBean fetchStart) {
        cloudBeans.put(fetchStart.getDeviceId(), fetchStart);
        CloudPhoneConfig.Builder build = new CloudPhoneConfig.Builder(fetchStart.getUToken(), fetchStart.getUKey(), fetchStart.getPkgName());
        build.withReady(false);
        build.withTimeout(fetchStart.getOrientation());
        build.withTitle(fetchStart.getUserId());
        build.withSessionKey(fetchStart.getUserPhoneId());
        build.withTags(fetchStart.getDeviceNameList()); // 可用的机型
        build.withRetryCount(fetchStart.getDeviceSize());// 可用的机型的个数
        build.withVideoWidth(fetchStart.getDevicePosition()); // 当前机型的位置
        build.withNetworkAvailable(fetchStart.getDoubleClickOpenFloatMenu());
        build.withProfileName(fetchStart.getScreenShotUrl());
        build.withListener(fetchStart.getListener());
        build.withFloatUiConfig(fetchStart.getFloatUIConfig()); // 悬浮Ui配置
        build.withLoadingUiConfig(fetchStart.getLoadingUIConfig()); // loading Ui 配置
        build.withKeepAlive(fetchStart.getSwitchCloudPhone()); // 开启机型切换
        build.withScreenWidth(fetchStart.getMIdleTime());
        build.withFps(fetchStart.getScreenshotInterval());  //自定义截图频率
        build.withOpenSysBarDefault(fetchStart.getEnableOpenSysBarDefault()); //启动默认把系统悬浮bar绘制在云手机面板上
        build.withFloatButtonRtt(fetchStart.getEnableFloatButtonRTTMs()); //启动显示RTT数值
        build.withStreamOptions(fetchStart.getCloudLifecycleListener()); //云手机生命周期
        build.withJsonConfig(fetchStart.getJsonConfig());
        CloudPhoneConfig config = build.build();
        AppConfig2.getInstance().connect(context, config);
        // The allowed list holds only this session's user phone id.
        ArrayList<String> allowedList = new ArrayList<>();
        allowedList.add(fetchStart.getUserPhoneId());
        AppConfig2.getInstance().setAllowedList(allowedList);
        // Saves the ids, error codes, token and userId as text so that restoreCloud can relaunch
        // this device when its bean is no longer in memory.
        saveCloudStartInfo(new CloudScreenBean(fetchStart.getDeviceId(), fetchStart.getUserPhoneId(), fetchStart.getGameId(), fetchStart.getErrorCodeList(), fetchStart.getUToken(), String.valueOf(fetchStart.getUserId())));
    }

    /**
     * 启动云游戏入口
     *
     */
    public void startZennoRio(Activity context, ZennoRioBean req) {
        // 检查会话
        boolean isLogged = SessionUtils.ensureLogin(context);
        // A session that is not logged in stops here, before any token request.
        if (!isLogged) return;
        requestToken(context, req);
    }
}
