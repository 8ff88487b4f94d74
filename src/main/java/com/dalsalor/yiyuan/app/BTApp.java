package com.dalsalor.yiyuan.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.Collections;

import app.base.core.minigame.MiniGameBridge;
import app.base.core.minigame.SdkBridgeListener;
import com.game.sdk.finclip.api.GameApi;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppProcessClient;

import app.lib.core.http.HttpServer;
import app.lib.core.http.HttpServerKt;
import app.lib.core.http.RetrofitClient;
import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.sq.analytics.Constants2;

/**
 * The app's Application: the process-wide context, the HTTP services, the version and UA strings
 * that every request carries, and the start-up flags the splash screen sets.
 */
public class BTApp extends Application {

    public static BTApp instances;
    public static Context context;

    /** versionName and versionCode of the installed package, read in onCreate. */
    public static String version = "";
    public static int versionCode;

    /** Set by the splash screen when the server's init call succeeded. */
    public static boolean isInitSucc;
    /** Network state, kept up to date by MainActivity's network monitor. */
    public static boolean isConnect = true;
    /** Device uuid handed out by the server (see UUIDManager). */
    public static String uuid = "";
    /** Attribution report type, shown in the debug dialog. */
    public static String reportType = "";

    /** True while an activity of the app is started and the screen is on. */
    public MutableLiveData<Boolean> resumeStatus = new MutableLiveData<>(false);

    private static String ua;

    private HttpServer httpServer;
    private HttpServerKt httpServerKt;
    private boolean startBySdk;
    private boolean initDownCacheResult;
    private boolean screenReceiverRegistered;
    private int startedActivities;

    public static BTApp getInstances() {
        return instances;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isIsInitSucc() {
        return isInitSucc;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        context = this;
        app.common.util.AppContext.setContext(this);
        AppManager.init(this);
        readVersion();
        initDownCacheResult = initDownCache();
        registerActivityLifecycleCallbacks(foregroundCallbacks);
        initMiniGame();
    }

    /**
     * The mini games: the host answers the calls of the applets (MiniGameBridge), and each applet
     * the runtime starts gets the game SDK's API (GameApi over the box SDK).
     */
    private void initMiniGame() {
        MiniGameBridge.getInstance().registerApi();
        if (FinAppClient.INSTANCE.isFinAppProcess(this)) {
            FinAppProcessClient.setExtensionApis(activity ->
                    Collections.singletonList(new GameApi(activity, new SdkBridgeListener())));
        }
    }

    private void readVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            version = "";
            versionCode = 0;
        }
    }

    /**
     * Makes the folder that downloads are cached in and makes it the download folder
     * (Constants2.appDownloadDir); false when it cannot be made, and the download screens then ask
     * for the storage permission.
     */
    private boolean initDownCache() {
        File dir = getExternalFilesDir("download");
        if (dir == null) {
            return false;
        }
        Constants2.appDownloadDir = dir.getAbsolutePath();
        return dir.isDirectory() || dir.mkdirs();
    }

    public boolean getInitDownCacheResult() {
        return initDownCacheResult;
    }

    /** The Rx service of the app's server, made on first use. */
    public synchronized HttpServer getHttpServer() {
        if (httpServer == null) {
            httpServer = RetrofitClient.INSTANCE.createSmallAccountRepository();
        }
        return httpServer;
    }

    /** The suspend service of the app's server, made on first use. */
    public synchronized HttpServerKt getHttpServerKt() {
        if (httpServerKt == null) {
            httpServerKt = RetrofitClient.INSTANCE.createDefaultHttpService();
        }
        return httpServerKt;
    }

    public void setStartBySdk(boolean startBySdk) {
        this.startBySdk = startBySdk;
    }

    public boolean isStartBySdk() {
        return startBySdk;
    }

    /** The WebView user agent of this device, read once. */
    public static String getUa() {
        if (ua == null) {
            String value = null;
            try {
                value = WebSettings.getDefaultUserAgent(context);
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(value)) {
                value = System.getProperty("http.agent", "");
            }
            ua = value;
        }
        return ua;
    }

    public static int getStatusBarHeight(Context ctx) {
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? ctx.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** Starts crash reporting; called by the splash screen after the user agreed to the privacy terms. */
    public void initBugConfig() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppVersion(version);
        strategy.setAppPackageName(getPackageName());
        CrashReport.initCrashReport(this, strategy);
    }

    /**
     * Fetches the device's OAID. No OAID provider is bundled, so none is reported and the one
     * stored earlier is kept.
     */
    public void getOAID() {
        GlobalDataManager.getINSTANCE().updateOaid(null);
    }

    /** Screen off takes the app out of the foreground; screen on brings it back if an activity is started. */
    public void registerScreenReceiver() {
        if (screenReceiverRegistered) {
            return;
        }
        screenReceiverRegistered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    setResume(false);
                } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    setResume(startedActivities > 0);
                }
            }
        }, filter);
    }

    private void setResume(boolean resume) {
        if (!Boolean.valueOf(resume).equals(resumeStatus.getValue())) {
            resumeStatus.setValue(resume);
        }
    }

    private final ActivityLifecycleCallbacks foregroundCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            startedActivities++;
            setResume(true);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            startedActivities--;
            if (startedActivities <= 0) {
                startedActivities = 0;
                setResume(false);
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    };
}
