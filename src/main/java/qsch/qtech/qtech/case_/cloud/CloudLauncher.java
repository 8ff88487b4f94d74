/*
 * Builds the CloudBean that CloudManager hands to the cloud SDK. fetchCloudStart asks the shared
 * CloudViewModel for start info. On success it combines that info with the request's device names
 * and listener, a float-menu config, a custom loading view and a JSON device payload, then gives
 * the result to the caller's callback. The single instance also holds a hook-tip bean and a
 * per-play bean set from outside, read back by getHookTip and getPayLabel. release resets the
 * CloudManager singleton and drops this one, so the next getInstance builds a fresh launcher with
 * a new view model.
 */
package qsch.qtech.qtech.case_.cloud;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.cloud.CloudBean;
import com.dalsalor.yiyuan.bean.cloud.ZennoRioBean;
import com.dalsalor.yiyuan.bean.cloud.CloudPerPlayBean;
import com.dalsalor.yiyuan.bean.cloud.CloudStartBean;
import com.dalsalor.yiyuan.bean.config.HookTipBean;
import com.dalsalor.yiyuan.main.cloud.CustomizeLoadingView;
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudViewModel;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.dalsalor.yiyuan.utils.cloud.CloudMessageListener;
import com.dalsalor.yiyuan.utils.cloud.CloudPhoneInfoUtils;
import com.bumptech.glide.Glide;
import com.welvezo.youxiaofugdtyz01.R;
import com.sq.sdk.zennorio.FloatUIConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import cloud.torteren.session.CloudStartParams;
import qsch.qtech.qtech.qech.final_.CloudCallback;
import qsch.qtech.qtech.qech.final_.ExitCallback;
import app.core.common.data.callback.StartCallback;
import qsch.qtech.qtech.user.DisplayUtils;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.user.SystemInfoUtils;
import qsch.qtech.qtech.user.NetworkUtils;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.ToastKit;

/**
 * Singleton that turns a ZennoRioBean into a CloudBean. It builds the device payload, loading
 * view and float UI passed to CloudManager.
 */
public class CloudLauncher {
    /**
     * Written only through setHookTip and read back through getHookTip; nothing else in the class
     * uses it.
     */
    public HookTipBean hookTip;
    /**
     * Stays null until setPerPlayBean is called, and getPayLabel returns an empty string while it
     * is null.
     */
    public CloudPerPlayBean perPlayBean;
    /**
     * Created in the constructor; getViewModel recreates it if it has been set to null, and
     * fetchCloudStart goes through that getter before each request.
     */
    public CloudViewModel viewModel = null;

    public CloudLauncher() {
        this.viewModel = new CloudViewModel();
    }

    /**
     * Volatile so that other threads reading it without the lock see a fully built instance;
     * release sets it back to null.
     */
    public static volatile CloudLauncher instance = null;

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two racing threads from each creating one.
     */
    public static CloudLauncher getInstance() {
        if (instance == null) {
            synchronized (CloudLauncher.class) {
                if (instance == null) {
                    instance = new CloudLauncher();
                }
            }
        }
        return instance;
    }

    public void setHookTip(HookTipBean hookTip) {
        this.hookTip = hookTip;
    }

    /**
     * The result arrives asynchronously through StartCallback, and callback.onCloud runs only on
     * success; on failure the error is only toasted, so the caller's callback never fires.
     */
    public void fetchCloudStart(String token, String yyToken, ZennoRioBean req, CloudCallback callback) {
        viewModel = getViewModel();
        viewModel.requestStartInfo(req.getGameId(), req.getUserPhoneId(), req.getPlayType(), req.getUserType(), new StartCallback() {
            @Override
            public void onStart(@NonNull CloudStartBean startInfo) {
                String userPhoneId = req.getUserPhoneId();
                // A request without a usable phone id, either empty or "0", falls back to the
                // start info's device id. For example, "0" with device id 42 becomes "42". This
                // resolved id feeds the listener's second argument and the payload's
                // cloudDeviceId, while startInfo.getUserPhoneId() is passed separately.
                if (StringUtils2.isEmpty(userPhoneId) || "0".equals(userPhoneId)) {
                    userPhoneId = startInfo.getDeviceId() + "";
                }
                // The constructor is positional, so the order of arguments matters. The
                // device-name list is passed together with its size, and a new float config and
                // loading view are built for every start.
                CloudBean clouldBean = new CloudBean(startInfo.getUToken(), startInfo.getUKey(),
                        startInfo.getPkgName(), startInfo.getUserId(), startInfo.getUserPhoneId(),
                        startInfo.getOrientation(),
                        new CloudMessageListener(startInfo.getUserPhoneId(), userPhoneId, req.getGameId(), startInfo.getErrorCodeList(), req.getCloudListener()),
                        req.getDeviceNameList(), req.getDeviceNameList().size(), startInfo.getDevicePosition(), getFloatConfig(),
                        false, "", false, 0, newLoadingParams(startInfo.getOrientation(), req.getGameIcon()),
                        0, false, false,
                        buildDeviceInfoJson(token, yyToken, startInfo.getUserPhoneId(), userPhoneId), new CloudLifecycleListener(),
                        req.getGameId(), userPhoneId, startInfo.getErrorCodeList(), req.getCloudListener()
                );
                // Hands the finished bean to the caller; CloudManager.startWithAuth passes it
                // straight on to startCloudSdk.
                callback.onCloud(clouldBean);
            }

            @Override
            public void onFail(@NonNull String error) {
                // The server's error text is shown as a toast and nothing else is reported back.
                ToastKit.showToastAsync(error);
            }
        });
    }

    public String getPayLabel() {
        if (perPlayBean == null) return "";
        // isOldPayUser returns an int: only 1 gives the trial label, and any other value gives
        // "NEW".
        return perPlayBean.isOldPayUser() == 1 ? "免费试用 " : "NEW";
    }

    /**
     * Each put can throw JSONException and a single catch covers the whole block. If a put fails,
     * the keys after it are skipped, but the partial object is still returned as a string rather
     * than an error.
     */
    public final String buildDeviceInfoJson(String token, String yyToken, String userId, String deviceId) {
        JSONObject deviceInfoJson = new JSONObject();
        try {
            // 基础信息

            deviceInfoJson.put("gameToken", token);
            deviceInfoJson.put("YYToken", yyToken);
            deviceInfoJson.put("oaid", KeyValueStore.getString2(BTApp.getContext(), Constants2.getOaidKey, ""));
            deviceInfoJson.put("androidId", SessionUtils.getAndroidId(BTApp.getContext()));
            // The same UUIDManager value is also sent later as guestId.
            deviceInfoJson.put("imei", UUIDManager.Companion.getInstance().getUuid());

            // 设备硬件信息
            deviceInfoJson.put("model", CloudPhoneInfoUtils.Companion.getInstance().getModel());
            deviceInfoJson.put("systemVersion", Build.VERSION.RELEASE);
            deviceInfoJson.put("ramSize", SystemInfoUtils.getTotalMemoryBytes());
            deviceInfoJson.put("diskSize", SystemInfoUtils.getTotalStorageBytes());
            deviceInfoJson.put("displaySize", DisplayUtils.getDisplaySize(BTApp.getContext()));
            // The boolean is sent as 1 or 0 rather than as a JSON boolean.
            deviceInfoJson.put("isEmulator", SessionUtils.isEmulator(BTApp.getContext()) ? 1 : 0);
            deviceInfoJson.put("netType", NetworkUtils.getNetworkType(BTApp.getContext()));

            // 设备 Build 信息
            deviceInfoJson.put("buildModel", CloudPhoneInfoUtils.Companion.getInstance().getModel());
            deviceInfoJson.put("buildBrand", CloudPhoneInfoUtils.Companion.getInstance().getBrand());
            deviceInfoJson.put("buildBoard", CloudPhoneInfoUtils.Companion.getInstance().getBoard());
            deviceInfoJson.put("buildFingerpring", CloudPhoneInfoUtils.Companion.getInstance().getFingerprint());
            deviceInfoJson.put("buildSerial", CloudPhoneInfoUtils.Companion.getInstance().getSerial());
            deviceInfoJson.put("buildManufacturer", CloudPhoneInfoUtils.Companion.getInstance().getManufacturer());
            deviceInfoJson.put("buildProduct", CloudPhoneInfoUtils.Companion.getInstance().getProduct());
            deviceInfoJson.put("buildDevice", CloudPhoneInfoUtils.Companion.getInstance().getDevice());
            // Built by getPhoneNumberInfo: the line number followed by "||android" and the OS
            // release.
            deviceInfoJson.put("deviceinfo", getPhoneNumberInfo());
            // The channel JSON is URL-encoded before it is put into the payload.
            deviceInfoJson.put("channelInfo", getEncodedChannel());
            deviceInfoJson.put("guestId", UUIDManager.Companion.getInstance().getUuid());
            deviceInfoJson.put("webUserAgent", BTApp.getUa());
            // This key gets the userId parameter, which fetchCloudStart fills with
            // startInfo.getUserPhoneId(); cloudDeviceId gets the resolved fallback id instead.
            deviceInfoJson.put("userPhoneId", userId);
            deviceInfoJson.put("cloudDeviceId", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceInfoJson.toString();
    }

    /**
     * Reads the "show_cloud_on_hook" flag, which is false when it has never been stored.
     */
    public Boolean isCloudOnHookShown() {
        return KeyValueStore.getBoolean("show_cloud_on_hook", false);
    }

    public Boolean isCloudOnHookShownByDefault() {
        // Writes true under the same key as isCloudOnHookShown and returns whatever saveBoolean
        // returns.
        return KeyValueStore.saveBoolean("show_cloud_on_hook", true);
    }

    /**
     * Only gameIcon shapes the result: the params come back with their customLoadingView set by
     * setupLoadingView.
     */
    public final CloudStartParams newLoadingParams(String orientation, String gameIcon) {
        CloudStartParams params = new CloudStartParams();
        setupLoadingView(gameIcon, params);
        return params;
    }

    /**
     * If UTF-8 encoding throws, the channel JSON is returned without encoding.
     */
    public final String getEncodedChannel() {
        try {
            return URLEncoder.encode(SessionUtils.getChannelJson(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return SessionUtils.getChannelJson();
        }
    }

    /**
     * getLine1Number can throw without the phone permission, and that is caught. The result then
     * starts directly with the separator: on release "13" it is "||android13". If the line number
     * is null, string concatenation makes it start with "null||android".
     */
    @SuppressLint("MissingPermission")
    public final String getPhoneNumberInfo() {
        String phoneNumberInfo;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) BTApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            phoneNumberInfo = telephonyManager.getLine1Number() + "||android" + Build.VERSION.RELEASE;
        } catch (Exception exception) {
            phoneNumberInfo = "||android" + Build.VERSION.RELEASE;
        }
        return phoneNumberInfo;
    }

    /**
     * Three identical icons and three identical colour strings are supplied, and the icon starts
     * at position {0, 150}. The menu layout is a custom one, and the listener below reacts to
     * clicks inside it.
     */
    public final FloatUIConfig getFloatConfig() {
        FloatUIConfig uiConfig = new FloatUIConfig();
        uiConfig.sizes = new int[]{
            R.drawable.cloud_float_view_icon,
            R.drawable.cloud_float_view_icon,
            R.drawable.cloud_float_view_icon,
        };
        uiConfig.iconLocation = new int[]{0, 150};
        uiConfig.menuLayoutId = R.layout.layout_custom_cloud_game_float;

        uiConfig.labels = new String[]{"#FFFF9D00", "#FFFF9D00", "#FFFF9D00"};
        uiConfig.autoHide = true;
        uiConfig.draggable = true;
        uiConfig.listener = new FloatUIConfig.FloatUIListener() {
            @Override
            public void onMenuItemClicked(View view) {
                // Tapping the control panel hides it. Tapping the space view clicks the panel,
                // makes it visible again and records an event.
                if (view.getId() == R.id.sq_cloudplay_ctrl_panel_float) {
                    View mViewById = view.getRootView().findViewById(R.id.sq_cloudplay_ctrl_panel_float);
                    mViewById.setVisibility(View.GONE);
                } else if (view.getId() == R.id.cloud_player_space_view) {
                    view.getRootView().findViewById(R.id.sq_cloudplay_ctrl_panel_float).callOnClick();
                    View mViewById = view.getRootView().findViewById(R.id.sq_cloudplay_ctrl_panel_float);
                    mViewById.setVisibility(View.VISIBLE);
                    EventTracker.trackEvent();
                }

                // These listeners are set again on every menu click, on the root view of the
                // clicked item. The empty one means taps on the custom float view do nothing
                // further.
                view.getRootView().findViewById(R.id.rl_custom_float_view).setOnClickListener(view2 -> {
                });

                // The close button repeats the space-view path: it clicks the panel, shows it and
                // tracks the event.
                view.getRootView().findViewById(R.id.close_cloud_game_float_view).setOnClickListener(view2 -> {
                    // 点击关闭
                    view.getRootView().findViewById(R.id.sq_cloudplay_ctrl_panel_float).callOnClick();
                    View mViewById = view.getRootView().findViewById(R.id.sq_cloudplay_ctrl_panel_float);
                    mViewById.setVisibility(View.VISIBLE);
                    EventTracker.trackEvent();
                });
            }

            @Override
            public void onDeviceListShown(PopupWindow popupWindow, View view) {

            }
        };
        return uiConfig;
    }

    /**
     * Hands the session string and exit callback to the view model; CloudManager.prepareSession
     * forwards here.
     */
    public void prepareSession(String session, ExitCallback appCallback) {
        viewModel.bindExitCallback(session, appCallback);
    }

    /**
     * Resets CloudManager first, which clears its stored beans and its singleton, and then drops
     * this singleton too.
     */
    public void release() {
        CloudManager.getInstance().reset();
        instance = null;
    }

    /**
     * The view is created with the application context. The icon is loaded with Glide only when
     * the string is non-empty; a null gameIcon would throw at isEmpty.
     */
    public final void setupLoadingView(String gameIcon, CloudStartParams params) {
        CustomizeLoadingView loadingView = new CustomizeLoadingView(BTApp.getContext());
        if (!gameIcon.isEmpty()) {
            RoundImageView mGameIcon = loadingView.findViewById(R.id.loading_game_icon);
            Glide.with(loadingView.getContext()).load(gameIcon).into(mGameIcon);
        }

        TextView mProgress = loadingView.findViewById(R.id.loading_progress_tv);
        // Each loading status the view reports replaces the progress text.
        loadingView.setListener(status -> mProgress.setText(status));
        params.customLoadingView = loadingView;
    }



    public HookTipBean getHookTip() {
        return this.hookTip;
    }

    public void setPerPlayBean(CloudPerPlayBean perPlayBean) {
        this.perPlayBean = perPlayBean;
    }

    /**
     * Lazily recreates the view model, so callers never get null even after the field has been
     * cleared.
     */
    public final CloudViewModel getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new CloudViewModel();
        }
        return this.viewModel;
    }

}
