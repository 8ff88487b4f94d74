/*
 * Runs the app's launch screen: it shows a splash image, asks for protocol consent, runs
 * first-launch setup, then opens the main screen, sometimes after showing an ad. Control goes from
 * fetchProtocolVersion in onCreate to the consent dialog, then through the channel lookup, device
 * registration, SDK setup and the init request, and ends in afterInit. Ad results arrive through
 * the SplashView callbacks getAD and getADError. handleAd then shows either a countdown image or a
 * video, plus a shake, swipe or tap guide chosen by interaction type. The exits run through
 * jumpMain or onAdClick, which share the hasJumped flag and the deep-link uri captured at start.
 */
package com.dalsalor.yiyuan.main.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean;
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.dalsalor.yiyuan.databinding.ActivitySplashBinding;
import com.dalsalor.yiyuan.dialog.SplashTipDialog;
import com.dalsalor.yiyuan.help.EmojiTagManager;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.GrowingManager;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dueeeke.videoplayer.player.VideoView;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.qiyukf.unicorn.api.Unicorn;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.HashMap;
import java.util.Map;

import app.lib.core.http.HttpServer;
import qsch.qtech.qtech.qech.super_.EmojiDownloadListener;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import qsch.qtech.qtech.for_.download.DownloadAsyncTask;
import common.lib.core.feature.download.track.report.AdTrackReporter;
import common.lib.core.feature.splash.presenter.SplashPresenter;
import common.lib.core.feature.splash.view.SplashView;
import support.core.ui.tab.AppSetup;
import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.EmojiResourceManager;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.user.AppUtils;
import qsch.qtech.qtech.case_.cloud.CloudManager;
import app.core.common.user.codec.UrlCodec;
import qsch.qtech.sq.analytics.SdkInitializer;
import qsch.qtech.sq.analytics.Constants2;
import com.dalsalor.yiyuan.manager.ActivityLifecycleManager;

import io.reactivex.disposables.Disposable;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity implements SplashView, SensorEventListener {

    /**
     * Set only by handleAd, for ads with a non-zero link type. onAdClick treats a null value as
     * having no ad and goes straight to the main screen.
     */
    public ADData currentAd;
    /**
     * Cancelled in onDestroy and by the skip button, so a pending tick cannot call jumpMain after
     * the user has already left.
     */
    public CountDownTimer countDownTimer;
    /**
     * Static and bound to the main looper, so the delayed hideTipRunnable runs on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public ActivitySplashBinding binding;
    public SplashPresenter presenter;
    public Vibrator vibrator;
    public SensorManager sensorManager;
    /**
     * Stops a shake from firing onAdClick more than once in the same activity.
     */
    public boolean shakeTriggered;
    /**
     * Data uri from the launching intent, stored by deepLinkJump and passed to MainActivity on
     * each exit route.
     */
    public Uri uri;

    /**
     * Y position of the last ACTION_DOWN on the ad image. It is reset to 0 after a swipe is
     * detected and on ACTION_UP.
     */
    public float lastTouchY = 0;

    /**
     * setupSplashImage posts this 2000 ms after it shows the SDK-launch toast, so the toast hides
     * again.
     */
    public Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            binding.openAppToastText.setVisibility(View.GONE);
        }
    };

    public Disposable spCompositeDisposable = null;

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setForbidStartActivityAnimation(true);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new SplashPresenter();
        presenter.setView(this);
        // Starts the launch chain. The getProtocolVersion callback then opens the consent dialog.
        presenter.fetchProtocolVersion();

        ActivityLifecycleManager.getInstance().init(getApplication());
        // If the activity is not the root of its task, it stays only when the intent carries a
        // data uri; otherwise it finishes before showing the splash. As task root it records any
        // uri and always goes on.
        if (!isTaskRoot()) {
            if (!deepLinkJump(this)) {
                finish();
                return;
            }

        } else {
            deepLinkJump(this);
        }
        // Must come after deepLinkJump, because the image choice depends on the uri it stored.
        setupSplashImage();
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            // Hides the status and navigation bars. Sticky immersive mode lets an edge swipe show
            // them briefly without leaving fullscreen.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);

        }
        setupClickListeners();
    }

    @Override
    public void onDestroy() {
        if (spCompositeDisposable != null) {
            spCompositeDisposable.dispose();
            spCompositeDisposable = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void getAD(ADData data) {
        // A null ad is logged as a show event with no ad, and the splash leaves at once, the same
        // as getADError.
        if (data != null) {
            TrackStackHelper.INSTANCE.setCurrentTemplate(data.getScreenTemplate());
            handleAd(data);
        } else {
            trackAdShow(null);
            jumpMain();
        }
    }

    @Override
    public void getADError(String msg) {
        trackAdShow(null);
        jumpMain();
    }

    @Override
    public void getProtocolVersion(ProtocolBean protocolBean) {
        showProtocolDialog(protocolBean);
    }

    // 核心初始化 SDK
    public final void startInitFlow() {
        // The uuid is read before initSdks runs, and only after that is it published to
        // BTApp.uuid.
        String uuid = UUIDManager.Companion.getInstance().getUuid();
        initSdks();
        BTApp.uuid = uuid;

        AppSetup.getInstance().reset();
        SdkInitializer.init(getApplication(), true);
        // 初始化presenter
        if (presenter == null) {
            presenter = new SplashPresenter();
            presenter.setView(this);
        }
        // Init results go to setIsInitSucc, which ends in afterInit. The emoji pack result goes to
        // handleEmojiPack.
        InitViewModel viewModel = new ViewModelProvider(SplashActivity.this).get(InitViewModel.class);
        viewModel.getData().observe(SplashActivity.this, this::setIsInitSucc);
        viewModel.requestInit(false);
        viewModel.getEmojiPackLiveData().observe(SplashActivity.this, this::handleEmojiPack);
        viewModel.downloadEmoji();
    }

    /**
     * 初始化其他sdk
     */
    public final void initSdks() {
        initPlugins();

        NimManager.Companion.getInstance().ensureSdkInit();

        Unicorn.initSdk();
        SessionUtils.backupGuestInfo(this);
        ((BTApp) BTApp.getContext()).initBugConfig();
        BTApp.getInstances().registerScreenReceiver();

        CloudManager.getInstance().initSdk(BTApp.getContext());

        GrowingIO.startWithConfiguration(BTApp.getInstances(), new Configuration()
                .trackAllFragments()
                .setRequireAppProcessesEnabled(false)
                .setUploadExceptionEnable(false)
                .setDebugMode(false))
                .setAndroidIdEnable(false);
    }

    /**
     * 初始化插件
     */
    public final void initPlugins() {
        DownloadTaskManager.getInstance(this);
    }

    public void jumpMain() {
        // Skipped once onAdClick has set hasJumped, so a later countdown tick or the end of the
        // video cannot open the main screen a second time.
        if (hasJumped) return;
        MainActivity.jump(this, uri);
        finish();
    }

    public boolean hasJumped = false;

    public final void fetchDeviceInit() {
        // Device info is uploaded only when no uuid is stored yet. Later launches go straight to
        // startInitFlow.
        if (!UUIDManager.Companion.getInstance().hasUuid()) {
            LiveData<BaseDataModel<AppDeviceInitBean>> dataLiveData = presenter.uploadDeviceInfo();
            dataLiveData.observe(SplashActivity.this, new Observer<BaseDataModel<AppDeviceInitBean>>() {
                @Override
                public void onChanged(@Nullable BaseDataModel<AppDeviceInitBean> info) {
                    // The observer removes itself on its first value, so startInitFlow runs only
                    // once for this request.
                    dataLiveData.removeObserver(this);
                    // A successful reply with a non-empty guest id becomes the stored uuid and
                    // turns tracking on. Any other reply turns tracking off, and setup goes on in
                    // both cases.
                    if (info.isSuccess() && info.getData() != null && StringUtils2.isNotEmpty(info.getData().getGuestid())) {
                        String uuid = info.getData().getGuestid();
                        UUIDManager.Companion.getInstance().setUuid(uuid);
                        GrowingManager.enableTracking(true);
                    } else {
                        GrowingManager.enableTracking(false);
                    }
                    sendAppId();
                    startInitFlow();
                }
            });
        } else {
            startInitFlow();
        }
    }

    public final void handleEmojiPack(BaseDataModel<OnLineEmojiBean> data) {
        if (data.isSuccess()) {//获取动态表情包成功
            // A download starts only when the reply succeeded, carries data, and
            // EmojiResourceManager accepts that data.
            boolean isNeedDownloadEmoji = data.getData() != null && EmojiResourceManager.getInstance().canDownloadEmoji(data.getData());
            if (isNeedDownloadEmoji) {//表情包有更新，开始下载
                String downloadFilePath = new String(UrlCodec.decode(data.getData().getPackUrl()));
                // The decoded packUrl is passed as the first argument and the raw packUrl as the
                // third.
                DownloadAsyncTask downloadTask = new DownloadAsyncTask(downloadFilePath, data.getData().getPackName(), data.getData().getPackUrl(), new EmojiDownloadListener());
                downloadTask.execute();
            } else {
                Logger2.info("downloadEmoji", "无需下载表情包资源");
            }
        }
        // Tags are saved whenever data is present, even when the reply was not a success.
        if (data.getData() != null) {
            EmojiTagManager.getInstance().saveEmojiTags(data.getData().getDataList());
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float xAccelerometer = event.values[0];
        float yAccelerometer = event.values[1];
        float zAccelerometer = event.values[2];
        // A resting device reads about 9.8 m/s² from gravity alone, so a reading above 15 on any
        // axis needs real movement. For example, x = 16 fires once, and shakeTriggered then blocks
        // repeats.
        if ((Math.abs(xAccelerometer) > 15 || Math.abs(yAccelerometer) > 15 || Math.abs(zAccelerometer) > 15) && !shakeTriggered) {
            shakeTriggered = true;
            vibrator.vibrate(500);
            onAdClick();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public final void startCountdown(ADData ad) {
        // The show event is logged even when the image is empty, but in that case no image, skip
        // button or timer appears.
        trackAdShow(ad);
        String image = ad.getImage();
        if (!TextUtils.isEmpty(image)) {
            loadSplashBitmap(image);
            binding.adImage.setVisibility(View.VISIBLE);
            binding.jumpLayout.setVisibility(View.VISIBLE);
            countDownTimer = new CountDownTimer(5000, 1000) {
                // Each tick lowers this counter by one and shows it. The tick that takes it from 1
                // to 0 calls jumpMain, so onFinish has nothing left to do.
                private int remainedSecond = 4;

                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    remainedSecond--;
                    binding.lastTimeText.setText(String.valueOf(remainedSecond));
                    if (remainedSecond == 0) {
                        jumpMain();
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            countDownTimer.start();
        }
    }

    public final void loadSplashBitmap(String url) {
        // Skips Glide's memory cache and sets the loaded bitmap directly on adImage.
        Glide.with(this).asBitmap().load(url).skipMemoryCache(true)
                .into(new BitmapImageViewTarget(binding.adImage) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.adImage.setImageBitmap(resource);
                    }
                });
    }

    public final void loadInteractionGuide(ADData ad) {
        // Type 1 adds shake detection with its guide and type 3 adds swipe detection. Types 2, 4
        // and 5 share the tap guide through fall-through. Any other value shows no guide.
        switch (ad.getInteractionType()) {
            case 1:
                initSensors();
                Glide.with(this).asGif()
                        .load(R.drawable.icon_shark)
                        .into(binding.sharkView);
                break;
            case 2:

            case 4:

            case 5:
                Glide.with(this).asGif()
                        .load(R.drawable.icon_click_tip)
                        .into(binding.clickTipImage);
                break;
            case 3:
                setTouchSwipeListener(binding.adImage);
                Glide.with(this).asGif()
                        .load(R.drawable.icon_move_up)
                        .into(binding.ivMoveUp);
                break;
        }
    }

    /**
     * Only the type 1 branch calls this, and onSensorChanged depends on the vibrator set here.
     * onStop unregisters the listener.
     */
    public final void initSensors() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public final void setupSplashImage() {
        if (isSdkLaunchLink()) {
            binding.ivSplash.setImageResource(R.mipmap.sdk_jump_to_app_splash);
            binding.openAppToastText.setVisibility(View.VISIBLE);
            mainHandler.postDelayed(hideTipRunnable, 2000);
        } else {
            binding.ivSplash.setImageResource(R.mipmap.ic_splash);
            binding.openAppToastText.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setTouchSwipeListener(View targetView) {
        // Screen Y grows downward, so lastTouchY minus the current Y is the upward distance. A
        // down at 800 followed by a move to 770 gives 30, which is above the threshold of 20 and
        // counts as a swipe. Resetting to 0 stops repeats within the same gesture, because 0 minus
        // any on-screen Y is never above 20. Returning true consumes every event on the view.
        targetView.setOnTouchListener((v, event) -> {
            if (event != null) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        lastTouchY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float mSwipeThreshold = 20;
                        if ((lastTouchY - event.getY()) > mSwipeThreshold) {
                            lastTouchY = 0;
                            onAdClick();
                        }
                        break;
                }
            }
            return true;
        });

    }

    /**
     * Returns true only when an intent with data is present, and stores that data in uri. onCreate
     * uses the result to decide whether a launch that is not the task root may stay.
     */
    public boolean deepLinkJump(Activity activity) {
        if (activity == null) {
            return false;
        } else {
            Intent intent = activity.getIntent();
            if (intent == null) {
                return false;
            } else {
                Uri data = intent.getData();
                if (data != null) {
                    this.uri = data;
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with initSensors; sensorManager stays null unless a shake ad was shown.
        if (sensorManager != null) {
            sensorManager.unregisterListener(SplashActivity.this);
        }
    }

    @SuppressLint("CheckResult")
    public final void showProtocolDialog(ProtocolBean protocol) {
        // Only agreement is handled here, and onProtocolAgreed continues the launch chain.
        SplashTipDialog.show(protocol, this, v -> onProtocolAgreed());
    }

    public final void handleAd(ADData ad) {
        if (ad.getLinkType() == 0) {//不跳转直接进入app主界面
            jumpMain();
            trackAdShow(ad);
            return;
        } else {
            binding.setAdData(ad);
            currentAd = ad;
            loadInteractionGuide(ad);
            // Type 4 plays a video that ends the splash by itself. The other types use the image
            // countdown and the optional full-screen tap.
            if (ad.getInteractionType() == 4) {
                showVideoAd(ad);
            } else {
                startCountdown(ad);
                setupFullClick();
            }
        }
    }

    public final void showVideoAd(ADData ad) {
        trackAdShow(ad);

        binding.jumpLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = binding.timeDownText.getLayoutParams();
        if(layoutParams instanceof  LinearLayout.LayoutParams){
            ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(0);
            binding.timeDownText.setLayoutParams(layoutParams);
        }
        // The player replaces whatever clickArea held. Its onPlayStateChanged ends the splash when
        // the state is -1 or 5.
        BannerCardVideoView videoPlayer = new BannerCardVideoView(this);
        binding.clickArea.removeAllViews();
        binding.clickArea.addView(videoPlayer);
        videoPlayer.setScaleType(5);
        videoPlayer.setVideoUrl(ad.getVideoUrl());
        videoPlayer.setThumb(ad.getImage());
        videoPlayer.setStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 播放出错或播放完成
                if (playState == -1 || playState == 5) {
                    jumpMain();
                }
            }
        });
    }

    public final void setupClickListeners() {
        // The skip button cancels the timer first so no later tick calls jumpMain again. It then
        // logs event code 4 with the current ad, which may be null.
        binding.clickJumpView.setOnClickListener(view -> onAdClick());

        binding.jumpLayout.setOnClickListener(v -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            jumpMain();
            GrowingManager.INSTANCE.addEvent(new GrowingManager.SplashPostBean(4, currentAd));
        });
    }

    public final void onAdClick() {
        // With no ad loaded, any trigger just leaves the splash. Link types 1, 2 and 3 set
        // hasJumped, open main with the uri and the target screen on top of it, then finish. Link
        // type 0, or any other value, logs nothing and stays on the splash.
        if (currentAd == null) {
            trackAdShow(null);
            jumpMain();
            return;
        }
        String adLinkContent = currentAd.getJumpurl();
        int linkType = currentAd.getLinkType();

        if (linkType != 0) {
            GrowingManager.INSTANCE.addEvent(new GrowingManager.SplashPostBean(2, currentAd));
            trackAdClick(currentAd);
        }

        TrackData trackData = buildTrackData(currentAd);

        switch (linkType) {
            case 1:
                hasJumped = true;
                MainActivity.jump(SplashActivity.this, uri);
                GameTopicActivity.Companion.start(this, adLinkContent, trackData);
                finish();
                break;
            case 2:
                hasJumped = true;
                MainActivity.jump(SplashActivity.this, uri);
                // For link type 2 the jump url must hold a decimal id; otherwise parseInt throws
                // NumberFormatException.
                GameInfoActivity.jump(SplashActivity.this, Integer.parseInt(adLinkContent), trackData);
                finish();
                break;
            case 3:
                hasJumped = true;
                MainActivity.jump(SplashActivity.this, uri);
                WebActivity.jump(SplashActivity.this, adLinkContent, trackData);
                finish();
                break;
        }
    }

    public final void trackAdShow(ADData ad) {
        GrowingManager.INSTANCE.addEvent(new GrowingManager.SplashPostBean(3, ad));
    }

    public final void trackAdClick(ADData ad) {
        String jumpLink = null;
        // Only link type 2 reports the jump url; every other type reports null.
        if (ad.getLinkType() == 2) {
            jumpLink = ad.getJumpurl();
        }
        AdTrackReporter.reportAdClick(buildTrackData(ad), jumpLink, null, String.valueOf(ad.getGameOs()));
    }

    public final void setupFullClick() {
        // The fullClick binding gets onAdClick only for full-click ads. Passing null clears any
        // earlier handler.
        if (currentAd.isFullClickType()) {
            binding.setFullClick(view -> onAdClick());
        } else {
            binding.setFullClick(null);
        }
    }

    public final void onProtocolAgreed() {
        ((BTApp) BTApp.getContext()).getOAID();
        // After a lookup stores the flag through updateChannel, later launches skip
        // fetchAndroidChannel and go straight to device init.
        if (KeyValueStore.getBooleanWithContext(SplashActivity.this, Constants2.initChannelKey, false)) {
            fetchDeviceInit();
        } else {
            presenter.fetchAndroidChannel();
        }
    }

    @Override
    public void updateChannel(String platForm, int code) {
        // A blank platform keeps the stored channel. Only code 0 marks the lookup as done, and
        // device init follows in every case.
        if (!AppUtils.isBlank(platForm)) {
            KeyValueStore.saveString2(Constants2.channelInfoKey, platForm);
            ChannelManager.Companion.getInstance().setChannel(platForm);
        }
        if (code == 0) {
            KeyValueStore.saveBoolean(Constants2.initChannelKey, true);
        }
        fetchDeviceInit();
    }

    public final TrackData buildTrackData(ADData ad) {
        // A null ad gives null tracking data, which onAdClick passes on unchanged.
        if (ad == null) return null;
        TrackData trackData = TrackData.newListTrackBuilder().build();
        trackData.withName(ad.getTitle());
        trackData.withId(String.valueOf(ad.getId()));
        trackData.withType(String.valueOf(ad.getInteractionType()));
        return trackData;
    }

    /**
     * 记录最后一次启动的版本，并按jumpType更新本地标记
     */
    public final void handleLastVersionJump() {
        InitModel initModel = InitDataManager.INSTANCE.getInitModel();
        if (initModel == null) return;
        //获取上次启动时版本号
        int lastVersion = KeyValueStore.getInt2(SplashActivity.this, "last_app_version", -1);
        // Returns when the stored value is already 110. A missing key reads as -1 and goes on.
        if (lastVersion == 110) return;
        //更新最后一次启动版本号
        KeyValueStore.saveInt(SplashActivity.this, "last_app_version", 110);
        // Because of the version check above, these flags are written only on a launch where the
        // stored version was not yet 110. Type 2 records the current time and resets the dialog
        // flag, types 1 and 3 clear the jump flag, and other types change nothing.
        int jumpType = initModel.getJumpType();
        switch (jumpType) {
            case 2:
                KeyValueStore.saveLong(SplashActivity.this, Constants2.firstInitFloatTimeKey, System.currentTimeMillis());
                KeyValueStore.saveBoolean(SplashActivity.this, Constants2.jumpToufangGameKey, true);
                KeyValueStore.saveBoolean(SplashActivity.this, Constants2.singleGameDialogShownKey, false);
                break;
            case 1:
            case 3:
                KeyValueStore.saveBoolean(SplashActivity.this, Constants2.jumpToufangGameKey, false);
                break;
        }
    }

    /**
     * 从服务器获取init接口的返回值设置
     *
     * @param isInitSucc 服务器init接口的返回模型
     */
    public final void setIsInitSucc(InitModel isInitSucc) {
        // An init reply counts as a success only when its code is 0. A null reply or any other
        // code sets BTApp.isInitSucc to false, and afterInit still runs.
        if (isInitSucc != null) {
            if (isInitSucc.getCode() == 0) {//请求接口成功，保存init数据
                InitDataManager.INSTANCE.setHideIntegralLuckyDraw(isInitSucc.getHideIntegralLuckyDraw());
                InitDataManager.INSTANCE.setLawSelected(isInitSucc.getLawSelected());
                InitDataManager.INSTANCE.updateInitModel(isInitSucc);
                BTApp.isInitSucc = true;
            } else {
                BTApp.isInitSucc = false;
            }
        } else {
            BTApp.isInitSucc = false;
        }

        //由sdk拉起时标记启动来源
        if (uri != null) {
            String host = uri.getHost();
            String scheme = uri.getScheme();

            if (StringUtils2.isNotEmpty(host) && StringUtils2.isNotEmpty(scheme)) {
                // Uses the same host and scheme test as isSdkLaunchLink.
                if ("qlbs".equals(host) && "youxiaofu".equals(scheme)) {
                    BTApp.getInstances().setStartBySdk(true);
                }
            }
        }
        afterInit();
    }

    /**
     * setupSplashImage uses this to choose the SDK-launch image and its toast.
     */
    public final boolean isSdkLaunchLink() {
        if (uri != null) {
            String host = uri.getHost();
            String scheme = uri.getScheme();

            if (StringUtils2.isNotEmpty(host) && StringUtils2.isNotEmpty(scheme)) {
                if ("qlbs".equals(host) && "youxiaofu".equals(scheme)) {
                    return true;
                }
            }
        }
        return false;
    }


    public final void afterInit() {
        presenter.reportSdkEvent();
        GrowingManager.INSTANCE.addEvent(new GrowingManager.SplashPostBean(1, null));
        handleLastVersionJump();

        // When checkFirstStartGuide is true, the ratio bucket is sent and init data is loaded, and
        // this method leaves the splash open. Otherwise the main screen opens at once.
        if (presenter.checkFirstStartGuide()) {//设置屏幕比例信息
            presenter.setScreenRatioType(getScreenRatioType());
            InitDataManager.INSTANCE.loadInitData();
        } else {
            MainActivity.jump(this, uri);
            finish();
        }
    }

    public final String getScreenRatioType() {
        // Height divided by width. Up to 1.78 gives "1", above 1.78 up to 2 gives "2", above 2
        // gives "3". For example, 2400 by 1080 is about 2.22, which gives "3". The last else is
        // reached only for NaN.
        double ratio = ((double) DensityUtils.getScreenHeight(this)) / ((double) DensityUtils.getScreenWidth(this));
        if (ratio <= 1.78) {
            return "1";
        } else if (ratio > 1.78 && ratio <= 2) {
            return "2";
        } else if (ratio > 2) {
            return "3";
        } else {
            return "1";
        }
    }

    /**
     * 发送appId
     */
    @SuppressLint("CheckResult")
    public final void sendAppId() {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", "");
        HttpServer httpServer = BTApp.getInstances().getHttpServer();
        BasePresenter.addGetParams(param);
        // Both handlers are empty, so neither the reply nor an error affects launch.
        // fetchDeviceInit calls startInitFlow right after this without waiting.
        httpServer.checkContentType(param)
                .subscribe(model -> {
                }, throwable -> {
                });

    }
}
