/*
 * Runs the app's main screen: a bottom bar of up to five tabs whose fragments come from the shared
 * TabFragmentManager and are swapped with show/hide transactions in selectNavigation. onCreate
 * inflates the binding and registers with the greenrobot bus; initViewProperty wires tab clicks
 * and the first fragments; initData creates ViewModels whose LiveData results drive update checks,
 * popups, red points, floating adverts and bottom-bar styling. Once app init has succeeded, or the
 * InitViewModel has replied, afterInit runs login-dependent loads, channel and deep-link jumps and
 * IM login. Popups form one chain: version result, then checkPopsView, then getHomePopView, then
 * an optional appointed download, then checkHomePop, popup opportunity 1 and finally opportunity
 * 2. Other screens steer this activity through tagged simple-eventbus subscribers, and network
 * state changes resume or suspend downloads.
 */
package com.dalsalor.yiyuan.main.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.NetworkListener.NetWorkMonitorManager;
import com.dalsalor.common.utils.NetworkListener.NetWorkState;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BTBaseFragment;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.advert.AdvertBean;
import com.dalsalor.yiyuan.bean.advert.AdvertGameDetail;
import com.dalsalor.yiyuan.bean.base.BaseDataListModel;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.init.MainBubbleBean;
import com.dalsalor.yiyuan.bean.init.WelfareIconBean;
import com.dalsalor.yiyuan.bean.main.CheckVerBean;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.bean.main.JumpHomeNavigatorBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.PopReserveBean;
import com.dalsalor.yiyuan.bean.main.ReportEvent;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActivityMainBinding;
import com.dalsalor.yiyuan.databinding.ItemNimTabTipBinding;
import com.dalsalor.yiyuan.dialog.AccountSwitchDialog;
import com.dalsalor.yiyuan.dialog.NewFishDialog;
import com.dalsalor.yiyuan.dialog.UpdateApkDialog;
import com.dalsalor.yiyuan.flow.Flow;
import com.dalsalor.yiyuan.helper.JumpHelper;
import com.dalsalor.yiyuan.main.chat.helper.ShareElementJumpHelper;
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader;
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity;
import com.dalsalor.yiyuan.main.helper.AppointGameDownloadHelper;
import com.dalsalor.yiyuan.main.helper.SdkFloatHelper;
import com.dalsalor.yiyuan.main.home.fragment.ClassFragment;
import com.dalsalor.yiyuan.main.home.fragment.FocusActivityFragment;
import com.dalsalor.yiyuan.main.home.fragment.RecommendMainFragment;
import com.dalsalor.yiyuan.main.home.helper.GameOnlineNotifyHelper;
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper;
import com.dalsalor.yiyuan.main.home.task.UploadSpreadChannelTask;
import com.dalsalor.yiyuan.main.home.viewmodel.InitMainViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.PopViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.ReportDErrorViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.ReporterEventVM;
import com.dalsalor.yiyuan.main.home.viewmodel.UpdateViewModel;
import com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView;
import com.dalsalor.yiyuan.main.user.viewmodel.MainAdvertViewModel;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.FloatNimTipsFloatManager;
import com.dalsalor.yiyuan.manager.GrowingManager;
import com.dalsalor.yiyuan.manager.HomeStyleConfigManager;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UpdateManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.nim.session.GroupSessionManager;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.core.common.module.event.DownloadErrorEvent;
import qsch.qtech.qtech.for_.download.DownloadManager;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import appcore.module.base.event.classify.ClassifyPageEvent;
import support.core.ui.tab.TabFragmentManager;
import app.core.logic.web.H5GameInfo;
import app.core.common.helper.HeartBeatManager;
import app.base.core.minigame.MiniGameManager;
import qsch.qtech.qtech.user.DateUtils;
import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.HomeWindowManager;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.NetworkUtils;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StatusBarUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.case_.cloud.CloudManager;
import appcore.module.base.utils.growing.GrowingTracker;
import appcore.module.base.utils.startup.StartupHelper;
import qsch.qtech.qtech.case_.update.UpdateChecker;
import qsch.qtech.qtech.case_.webgame.WebGameJumper;
import appcore.module.track.analytics.AsyncToastUtils;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.JumpKit;
import qsch.qtech.sq.analytics.ToastUtils2;

/**
 * 首页
 */

public class MainActivity extends BaseActivity {
    /**
     * Log tag used by onNetWorkStateChange.
     */
    public static final String TAG = "MainActivity";

    /**
     * Inflated in onCreate before super.onCreate; nearly every method and LiveData observer reads
     * views through it, so it must exist before any of them runs.
     */
    public ActivityMainBinding mBinding;

    /**
     * Obtained on the main thread in initViewProperty; checkDownload reads its pending async tasks
     * to decide whether to warn about mobile data.
     */
    public DownloadManager manager;
    /**
     * Written from a background thread started in initViewProperty, which also hands it to manager
     * as the installer, so it can still be null just after initViewProperty returns.
     */
    public DownloadTaskManager downloadManager;

    /**
     * showUpdateDialog returns early while this dialog is showing, so at most one update dialog is
     * on screen; getUpdateDialog exposes it.
     */
    public UpdateApkDialog installApkDialog;//更新弹窗
    /**
     * Dialogs created by openHomeActPopup for popup opportunity 1 and 2; destroyDialog dismisses
     * and clears both.
     */
    public NewFishDialog newFishDialog1;
    public FragmentManager mFragmentManager;
    /**
     * Index of the selected bottom tab: 0 home, 1 classify, 2 welfare, 3 mine, 4 the configurable
     * community/activity slot. selectNavigation compares it with the requested index to tell a
     * repeated tap from a switch.
     */
    public int tagPosition = 0;
    /**
     * Unselected and selected label colors; onCreate sets fixed values, and initConfigUI replaces
     * them with server colors when the configuration supplies them.
     */
    public int defaultColor, selectColor;
    public Handler handler = null;
    /**
     * Delay passed to handler.postDelayed for run; at 0 the refresh runs on the next message loop
     * pass, and it runs once per post rather than repeating.
     */
    public Integer delayTime = 0;
    public RecommendRefreshTask run = null;
    /**
     * Tracks whether run is posted: onResume and the home tab post it only when false, while
     * onPause and tabs 1 and 3 remove it and reset the flag.
     */
    public boolean isPlay = false;

    public UpdateViewModel mUpdateViewModel;
    public InitMainViewModel mInitMainViewModel;
    /**
     * Set by setWelfareIcon; navCheck uses it to decide whether selecting the welfare tab hides
     * the custom icon or checks the default tab image.
     */
    public boolean mIsWelfareIconShow = false;
    /**
     * True only after setConfigNavigation applied a configuration with itemStatus 1; it makes
     * setWelfareIcon hide the custom welfare icon and is passed as the flag to
     * RecommendMainFragment.selectGameTag.
     */
    public boolean startCustomNavigation = false;
    /**
     * Last position handed to navCheck; initConfigUI and initDefaultUI reuse it so restyling keeps
     * the current selection highlighted.
     */
    public int checkPosition = 0;
    /**
     * Last selected tab other than 4; activeJump uses it to decide whether leaving the home tab
     * should restore the floating advert.
     */
    public int lastTagPosition = 0;
    /**
     * Latest value of the home pager event observed in initAdvert; activeJump checks it together
     * with lastTagPosition.
     */
    public boolean isFirstRecommendFragment = false;
    /**
     * Activity slot settings copied from the configuration when activityStatus is 1. Types 1 and 2
     * open another screen, types 3 and 23 show the fragment at position 4, and 23 also takes the
     * community styling paths.
     */
    public int activitiesType = 0;
    public String activitiesJumpUrl = "";
    public String activityName = "";
    /**
     * Set by initConfigUI; once true, initNavigator does nothing and setConfigNavigation stops
     * after updating the bubble and adverts, so the server bar style is applied only once.
     */
    public boolean isInitNavigator = false;
    public ReporterEventVM mUploadViewModel;
    public ReportDErrorViewModel mReportDErrorViewModel;
    public ItemNimTabTipBinding nimTabTip = null;
    public PopViewModel mPopViewModel;
    public NewFishDialog newFishDialog2;

    /**
     * Makes getHomePopView request the appointed download at most once per activity instance;
     * later calls go straight to checkHomePop.
     */
    public boolean isGetAppointGame = false;

    /**
     * True while a non-empty advert list is loaded and the user has not closed or clicked a float;
     * the home pager event only shows a float when it is set.
     */
    public boolean canShowFloatImage = false;
    /**
     * Taken from navSwitch == 1 of the matched template; when true the classify and welfare tabs
     * are hidden and the bubble text stays hidden. It keeps its previous value when no template
     * matches.
     */
    public boolean isCloseSpecialNav = false;
    public MainAdvertViewModel mainAdvertViewModel;
    /**
     * Last advert list received; the shrink handler rotates it so the small float starts at the
     * item the big float was showing.
     */
    public ArrayList<AdvertBean> adverArrayList = null;
    /**
     * Becomes true once the big float has shrunk to the small one and stays so for the rest of
     * this instance; onCreate resets it.
     */
    public boolean changeSmallFloatView = false;
    /**
     * Read from storage with default true; the "changeFirstState" event clears it. While true, a
     * launch dialog that is not of the small-game type ends the popup chain in checkPopsView.
     */
    public boolean mFirstOpen;
    public boolean homeIconCustom = false;
    /**
     * Shared tab fragment factory; onDestroy clears and nulls it, which is why several entry
     * points check it for null.
     */
    public TabFragmentManager mFragmentFactory = TabFragmentManager.getInstance();

    /**
     * Icon size in dp derived in onCreate from the dimension resource; setViewLayoutParams and
     * setImageViewSize convert it back to pixels.
     */
    public int bottomIconDefaultSize = 0;
    /**
     * Reset to true on each openHomeActPopup call and cleared when a NewFishDialog is created, so
     * the popup show event is reported here only for the web, scheduled or unknown-call paths.
     */
    public boolean canReport = true;
    /**
     * True from onSaveInstanceState or onStop until onStart or onResume; back presses and non-back
     * keys are swallowed while it is set.
     */
    public boolean mStateSaved;
    public int mOffsetX;

    /**
     * Refresh step posted through handler. It acts only while the activity is still reachable and
     * then asks every visible RecommendMainFragment in the shared tab map to refresh; the weak
     * reference keeps a pending post from holding the activity.
     */
    public static class RecommendRefreshTask implements Runnable {
        public WeakReference<MainActivity> activityWeakReference;

        public RecommendRefreshTask(WeakReference<MainActivity> activityWeakReference) {
            this.activityWeakReference = activityWeakReference;
        }

        @Override
        public void run() {
            if (activityWeakReference.get() != null) {
                Map<Integer, BTBaseFragment> fragmentMap = TabFragmentManager.getInstance()
                        .getFragments();
                if (!fragmentMap.isEmpty()) {
                    for (Integer key : fragmentMap.keySet()) {
                        BTBaseFragment fragment = fragmentMap.get(key);
                        // Tabs hidden with a fragment transaction report not visible, so only the
                        // tab currently shown is refreshed.
                        if (fragment.isVisible()) {
                            if (fragment instanceof RecommendMainFragment) {
                                ((RecommendMainFragment) fragment).refreshRecommendFragments();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handler bound to the looper of the thread that constructs it; handleMessage does nothing, so
     * it is used only to post and remove run.
     */
    public static class WeakMainHandler extends Handler {

        public WeakMainHandler(MainActivity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    @Override
    public void initData() {
        // Unread-count observer goes first so red point updates start as soon as the group session
        // data arrives.
        initUnread();
        //初始化任务流
        initTaskFlow();
        mUploadViewModel = new ViewModelProvider(this).get(ReporterEventVM.class);
        // The observer is attached with an empty body; reportEvent calls from onReportEvent still
        // go through this ViewModel.
        mUploadViewModel.getData().observe(this, uploadInfoBeanBaseDataModel -> {

        });

        mUpdateViewModel = new ViewModelProvider(this).get(UpdateViewModel.class);
        // Update result handler. Null data or null payload goes straight to the popup chain.
        // shouldPassCheckTime forces the update flow regardless of the checker; otherwise the flow
        // runs only when UpdateChecker.needsUpdate says so, else the popups run.
        mUpdateViewModel.getData().observe(this, data -> {
            // Marked done before any branch so code waiting on the checker sees it finished even
            // when the response was empty.
            UpdateChecker.INSTANCE.setCheckDone(true);
            if (data == null || null == data.getData()) {
                checkPopsView();
                return;
            }
            // 检测更新并提示更新
            if (data.getData().isShouldPassCheckTime()) {
                updateDownloadApk(data);
            } else {
                if (UpdateChecker.INSTANCE.needsUpdate()) {
                    updateDownloadApk(data);
                } else {
                    checkPopsView();
                }
            }
        });

        SessionUtils.hasBackupFile();
        mReportDErrorViewModel = new ViewModelProvider(MainActivity.this).get(ReportDErrorViewModel.class);
        mPopViewModel = new ViewModelProvider(this).get(PopViewModel.class);
        // Opportunity 1 results go to showPop1 and opportunity 2 results to showPop2; any other
        // opportunity value is ignored.
        mPopViewModel.getData().observe(this, it -> {
            if (it.getPopOpportunity() == 1) {
                showPop1(it);
            } else if (it.getPopOpportunity() == 2) {
                showPop2(it);
            }
        });
        // 初始化app配置,初始化完成后初始化其他数据。
        if (BTApp.isIsInitSucc()) {
            afterInit();
        } else {
            InitViewModel initViewModel = new ViewModelProvider(this).get(InitViewModel.class);
            initViewModel.getData().observe(MainActivity.this, this::setIsInitSucc);
            initViewModel.requestInit(true);
        }
        initHeart();
        // Stored first-open flag, read with default true, so a missing key counts as a first open.
        mFirstOpen = KeyValueStore.getBooleanWithContext(this, Constants2.firstOpenAppKey, true);

        // Runs last because initAdvert creates mainAdvertViewModel; until then initMyRedPoint and
        // setConfigNavigation results cannot load adverts through it.
        initAdvert();
    }

    /**
     * Only a reply with code 0 replaces the stored init model; afterInit still runs on failure or
     * null, so later steps read whatever model InitDataManager already held, possibly null.
     */
    private void setIsInitSucc(InitModel initModel) {
        if (initModel != null && initModel.getCode() == 0) {
            InitDataManager.INSTANCE.updateInitModel(initModel);
        }
        afterInit();
    }

    /**
     * For logged-in users only, fetches reserved-game popups 2000 ms later; the result arrives in
     * getReserveGamePopup through the observer set up in getMainViewModel.
     */
    private void getPopupGameReserve() {
        if (SessionUtils.ensureLoggedIn()) {
            TaskUtils.INSTANCE.postDelayed2(() -> {
                getMainViewModel().fetchPopReserve();
            }, 2000);
        }
    }

    /**
     * Handles opportunity 1. No data, a popPage without "home", or float-ball mode 2 all request
     * opportunity 2 next; mode 2 also posts the popup on "main_pop". Mode 1 shows the popup and
     * does not request opportunity 2 here; other modes do nothing.
     */
    private void showPop1(PopBean data) {
        if (null == data || data.getData() == null) {
            mPopViewModel.requestPopupWithOpportunity(MainActivity.this, "home", 2);
        } else {
            PopBean.DataListBean dataDTO = data.getData();
            if (dataDTO.getPopPage().contains("home")) {
                if (dataDTO.getShowPopupOrFloatBall() == 1) {
                    openHomeActPopup(data, 1);
                } else if (dataDTO.getShowPopupOrFloatBall() == 2) {
                    mPopViewModel.requestPopupWithOpportunity(MainActivity.this, "home", 2);
                    EventBus.getDefault().post(data, "main_pop");
                }
            } else {
                mPopViewModel.requestPopupWithOpportunity(MainActivity.this, "home", 2);
            }
        }
    }

    /**
     * Handles opportunity 2, the end of the chain: it shows a popup only for home pages in mode 1
     * and requests nothing further.
     */
    private void showPop2(PopBean data) {
        if (null != data && data.getData() != null) {
            PopBean.DataListBean dataDTO = data.getData();
            if (dataDTO.getPopPage().contains("home")) {
                if (dataDTO.getShowPopupOrFloatBall() == 1) {
                    openHomeActPopup(data, 2);
                }
            }
        }
    }

    /**
     * Opens a home popup. A URL ending in "popup=0" opens WebActivity; popType 3 or 4 is scheduled
     * through ShareElementJumpHelper; otherwise a NewFishDialog is created, passing the bean only
     * for call 1 and null for call 2. The show event is reported only when no dialog was created.
     */
    private void openHomeActPopup(PopBean data, int secondCall) {
        canReport = true;
        PopBean.DataListBean dataDTO = data.getData();
        String url = dataDTO.getPopUrl();

        TrackData trackData = createDownloadTrackHomePopup(dataDTO);

        // Example: a URL ending in "?id=5&popup=0" opens as a web page even when popType is 3.
        if (url.endsWith("popup=0")) {
            WebActivity.jump(MainActivity.this, url, trackData);
        } else {
            if (dataDTO.getPopType() == 3
                    || dataDTO.getPopType() == 4) {
                ShareElementJumpHelper.getInstance().scheduleShowPop(data);
            } else {
                switch (secondCall) {
                    case 1:
                        canReport = false;
                        newFishDialog1 = NewFishDialog.create(MainActivity.this, url, data, true, trackData);
                        break;
                    case 2:
                        canReport = false;
                        newFishDialog2 = NewFishDialog.create(MainActivity.this, url, null, true, trackData);
                        break;
                }
            }
        }

        if (canReport) {
            EventTracker.reportPopupShow(data);
        }
    }

    /**
     * Requests the opportunity-1 popup for the home page after 100 ms; the reply comes back
     * through the mPopViewModel observer set up in initData.
     */
    private void checkHomePop() {
        TaskUtils.INSTANCE.postDelayed2(() -> {
            mPopViewModel.requestPopup(MainActivity.this, "home");
        }, 100);
    }

    @Override
    public void initViewProperty() {
        // handler and run must exist before onResume or selectNavigation posts run; onPause calls
        // handler.removeCallbacks without a null check.
        handler = new WeakMainHandler(MainActivity.this);
        run = new RecommendRefreshTask(new WeakReference<>(this));

        manager = DownloadManager.getInstance(MainActivity.this);
        // DownloadTaskManager is fetched off the main thread and then installed into manager, so
        // manager.installer stays unset until this thread finishes.
        new Thread(() -> {
            DownloadTaskManager taskManager = downloadManager = DownloadTaskManager.getInstance(MainActivity.this);
            manager.installer = taskManager;
        }).start();


        // Each tab area maps to a fixed selectNavigation index; only the home tab reports a page
        // view here, and the welfare tab also hides the bubble text.
        mBinding.homeNavLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            EventTracker.reportPageView("home_pageview_count", "首页浏览量");
            selectNavigation(0);
        });
        mBinding.classifyNavLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            selectNavigation(1);
        });
        mBinding.welfareNavLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mBinding.bubbleText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.bubbleText, View.GONE);
            selectNavigation(2);
        });
        mBinding.mineNavLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            selectNavigation(3);
        });
        mBinding.communityNavLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            selectNavigation(4);
        });
        // Removes fragments the FragmentManager may have restored so the shared tab map is the
        // only source. Tab 1 is added eagerly, and the home selection is posted so it runs after
        // this method returns.
        removeFragments();
        initFragment(1);
        TaskUtils.INSTANCE.post2(() -> selectNavigation(0));
        initWelfareNavImg();
        initNavigator();
        initHomeStyle();
    }

    private void initHeart() {
        HeartBeatManager.INSTANCE.start();

    }

    /**
     * The observer removes itself on its first value, so the gray layer is applied at most once
     * and only when that value is true.
     */
    private void initHomeStyle() {
        InitDataManager.INSTANCE.getHomeStyleLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean initSucc) {
                InitDataManager.INSTANCE.getHomeStyleLiveData().removeObserver(this);
                if (initSucc) {
                    HomeStyleConfigManager.Companion.getInstance().applyGrayLayer(mBinding.homeNavLayout,
                            mBinding.classifyNavLayout, mBinding.welfareNavLayout, mBinding.mineNavLayout,
                            mBinding.bubbleImage, mBinding.communityNavLayout);
                }
            }
        });
    }

    /**
     * Opens a launch target once per install, guarded by the stored flag. Init jumpType 1 with a
     * game id opens game details; jumpType 3 with an H5 URL opens the web page; both return even
     * when nothing opened. Otherwise the saved launch info is tried.
     */
    public void jumpByChannelInfo() {
        if (KeyValueStore.getBoolean2(this, Constants2.jumpToufangGameKey)) {
            return;  //已处理过投放跳转则不再处理
        }
        InitModel initResult = InitDataManager.INSTANCE.getInitModel();
        if (initResult != null) {
            // Example: jumpType 1 with gameId 0 saves no flag and returns, so the launch info is
            // not consulted and the next start checks again.
            if (initResult.getJumpType() == 1) {
                if (initResult.getGameId() != 0) {
                    KeyValueStore.saveBoolean(this, Constants2.jumpToufangGameKey, true);
                    TrackData trackData = createDownloadTrack();
                    GameInfoActivity.jump(this, initResult.getGameId(), false, trackData);
                }
                return;
            } else if (initResult.getJumpType() == 3) {
                if (StringUtils2.isNotEmpty(initResult.getSpreadJumpH5Url())) {
                    KeyValueStore.saveBoolean(this, Constants2.jumpToufangGameKey, true);
                    TrackData trackData = createDownloadTrack();
                    WebActivity.jumpByChannel(this, initResult.getSpreadJumpH5Url(), initResult.getSpreadJumpH5Name(), initResult.getGameId(), 1, trackData);
                    // The spread jump report is delayed 500 ms, after the web screen has been
                    // started.
                    TaskUtils.INSTANCE.postDelayed2(() -> {
                        EventTracker.reportSpreadH5Jump(initResult.getGameId(), initResult.getSpreadJumpH5Name(), 1);
                    }, 500);
                }
                return;
            }
        }

        JSONObject launchInfo = SessionUtils.getLaunchInfo();
        if (launchInfo == null) {
            return;
        }

        // optInt yields 0 when a key is missing, so launch info without a gameId returns at the
        // next check and any jumpType other than 1 does nothing.
        int gameId = launchInfo.optInt("gameId");
        int jumpType = launchInfo.optInt("jumpType");
        if (gameId == 0) {
            return;
        }

        if (jumpType == 1) {//游戏详情
            KeyValueStore.saveBoolean(this, Constants2.jumpToufangGameKey, true);
            GameInfoActivity.jump(this, gameId, false, createDownloadTrack());
        }
    }

    private TrackData createDownloadTrack() {
        return TrackData.newListTrackBuilder().build();
    }

    private TrackData createDownloadTrackBottomTab() {
        return TrackData.newTabTrackBuilder().build();
    }

    /**
     * Banner track tagged with the advert title and its id as text, used for clicks on the
     * floating advert.
     */
    private TrackData createDownloadTrackBottomAD(AdvertBean data) {
        TrackData trackData = TrackData.newBannerTrackBuilder().build();
        trackData.withName(data.getAdvertTitle());
        trackData.withId("" + data.getId());
        return trackData;
    }

    /**
     * Banner track tagged with the popup title and id, passed to whichever screen openHomeActPopup
     * opens.
     */
    private TrackData createDownloadTrackHomePopup(PopBean.DataListBean data) {
        TrackData trackData = TrackData.newBannerTrackBuilder().build();
        trackData.withName(data.getTitle());
        trackData.withId(String.valueOf(data.getId()));
        return trackData;
    }


    /**
     * Refreshes user info after a profile change; ignored when logged out.
     */
    @Subscriber(tag = "change_userinfo",
            mode = ThreadMode.MAIN)
    private void change_userinfo(String str) {
        if (!SessionUtils.ensureLoggedIn()) return;
        //修改个人资料，刷新信息
        UserManager.Companion.getInstance().refreshUserInfo();
    }

    /**
     * Runs after login: reloads red point and adverts through initMyRedPoint, requests the
     * user-center red point and reports the login.
     */
    @Subscriber(tag = "login_result_data",
            mode = ThreadMode.MAIN)
    private void loginSuccess(UserData userData) {
        initMyRedPoint();
        getMainViewModel().getUserCenterRedPoint();
        EventTracker.reportUserLogin();
    }

    /**
     * 刷新APP首页消息状态
     */
    private void initMyRedPoint() {
        if (SessionUtils.ensureLoggedIn()) {
            getMainViewModel().getUserCenterRedPoint();
            if (mainAdvertViewModel != null) {
                mainAdvertViewModel.loadAdvertList(MainActivity.this, false);
            }
        }
    }

    /**
     * Cancels the pending refresh and clears isPlay so the next onResume posts it again; also
     * resets the advert views' reported state.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPlay = false;
        handler.removeCallbacks(run);
        resetImageMarqueeData();
    }

    /**
     * Each resume reports a page view, posts the recommend refresh once if not already posted, and
     * asks for a version check whose result goes through the observer set up in initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        mStateSaved = false;
        EventTracker.reportPageView("home_pageview_count", "首页浏览量");
        if (!isPlay) {
            isPlay = true;
            handler.postDelayed(run, delayTime);
        }
        if (mUpdateViewModel != null) {
            mUpdateViewModel.checkVersion(this);
        }

    }

    /**
     * True when either the storage permission or the phone-and-network permission is missing.
     */
    private boolean isNotAuthStatus() {
        return !SessionUtils.hasStoragePermission(MainActivity.this)
                || !SessionUtils.hasPhoneAndNetworkPermission(MainActivity.this);
    }

    private void initPostGrowing() {
        //打点
        GrowingManager.scheduleReport();

        // 设置是否真机
        GrowingTracker.INSTANCE.setRealDevice(!SessionUtils.isEmulator(MainActivity.this));
        // Reports authorized only when both permissions checked by isNotAuthStatus are held.
        GrowingTracker.INSTANCE.setAuthorized(!isNotAuthStatus());
        GrowingManager.INSTANCE.postSplash(this);
    }

    @Override
    public boolean setStatusBarWite() {
        return false;
    }

    /**
     * Creates the ViewModel lazily and attaches its observers only on that first call, so repeated
     * calls never add duplicate observers. pointVisible can only switch the red point on;
     * getRedPointState decides both dot and label.
     */
    private InitMainViewModel getMainViewModel() {
        if (mInitMainViewModel == null) {
            mInitMainViewModel = new ViewModelProvider(this).get(InitMainViewModel.class);
            mInitMainViewModel.getPointVisible().observe(this, it -> {
                if (it) {
                    mBinding.setRedPointVisible(true);
                }
            });
            mInitMainViewModel.getWelfareIcon().observe(this, this::getWelfareIcon);
            mInitMainViewModel.getMainBubble().observe(this, this::getBubbleResult);

            mInitMainViewModel.getDownloadDefault().observe(this, this::getAppointDownGame);
            mInitMainViewModel.getPopReserve().observe(this, this::getReserveGamePopup);

            // Type 0 clears dot and label, 1 and 2 show the dot, 3 hides the dot and shows the
            // message as a text label; other types leave the binding as it was.
            mInitMainViewModel.getRedPointState().observe(this, it -> {
                switch (it.getType()) {
                    case 0:
                        mBinding.setRedPointVisible(false);
                        mBinding.setRedPointText(null);
                        break;
                    case 1:
                    case 2:
                        mBinding.setRedPointVisible(true);
                        mBinding.setRedPointText(null);
                        break;
                    case 3:
                        mBinding.setRedPointVisible(false);
                        mBinding.setRedPointText(it.getMessage());
                        break;
                }
            });
        }
        return mInitMainViewModel;
    }

    /**
     * The bubble text is hidden when the description is empty or the special tabs are closed; the
     * show event is reported only when it is displayed.
     */
    private void getBubbleResult(MainBubbleBean mainBubbleBean) {
        if (TextUtils.isEmpty(mainBubbleBean.getBubbleDesc()) || isCloseSpecialNav) {
            mBinding.bubbleText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.bubbleText, View.GONE);
        } else {
            mBinding.bubbleText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBinding.bubbleText, View.VISIBLE);
            mBinding.bubbleText.setText(mainBubbleBean.getBubbleDesc());
            EventTracker.reportBubbleShow(mainBubbleBean.getBubbleDesc());
        }
    }

    /**
     * Shows reserved-game popups one after another. The index lives in a one-element array so the
     * callback can advance it; each callback shows the next item and passes itself on. Example
     * with three items: show 0, then 1, then 2, then index 3 stops. Empty or failed results show
     * nothing.
     */
    private void getReserveGamePopup(BaseDataListModel<PopReserveBean> data) {
        final int[] index = {0};
        if (data.isSuccess()) {
            List<PopReserveBean> reservePopupBeans = data.getDataList();
            if (reservePopupBeans.size() == 0) {
                return;
            }
            final Function0<Unit> next = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    index[0] = index[0] + 1;
                    if (index[0] >= reservePopupBeans.size()) {
                        return null;
                    } else {
                        GameOnlineNotifyHelper.getInstance().showFloatOnlineGame(MainActivity.this,
                                reservePopupBeans.get(index[0]), true, this);
                    }
                    return null;
                }
            };
            // The first item is shown with false and later ones with true, so the helper can tell
            // the opening popup from chained ones.
            GameOnlineNotifyHelper.getInstance().showFloatOnlineGame(this,
                    reservePopupBeans.get(index[0]), false, next);
        }
    }

    /**
     * The icon is applied only when it differs from the stored URL, because initWelfareNavImg
     * already applied the stored one at startup; the new URL is stored either way.
     */
    private void getWelfareIcon(WelfareIconBean welfareIconBean) {
        String welfareCenterActivityIcon = KeyValueStore.getString4("welfare_center_activity_icon", "");
        if (!welfareCenterActivityIcon.equals(welfareIconBean.getIcon())) {
            setWelfareIcon(welfareIconBean.getIcon());
        }
        KeyValueStore.saveString2("welfare_center_activity_icon", welfareIconBean.getIcon());
    }

    /**
     * On success the appointed-game helper runs first and checkHomePop follows in its callback; on
     * failure the popup chain continues at once.
     */
    private void getAppointDownGame(BaseDataModel<DownloadDefaultBean> data) {
        if (data.isSuccess()) {
            DownloadDefaultBean result = data.getData();
            AppointGameDownloadHelper.INSTANCE.downAppointGame(this, result, () -> {
                checkHomePop();
                return null;
            });

        } else {
            checkHomePop();
        }
    }

    /**
     * Applies the bar configuration on each result. When the bubble image is shown, the delay is
     * posted to the community tab view and then waits 5000 ms before hiding the bubble and loading
     * adverts, so adverts appear either at once or after the bubble.
     */
    private void initNavigator() {
        if (isInitNavigator) {
            return;
        }
        NavigatorHelper.getInstance().getTopResult()
                .observe(this, it -> {
                    setConfigNavigation(it);
                    if (mBinding.bubbleImage.getVisibility() == View.VISIBLE) {
                        mBinding.communityNavLayout.post(() -> TaskUtils.INSTANCE.postDelayed2(() -> {
                            mBinding.bubbleImage.setVisibility(View.GONE);
                            mainAdvertViewModel.loadAdvertList(this, true);
                        }, 5000));
                    }
                });
        //获得社区动态样式的结果
        NavigatorHelper.getInstance().getNavigatorVisibleLive()
                .observe(this, it -> setCommunityDefaultStyle(it));
    }

    /**
     * true selects the back-to-top look: the other label, the app color and the scroll-to-top
     * drawable; false restores the community selector and selectColor. The drawable is cleared so
     * the background shows, and the icon is reset to the default size.
     */
    private void setCommunityDefaultStyle(Boolean isAlreadyTop) {
        mBinding.communityTab.setImageDrawable(null);
        String txt = "社区";
        int bottomColor = selectColor;
        if (isAlreadyTop) {
            txt = "返回顶部";
            bottomColor = ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor);
            mBinding.communityTab.setBackground(ContextCompat.getDrawable(this, com.welvezo.youxiaofugdtyz01.R.drawable.icon_scroll_2_top));
        } else {
            mBinding.communityTab.setBackground(ContextCompat.getDrawable(this, com.welvezo.youxiaofugdtyz01.R.drawable.img_community_selector));
        }
        mBinding.communityLabel.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mBinding.communityLabel, View.VISIBLE);
        mBinding.communityLabel.setText(txt);
        mBinding.communityLabel.setTextColor(bottomColor);
        setImageViewSize(mBinding.communityTab, bottomIconDefaultSize);
    }

    //首页配置跳转
    private void setConfigNavigation(RecomTopResult index) {
        startCustomNavigation = false;
        RecomTopResult.HomeItemConfBean itemConfBean = null;
        if (null != index && null != index.getTemplateList() && index.getTemplateList().size() > 0) {
            for (int i = 0; i < index.getTemplateList().size(); i++) {

                RecomTopResult.TemplateListBean listBean = index.getTemplateList().get(i);
                if (1 == listBean.getHomePage() && "0".equals(listBean.getLinkType())) {
                    itemConfBean = index.getTemplateList().get(i).getHomeItemConf();
                    isCloseSpecialNav = listBean.getNavSwitch() == 1;
                    break;
                }
            }
        }

        // With a bubble URL the image is shown and adverts wait for initNavigator's 5 s delay;
        // without one, adverts load immediately.
        if (itemConfBean != null) {
            if (TextUtils.isEmpty(itemConfBean.getBubbleUrl())) {
                mBinding.bubbleImage.setVisibility(View.GONE);
                mainAdvertViewModel.loadAdvertList(this, true);
            } else {
                mBinding.bubbleImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(itemConfBean.getBubbleUrl())
                        .error(com.welvezo.youxiaofugdtyz01.R.drawable.ic_loading)
                        .into(mBinding.bubbleImage);
                EventTracker.reportActivityEntry(itemConfBean.getActivityName(), itemConfBean.getActivityType(), itemConfBean.getBubbleType());
            }
        } else {
            mainAdvertViewModel.loadAdvertList(this, true);
        }
        if (isInitNavigator) {
            return;
        }
        if (null != itemConfBean) {
            if (itemConfBean.getActivityStatus() == 1) {
                activitiesType = itemConfBean.getActivityJumpType();
                activitiesJumpUrl = itemConfBean.getActivityJumpUrl();
                activityName = itemConfBean.getActivityName();
                // Types other than 23 get the configured animated icon; type 23 uses
                // setCommunityDefaultStyle instead.
                if (activitiesType != 23) {
                    mBinding.communityTab.setAnimationSource(itemConfBean.getActivityIconClick(),
                            itemConfBean.getActivityIcon());

                }
                if (activitiesType == 23) {
                    setCommunityDefaultStyle(false);
                }
                mFragmentFactory.setCurrentTab(activitiesType);
            }
            // Width fractions make the visible tabs fill the bar: activity on and special tabs
            // closed gives 3 × 0.34; activity on gives 5 × 0.2; activity off and closed gives 2 ×
            // 0.5 because the community tab is then hidden; otherwise 4 × 0.25.
            if (itemConfBean.getActivityStatus() == 1) {
                if (isCloseSpecialNav) {
                    //只有社区通道
                    setNavigationLayout(0.34f, true);
                } else {
                    setNavigationLayout(0.2f, false);
                }
            } else {
                if (isCloseSpecialNav) {
                    setNavigationLayout(0.5f, true);
                } else {
                    setNavigationLayout(0.25f, false);
                }
            }
            if (itemConfBean.getItemStatus() == 1) { //首页样式配置
                startCustomNavigation = true;
                initConfigUI(itemConfBean);
                // Background type 1 treats the parameter as an image URL; any other type treats it
                // as a color.
                if (itemConfBean.getItemBackgroundType() == 1) {
                    Glide.with(this).load(itemConfBean.getItemBackgroundParam())
                            .error(com.welvezo.youxiaofugdtyz01.R.drawable.ic_loading_placeholder)
                            .into(mBinding.navBackground);
                } else {
                    // Colors are accepted with or without a leading '#': "F5F5F5" is parsed as
                    // "#F5F5F5". A malformed value makes Color.parseColor throw
                    // IllegalArgumentException.
                    if (itemConfBean.getItemBackgroundParam().startsWith("#")) {
                        int color = Color.parseColor(itemConfBean.getItemBackgroundParam());
                        mBinding.navBackground.setBackgroundColor(color);
                    } else {
                        int color = Color.parseColor(String.format("#%s", itemConfBean.getItemBackgroundParam()));
                        mBinding.navBackground.setBackgroundColor(color);
                    }
                }
            } else {
                mBinding.navBackground.setBackgroundColor(ContextCompat.getColor(this, com.welvezo.youxiaofugdtyz01.R.color.white));
                initDefaultUI();
            }
            // Makes the tabs visible, since onCreate hid them with INVISIBLE, and shows the
            // community tab only when activityStatus is 1.
            setMenuNavigationVisibility(View.VISIBLE, itemConfBean.getActivityStatus());
        } else {
            //默认页
            mBinding.navBackground.setBackgroundColor(ContextCompat.getColor(this, com.welvezo.youxiaofugdtyz01.R.color.white));
            setMenuNavigationVisibility(View.VISIBLE, 0);
            initDefaultUI();
            // With no matching template isCloseSpecialNav keeps its earlier value, so this
            // reflects a previous configuration if there was one.
            if (isCloseSpecialNav) {
                specialIconVisibility(false);
            } else {
                specialIconVisibility(true);
            }
        }
    }

    /**
     * Lets other code know whether the custom welfare icon is shown; navCheck uses it to choose
     * the welfare highlight.
     */
    public boolean welfareIconShowStatus() {
        return mIsWelfareIconShow;
    }

    private void specialIconVisibility(boolean visible) {
        if (visible) {
            mBinding.classifyNavLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBinding.classifyNavLayout, View.VISIBLE);
            mBinding.welfareNavLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBinding.welfareNavLayout, View.VISIBLE);
        } else {
            mBinding.classifyNavLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.classifyNavLayout, View.GONE);
            mBinding.welfareNavLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.welfareNavLayout, View.GONE);
        }
    }

    /**
     * When changeIcon is true the classify and welfare tabs are hidden and keep their old width
     * fractions; otherwise both get the new fraction and are shown. Home, community and mine
     * always get it.
     */
    private void setNavigationLayout(float width, boolean changeIcon) {
        if (changeIcon) {
            specialIconVisibility(false);
        } else {
            restartConstraint(mBinding.classifyNavLayout, width);
            restartConstraint(mBinding.welfareNavLayout, width);
            specialIconVisibility(true);
        }
        restartConstraint(mBinding.homeNavLayout, width);
        restartConstraint(mBinding.communityNavLayout, width);
        restartConstraint(mBinding.mineNavLayout, width);
    }

    /**
     * Changes the percentage on the existing params object; the new width applies when the view is
     * next laid out.
     */
    private void restartConstraint(View view, float width) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.matchConstraintPercentWidth = width;
    }

    /**
     * The classify and welfare tabs follow isCloseSpecialNav instead of visibility, and the
     * community tab depends only on status being 1.
     */
    private void setMenuNavigationVisibility(int visibility, int status) {
        mBinding.homeNavLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mBinding.homeNavLayout, visibility);
        if (isCloseSpecialNav) {
            mBinding.classifyNavLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.classifyNavLayout, View.GONE);
            mBinding.welfareNavLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.welfareNavLayout, View.GONE);
        } else {
            mBinding.classifyNavLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mBinding.classifyNavLayout, visibility);
            mBinding.welfareNavLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mBinding.welfareNavLayout, visibility);
        }
        if (status == 1) {
            mBinding.communityNavLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBinding.communityNavLayout, View.VISIBLE);
        } else {
            mBinding.communityNavLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.communityNavLayout, View.GONE);
        }
        mBinding.mineNavLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mBinding.mineNavLayout, visibility);
    }

    /**
     * Applies a server bar style once by setting isInitNavigator. Colors take effect only when
     * non-empty and accept an optional '#'; empty values keep the current ones. Icons become 36 dp
     * with a 7 dp bottom margin, the custom welfare icon is hidden, and navCheck repaints the
     * selection.
     */
    private void initConfigUI(RecomTopResult.HomeItemConfBean itemConfBean) {
        isInitNavigator = true;
        homeIconCustom = true;

        if (null != itemConfBean.getItemNameColor() && itemConfBean.getItemNameColor().startsWith("#")) {
            defaultColor = Color.parseColor(itemConfBean.getItemNameColor());
        } else if (!TextUtils.isEmpty(itemConfBean.getItemNameColor())) {
            defaultColor = Color.parseColor(String.format("#%s", itemConfBean.getItemNameColor()));
        }
        if (null != itemConfBean.getItemNameSelectColor() && itemConfBean.getItemNameSelectColor().startsWith("#")) {
            selectColor = Color.parseColor(itemConfBean.getItemNameSelectColor());
        } else if (!TextUtils.isEmpty(itemConfBean.getItemNameSelectColor())) {
            selectColor = Color.parseColor(String.format("#%s", itemConfBean.getItemNameSelectColor()));
        }

        int defaultSize = 36;
        // Type 0 is used for home and classify, whose icons sit in RelativeLayouts; welfare and
        // mine use type 1 for FrameLayout parents.
        setViewLayoutParams(mBinding.homeTab, 0, defaultSize, 7);
        cleanViewBackground(mBinding.homeTab);
        mBinding.homeTab.setAnimationSource(itemConfBean.getHomeIconClick(),
                itemConfBean.getHomeIcon());

        setViewLayoutParams(mBinding.classifyTab, 0, defaultSize, 7);
        cleanViewBackground(mBinding.classifyTab);
        mBinding.classifyTab.setAnimationSource(itemConfBean.getClassifyIconClick(),
                itemConfBean.getClassifyIcon());

        setViewLayoutParams(mBinding.welfareTab, 1, defaultSize, 7);
        cleanViewBackground(mBinding.welfareTab);
        mBinding.welfareTab.setAnimationSource(itemConfBean.getWelfareIconClick(),
                itemConfBean.getWelfareIcon());

        setViewLayoutParams(mBinding.mineTab, 1, defaultSize, 7);
        cleanViewBackground(mBinding.mineTab);
        mBinding.mineTab.setAnimationSource(itemConfBean.getMyIconClick(),
                itemConfBean.getMyIcon());

        setWelfareIcon("");
        setWelfareTipsParams();
        navCheck(checkPosition, defaultColor, selectColor);

    }

    private void cleanViewBackground(View view) {
        view.setBackground(null);
    }

    /**
     * type 0 casts to RelativeLayout params and anything else to FrameLayout params, so a view
     * whose parent differs fails with ClassCastException. Size and margin are in dp.
     */
    private void setViewLayoutParams(View view, int type, int size, int margin) {
        if (type == 0) { // RelativeLayout
            RelativeLayout.LayoutParams homeParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            homeParams.width = DensityUtils.dp2px(this, size);
            homeParams.height = DensityUtils.dp2px(this, size);
            homeParams.bottomMargin = DensityUtils.dp2px(this, margin);
            view.setLayoutParams(homeParams);
        } else {
            FrameLayout.LayoutParams homeParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            homeParams.width = DensityUtils.dp2px(this, size);
            homeParams.height = DensityUtils.dp2px(this, size);
            homeParams.bottomMargin = DensityUtils.dp2px(this, margin);
            view.setLayoutParams(homeParams);
        }
    }

    /**
     * Restores the built-in selector drawables at bottomIconDefaultSize with a 1 dp margin, then
     * repaints the current selection with the current colors.
     */
    private void initDefaultUI() {
        homeIconCustom = false;
        int defaultSize = bottomIconDefaultSize;
        setViewLayoutParams(mBinding.homeTab, 0, defaultSize, 1);
        mBinding.homeTab.setBackground(ContextCompat.getDrawable(this, com.welvezo.youxiaofugdtyz01.R.drawable.img_recommend_selector));

        setViewLayoutParams(mBinding.classifyTab, 0, defaultSize, 1);
        mBinding.classifyTab.setBackground(ContextCompat.getDrawable(this, com.welvezo.youxiaofugdtyz01.R.drawable.img_sort_selector));

        setViewLayoutParams(mBinding.welfareTab, 1, defaultSize, 1);
        mBinding.welfareTab.setBackground(ContextCompat.getDrawable(this, com.welvezo.youxiaofugdtyz01.R.drawable.img_welfare_selector));

        setViewLayoutParams(mBinding.mineTab, 1, defaultSize, 1);
        setWelfareTipsParams();
        mBinding.mineTab.setBackground(ContextCompat.getDrawable(this, com.welvezo.youxiaofugdtyz01.R.drawable.img_user_selector));
        navCheck(checkPosition, defaultColor, selectColor);
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        // Deep links reaching an existing instance are handled here; the intent that started the
        // activity is handled in afterInit.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        deepLinkJump(intent);
    }

    /**
     * 展示其他业务提示弹窗
     */
    private void checkPopsView() {
        if (isFinishing()) {
            return;
        }
        InitModel initResult = InitDataManager.INSTANCE.getInitModel();
        if (initResult != null && initResult.hasLaunchDialogType()) {
            //抛出事件，让小游戏的弹窗请求
            EventBus.getDefault().post("", "single_game_dialog");
            //如果是第一次打开app，并且不是小游戏类型，则不弹出后续窗口了
            if (!initResult.hasSmallGameType() && mFirstOpen) {
                return;
            }
        }
        getHomePopView();
    }

    /**
     * The first call by a logged-in user with "reserve_auto_download" unset or true fetches the
     * appointed download, whose reply continues through getAppointDownGame; every other call goes
     * straight to checkHomePop.
     */
    private void getHomePopView() {
        if (!isGetAppointGame && SessionUtils.ensureLoggedIn()) {
            isGetAppointGame = true;
            boolean reserveAutoDownload = KeyValueStore.getBoolean("reserve_auto_download", true);
            if (reserveAutoDownload) {
                getMainViewModel().fetchDownloadData();
            } else {
                checkHomePop();
            }
        } else {
            checkHomePop();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN,
            tag = "resume_main_pop_view")
    private void resumeMainPopView(String firstOpen) {
        if ("changeFirstState".equals(firstOpen)) {
            mFirstOpen = false;
        } else {
            getHomePopView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mStateSaved = false;
        // Registers for network callbacks while started; onDestroy unregisters.
        NetWorkMonitorManager.getInstance().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        mStateSaved = true;
    }

    /**
     * Teardown order: leave the greenrobot bus, stop the cloud manager, dismiss popups, detach and
     * clear the shared fragments, drop the factory, stop network monitoring, then super.onDestroy.
     * If any step throws, the trace is printed and the process ends.
     */
    @Override
    public void onDestroy() {

        try {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
            CloudManager.getInstance().stop();
            destroyDialog();
            mFragmentFactory.detachFragmentViews();
            mFragmentFactory.clearFragments();
            // Once null, setBottomItem, initFragment and selectNavigation's add step skip their
            // fragment work.
            mFragmentFactory = null;
            NetWorkMonitorManager.getInstance().unregister(this);
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    private void destroyDialog() {
        if (newFishDialog1 != null) {
            newFishDialog1.dismiss();
        }
        if (newFishDialog2 != null) {
            newFishDialog2.dismiss();
        }
        newFishDialog1 = null;
        newFishDialog2 = null;
    }

    /**
     * Queues removal of every fragment the manager holds; commit() throws IllegalStateException if
     * the state has already been saved.
     */
    private void removeFragments() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        List<Fragment> usableFragments = fragmentManager.getFragments();
        for (Fragment fragment : usableFragments) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commit();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "reportevent")
    private void onReportEvent(ReportEvent reportEvent) {
        // Forwards the event's fields unchanged to the upload ViewModel; null events are ignored.
        if (reportEvent != null) {
            mUploadViewModel.reportEvent(reportEvent.getEventId(), reportEvent.getHappenPage(), reportEvent.getPageId(), reportEvent.getHappenTime(), reportEvent.getContinuedTimes());
        }
    }

    public CheckVerData mCheckVerData;

    /**
     * Shows at most one update dialog and none while finishing or destroyed. With checkPops, the
     * dialog's callback continues the popup chain; without it there is no callback, because the
     * silent-download path already ran checkPopsView.
     */
    private void showUpdateDialog(final CheckVerData data, boolean silentDownloading, final boolean checkPops) {
        if (installApkDialog != null && installApkDialog.isShowing()) {
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Function1 checkSuccessBlock = null;
        if (checkPops) {
            checkSuccessBlock = it -> {
                checkPopsView();
                return null;
            };
        }
        UpdateApkDialog dialog = new UpdateApkDialog(MainActivity.this, data, silentDownloading, checkSuccessBlock);
        installApkDialog = dialog;
        dialog.show();
        VdsAgent.showDialog(dialog);
    }


    public Dialog getUpdateDialog() {
        return installApkDialog;
    }

    /**
     * Broadcast limited to this app's package by setPackage, carrying the platform id, game id and
     * actionType 3.
     */
    private void sendBroadCastNetError(DownloadEntity entity) {
        Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
        intent.setPackage(getPackageName());
        int platformId = entity.getPlatformId();
        int gameId = entity.getGameId();
        Bundle bundle = new Bundle();
        bundle.putInt("platformid", platformId);
        bundle.putInt("pfgameid", gameId);
        bundle.putInt("actionType", 3);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    /**
     * An APK already cached (version > 0) gives a silent-style dialog built from the cache.
     * Otherwise an optional update (must != 1) on Wi-Fi continues the popups now and downloads
     * silently, showing the dialog when done. Optional updates off Wi-Fi and mandatory ones show
     * the dialog at once. Example: must = 1 shows a non-silent dialog with popups afterwards.
     */
    private void updateDownloadApk(CheckVerBean data) {
        //是否静默下载
        boolean needUpdate = data.getData().getMust() != 1;
        long version = UpdateManager.Companion.getInstance().getCachedApkVersion(data.getData(), true);
        if (version > 0) {
            CheckVerData verData = UpdateManager.Companion.getInstance().buildCachedVersionInfo(version, data.getData().getMust());
            // must is copied again from the fresh response so the cached info follows the server's
            // current requirement.
            verData.setMust(data.getData().getMust());
            showUpdateDialog(verData, true, true);
        } else {
            if (needUpdate) {
                if (NetworkUtils.isWifiConnected(MainActivity.this)) {
                    checkPopsView();
                    //静默下载
                    UpdateManager manager = UpdateManager.Companion.getInstance();
                    manager.silentDownload(data.getData(), () -> {
                        showUpdateDialog(data.getData(), true, false);
                        return null;
                    });
                } else {
                    showUpdateDialog(data.getData(), false, true);
                }
            } else {
                showUpdateDialog(data.getData(), false, true);
            }
        }
    }

    /****************************************初始化后续处理开始*********************************************/


    private void afterInit() {
        mReportDErrorViewModel.getData();
        if (SessionUtils.ensureLoggedIn()) {
            UserManager.Companion.getInstance().getUserLiveData().observe(this, new Observer<UserData>() {
                @Override
                public void onChanged(UserData data) {
                    if (null == data) {
                        return;
                    }
                    // Removed on the first non-null value, so the steps below run once even though
                    // refreshUserInfo may publish again.
                    UserManager.Companion.getInstance().getUserLiveData().removeObserver(this);
                    AbstractGrowingIO.getInstance().setUserId(data.getId());
                    EventTracker.reportUserLogin();
                    getPopupGameReserve();
                    getMainViewModel().getUserCenterRedPoint();
                }
            });
            UserManager.Companion.getInstance().refreshUserInfo();
        }

        jumpByChannelInfo();

        deepLinkJump(getIntent());

        TaskUtils.INSTANCE.postDelayed2(MainActivity.this::initSdkLogin, 300);
        //初始化emoji
        initEmoji();
        initMainData();
    }

    private void initMainData() {
        initMyRedPoint();
        getMainViewModel().fetchWelfareIcon();
        getMainViewModel().fetchWelfareBubble();
    }

    /**
     * Needs an intent URI with a non-empty path. When sdkuserid, sdktoken and sdkgameid are all
     * present and the user is logged out or someone else, the account switch dialog decides first;
     * otherwise the link is handled directly.
     */
    private void deepLinkJump(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null || StringUtils2.isEmpty(uri.getPath())) {
            return;
        }
        String gameId = uri.getQueryParameter("sdkgameid");
        String userId = uri.getQueryParameter("sdkuserid");
        String token = uri.getQueryParameter("sdktoken");
        Logger2.info("deepLinkJump", "deepLinkJump sdkgameid " + gameId + " userId " + userId);
        if (!StringUtils2.isEmpty(userId) && !StringUtils2.isEmpty(token) && !StringUtils2.isEmpty(gameId)) {
            if (!SessionUtils.ensureLoggedIn() || !SessionUtils.getUserId().equals(userId)) {
                showSwitchDialog(userId, token, gameId, intent);
                return;
            }
        }

        handDeepLinkJump(intent);
    }

    public AccountSwitchDialog accountSwitchDialog;

    /**
     * Trades the SDK token for an app login. On failure it shows the message and does not open the
     * link. On success the toast depends on whether someone was logged in before, the session is
     * saved, the link is handled and the switch dialog is dismissed.
     */
    private void switchAccount(String uid, String token, String gameId, Intent intent, boolean showSwitch) {
        LiveData<BaseDataModel<UserData>> userInfoBySdk = getMainViewModel().getAppTokenBySdk(gameId, uid, token);
        userInfoBySdk.observe(this, new Observer<BaseDataModel<UserData>>() {
            @Override
            public void onChanged(BaseDataModel<UserData> data) {
                userInfoBySdk.removeObserver(this);
                if (data.isFail()) {
                    showToast_(data.getMessage());
                    return;
                }

                if (showSwitch) {
                    showToast("已切换");
                } else {
                    showToast("登录成功");
                }
                SessionUtils.onLoginSuccess(MainActivity.this, data.getData());

                handDeepLinkJump(intent);

                if (accountSwitchDialog != null && accountSwitchDialog.isShowing()) {
                    accountSwitchDialog.dismiss();
                }
            }
        });
    }

    /**
     * Looks up the SDK user first. If that fails the link still opens. Otherwise the dialog offers
     * the switch: accepting logs out and then calls switchAccount, declining opens the link and
     * closes the dialog. Both choices are reported with the game id.
     */
    private void showSwitchDialog(String uid, String token, String gameId, Intent intent) {
        LiveData<BaseDataModel<UserData>> userInfoBySdk = getMainViewModel().getUserinfoBySdk(gameId, uid, token);
        userInfoBySdk.observe(this, new Observer<BaseDataModel<UserData>>() {
            @Override
            public void onChanged(BaseDataModel<UserData> data) {
                userInfoBySdk.removeObserver(this);
                if (data.isFail()) {
                    showToast_(data.getMessage());
                    handDeepLinkJump(intent);
                    return;
                }
                accountSwitchDialog = new AccountSwitchDialog(MainActivity.this, data.getData(), isSwitch -> {
                    if (isSwitch) {
                        // Read before logout, because logout turns it false; it decides between
                        // the switched and logged-in toasts.
                        boolean showSwitch = SessionUtils.ensureLoggedIn();
                        SessionUtils.logout(MainActivity.this);//需要切换账号，先注销
                        switchAccount(uid, token, gameId, intent, showSwitch);
                    } else {
                        handDeepLinkJump(intent);
                        accountSwitchDialog.dismiss();
                    }
                    EventTracker.reportAccountSwitch(gameId, isSwitch);
                    return null;
                });
                Dialog dialog = accountSwitchDialog;
                dialog.show();
                VdsAgent.showDialog(dialog);
                EventTracker.reportAccountSwitchShow(gameId);
            }
        });
    }

    /**
     * Expects an intent carrying data, which every caller has already checked. JumpKit handles the
     * link; when sdkfrom and sdkgameid are both present, the SDK float is shown on a later
     * main-thread pass.
     */
    private void handDeepLinkJump(Intent intent) {
        Uri uri = intent.getData();
        boolean sTencent = !StringUtils2.isEmpty(uri.getQueryParameter("sdkfrom"));
        String gameId = uri.getQueryParameter("sdkgameid");
        JumpKit.handleDeepLink(this, intent);

        if (sTencent && !StringUtils2.isEmpty(gameId)) {

            SdkFloatHelper sdkFloatHelper = new SdkFloatHelper();
            TaskUtils.INSTANCE.post2(() -> sdkFloatHelper.showFloat(MainActivity.this, gameId));
        }
    }

    /**
     * Caches screen width and height in Constants2 for code that reads them from there.
     */
    private void saveCacheSize() {
        Constants2.screenWidth = ((ScreenUtils.getScreenSize(this))[0]);
        Constants2.screenHeight = (ScreenUtils.getScreenSize(this)[1]);
    }

    /**
     * Adds the fragment for a position unless the manager is destroyed or the fragment is already
     * added; pending transactions run first so isAdded is current. commitAllowingStateLoss lets
     * this run after state was saved.
     */
    private void initFragment(int position) {
        mFragmentManager = getSupportFragmentManager();
        if (mFragmentManager.isDestroyed()) {
            return;
        }
        mFragmentManager.executePendingTransactions();
        if (mFragmentFactory != null) {
            Fragment fragment = mFragmentFactory.getOrCreateFragment(position);
            if (!fragment.isAdded()) {
                mFragmentManager.beginTransaction()
                        .remove(fragment);
                FragmentTransaction addTransaction = mFragmentManager.beginTransaction();
                FragmentTransaction mFragmentTransaction =
                        addTransaction.add(com.welvezo.youxiaofugdtyz01.R.id.fl_fragment, fragment);
                VdsAgent.onFragmentTransactionAdd(addTransaction, com.welvezo.youxiaofugdtyz01.R.id.fl_fragment, fragment, mFragmentTransaction);
                mFragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Logs into IM only when a logged-in user has both an account id and an IM token; otherwise it
     * does nothing.
     */
    private void initSdkLogin() {
        if (!SessionUtils.ensureLoggedIn()) {
            return;
        }
        UserData userInfo = SessionUtils.getUserData();
        if (userInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(userInfo.getAccid()) && !TextUtils.isEmpty(userInfo.getImToken())) {
            NimManager.Companion.getInstance().login2(userInfo.getAccid(), userInfo.getImToken());
        }
    }

    private void initEmoji() {
        EmojiXmlLoader.Companion.getINSTANCE().loadAssetXml(this, "emoji/emoji.xml");
    }

    /**
     * The home pager event shows a float only when adverts are loaded, the value is true and the
     * user is logged in, choosing small or big by changeSmallFloatView and setting
     * advertFloatShown. Any other case hides and stops the float currently in use.
     */
    private void initAdvert() {
        ClassifyEvent.Companion.getInstance().howHomePagerEvent().observe(this, it -> {
            isFirstRecommendFragment = it;
            if (canShowFloatImage && it && SessionUtils.ensureLoggedIn()) {
                resetImageMarqueeData();
                if (changeSmallFloatView) {
                    mBinding.smallFloatView.startFlipping();
                    mBinding.smallFloatContainer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mBinding.smallFloatContainer, View.VISIBLE);
                } else {
                    mBinding.bigFloatView.startFlipping();
                    mBinding.bigFloatContainer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mBinding.bigFloatContainer, View.VISIBLE);
                }
                Constants2.advertFloatShown = (true);
            } else {
                if (changeSmallFloatView) {
                    mBinding.smallFloatView.stopFlipping();
                    mBinding.smallFloatContainer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mBinding.smallFloatContainer, View.GONE);
                } else {
                    mBinding.bigFloatView.stopFlipping();
                    mBinding.bigFloatContainer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mBinding.bigFloatContainer, View.GONE);
                }
            }
        });
        mainAdvertViewModel = new ViewModelProvider(this).get(MainAdvertViewModel.class);
        // An empty or null list hides both floats and blocks showing; a list is stored, fed to the
        // big float and started, and both floats get click handlers.
        mainAdvertViewModel.getAdvertListData().observe(this, data -> {
            if (data == null || data.getResult() == null || data.getResult().size() <= 0) {
                canShowFloatImage = false;
                mBinding.bigFloatContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mBinding.bigFloatContainer, View.GONE);
                mBinding.smallFloatContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mBinding.smallFloatContainer, View.GONE);
            } else {
                canShowFloatImage = true;
                ClassifyEvent.Companion.getInstance().setShowHomePagerFloatData(data.getCanShowFloat());
                adverArrayList = data.getResult();
                mBinding.bigFloatView.setAdvertData(data.getResult(), false);
                mBinding.bigFloatView.startWithDefaultAnim();
                mBinding.bigFloatView.setOnItemClickListener(it -> {
                    advertFloatViewJump(it, false);
                });
                mBinding.smallFloatView.setOnItemClickListener(it -> {
                    advertFloatViewJump(it, true);
                });
            }

        });
        mBinding.bigFloatClose.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            closeFloatView(false);
        });
        mBinding.smallFloatClose.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            closeFloatView(true);
        });
        // Shrinks big to small only once, only for logged-in users and only while the big float is
        // visible. The list is rotated to start at the big float's item: [A, B, C, D] at position
        // 2 becomes [C, D, A, B]; a position past the end keeps the original list.
        ClassifyEvent.Companion.getInstance().getMainFloatEvent().observe(this, it -> {
            if (it && !changeSmallFloatView && SessionUtils.ensureLoggedIn() &&
                    mBinding.bigFloatContainer.getVisibility() == View.VISIBLE) {
                changeSmallFloatView = true;
                mBinding.bigFloatView.stopFlipping();
                int position = mBinding.bigFloatView.getItemPosition();
                ArrayList<AdvertBean> adverArrayList1 = new ArrayList<>();
                if (position < adverArrayList.size()) {
                    int index = 0;
                    for (int i = position; i < adverArrayList.size(); i++) {
                        adverArrayList1.add(index, adverArrayList.get(i));
                        index++;
                    }
                    for (int i = 0; i < position; i++) {
                        adverArrayList1.add(index, adverArrayList.get(i));
                        index++;
                    }
                } else {
                    adverArrayList1 = adverArrayList;
                }
                mBinding.smallFloatView.setAdvertData(adverArrayList1, true);
                mBinding.smallFloatView.startWithDefaultAnim();
                BigFloatToSmallFloat(mBinding.bigFloatContainer, mBinding.smallFloatContainer,
                        0.1f, 0.5f, 0.85f);
            }
        });
    }

    /**
     * Game adverts open as a mini game or an H5 game and report no click here; other adverts go
     * through JumpHelper and report a click by float size. Afterwards both floats are hidden and
     * canShowFloatImage is cleared, so the pager event cannot show them until adverts load again.
     */
    private void advertFloatViewJump(AdvertBean it, boolean isSmall) {
        TrackData trackData = createDownloadTrackBottomAD(it);
        if (it.getAdvertGame() == 1) {
            if (it.getAdvertGameDetail() != null) {
                AdvertGameDetail data = it.getAdvertGameDetail();
                H5GameInfo mGameInfo = new H5GameInfo(data.getGameId(),
                        data.getGameName(), data.getGameIcon());
                if (data.getMiniGame() == 1) {
                    MiniGameManager.getInstance().openGameWithCallback(MainActivity.this, data.getGameId()
                            , mGameInfo, data.getMiniGameAppid());

                } else {
                    WebGameJumper.getInstance().start(MainActivity.this, data.getH5url(), mGameInfo
                            , data.getGameScreens());
                }
            }

        } else {
            JumpHelper.Companion.getInstance().jump(this, it.getLinkType(), it.getLinkUrl(), trackData);
            if (isSmall) {
                EventTracker.reportSmallFloatClick(it.getId(), it.getAdvertTitle());
            } else {
                EventTracker.reportFloatClick(it.getId(), it.getAdvertTitle());
            }
        }
        canShowFloatImage = false;
        mBinding.bigFloatContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mBinding.bigFloatContainer, View.GONE);
        mBinding.smallFloatContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mBinding.smallFloatContainer, View.GONE);
    }

    /**
     * Shrinks disView to a by b of its size (0.1 × 0.5 here) around a pivot at 95% of its width
     * and v of its height over 700 ms while fading it out over 800 ms, then hides it. exView
     * appears at once and fades in over 900 ms; the small float starts flipping when the shrink
     * starts.
     */
    private void BigFloatToSmallFloat(final View disView, final View exView, Float a, Float b, Float v) {
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation animation = new ScaleAnimation(1, a, 1, b,
                Animation.RELATIVE_TO_SELF, 0.95f,
                Animation.RELATIVE_TO_SELF, v);
        animation.setDuration(700);
        AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(800);
        set.addAnimation(animation);
        set.addAnimation(animation1);
        disView.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation2) {
                mBinding.smallFloatView.startFlipping();
            }

            @Override
            public void onAnimationEnd(Animation animation2) {
                disView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(disView, View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation2) {

            }
        });
        exView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(exView, View.VISIBLE);
        AlphaAnimation animation2 = new AlphaAnimation(0.0f, 1.0f);
        animation2.setDuration(900);
        exView.startAnimation(animation2);
    }

    /**
     * Hides and stops both floats and blocks showing them again, then reports the item shown by
     * the closed float: non-game adverts report an advert close, game adverts with details report
     * a game close by float size.
     */
    private void closeFloatView(boolean isSmall) {
        canShowFloatImage = false;
        mBinding.bigFloatContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mBinding.bigFloatContainer, View.GONE);
        mBinding.bigFloatView.stopFlipping();
        mBinding.smallFloatContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mBinding.smallFloatContainer, View.GONE);
        mBinding.smallFloatView.stopFlipping();
        AdvertBean data;
        if (isSmall) {
            data = mBinding.smallFloatView.getItemBean();
        } else {
            data = mBinding.bigFloatView.getItemBean();
        }
        if (data != null && (data.getAdvertGame() != 1)) {
            EventTracker.reportFloatAdClose(data.getId(), data.getAdvertTitle());
        }
        if (data != null && data.getAdvertGame() == 1 && data.getAdvertGameDetail() != null) {
            if (isSmall) {
                EventTracker.reportSmallFloatGameClose(data.getAdvertGameDetail().getGameId(),
                        data.getAdvertGameDetail().getGameNamePrefix());
            } else {
                EventTracker.reportFloatGameClose(data.getAdvertGameDetail().getGameId(),
                        data.getAdvertGameDetail().getGameNamePrefix());
            }
        }
    }

    /**
     * Clears the views' reported state only while adverts may be shown; called on pause and before
     * a float is shown again.
     */
    private void resetImageMarqueeData() {
        if (canShowFloatImage) {
            mBinding.bigFloatView.resetReported();
            mBinding.smallFloatView.resetReported();
        }
    }

    /**
     * Each unread-count change triggers a fresh user-center red point request for logged-in users.
     */
    private void initUnread() {
        GroupSessionManager.Companion.getInstance().getUnreadLiveData()
                .observe(this, it -> {
                    if (SessionUtils.ensureLoggedIn()) {
                        getMainViewModel().getUserCenterRedPoint();
                    }
                });
    }

    private void initTaskFlow() {
        List allTasks = new ArrayList<>();
        allTasks.add(new UploadSpreadChannelTask(MainActivity.this));
        // The task flow runs in the lifecycle's coroutine scope, so its tasks are tied to this
        // activity's lifecycle.
        new Flow(LifecycleKt.getCoroutineScope(this.getLifecycle()), allTasks).start();
    }

    /**
     * Shows the welfare red point once per day: no stored time (0) or a time from an earlier day
     * stores now and shows it; a time from today hides it. Example: stored yesterday, shown on the
     * first launch today, hidden on later launches today. The stored custom icon is then applied.
     */
    private void initWelfareNavImg() {
        long time = KeyValueStore.getLong2(this, "welfare_center_red_point_status", 0);
        if (time == 0) {
            KeyValueStore.saveLong("welfare_center_red_point_status", System.currentTimeMillis());
            mBinding.setWelfareRedPointVisible(true);
        } else {
            if (DateUtils.isToday(time)) {
                mBinding.setWelfareRedPointVisible(false);
            } else {
                KeyValueStore.saveLong("welfare_center_red_point_status", System.currentTimeMillis());
                mBinding.setWelfareRedPointVisible(true);
            }
        }
        String welfareCenterActivityIcon = KeyValueStore.getString4("welfare_center_activity_icon", "");
        if (!TextUtils.isEmpty(welfareCenterActivityIcon)) {
            setWelfareIcon(welfareCenterActivityIcon);
        }
    }

    /**
     * Empty URL or custom bar style hides the custom welfare icon; otherwise it loads with a
     * default placeholder and falls back to the selector image on error.
     */
    private void setWelfareIcon(String welfareIcon) {
        if (TextUtils.isEmpty(welfareIcon) || startCustomNavigation) {
            mIsWelfareIconShow = false;
            mBinding.setWelfareIconVisible(false);
        } else {
            mIsWelfareIconShow = true;
            mBinding.setWelfareIconVisible(true);
            Glide.with(this).load(welfareIcon)
                    .placeholder(com.welvezo.youxiaofugdtyz01.R.drawable.icon_welfare_center_default)
                    .error(com.welvezo.youxiaofugdtyz01.R.drawable.img_welfare_selector)
                    .into(mBinding.welfareIcon);
        }
    }

    /**
     * Posted so the welfare tab has been measured; the bubble text's start margin becomes half its
     * width, e.g. 216 px gives 108 px.
     */
    private void setWelfareTipsParams() {
        mBinding.welfareNavLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = mBinding.welfareNavLayout.getWidth();
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.bubbleText.getLayoutParams();
                params.setMarginStart(width / 2);
                mBinding.bubbleText.setLayoutParams(params);
            }
        });
    }

    /**
     * 设置尺寸
     */
    private void setImageViewSize(LottieAnimationCheckView imageView, int imgSize) {
        // Only RelativeLayout params are resized; views with other params keep their size. The
        // bottom margin is reset to 0.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;
            relativeParams.width = relativeParams.height = DensityUtils.dp2px(this, imgSize);
            relativeParams.bottomMargin = 0;
            imageView.setLayoutParams(relativeParams);
        }
    }
    /****************************************初始化后续处理结束*********************************************/

    @Override
    public void onBackPressed() {
        // Back is ignored once state is saved; onKeyDown normally consumes back first.
        if (mStateSaved) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding is inflated and set before super.onCreate so it exists for anything that call
        // triggers.
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mStateSaved = false;
        changeSmallFloatView = false;
        super.onCreate(savedInstanceState);

        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        defaultColor = Color.parseColor("#5D646D");
        selectColor = Color.parseColor("#353534");
        // Pixel dimension converted to dp because setViewLayoutParams and setImageViewSize take dp
        // and convert back.
        bottomIconDefaultSize = DensityUtils.px2dp(this, getResources().getDimensionPixelSize(com.welvezo.youxiaofugdtyz01.R.dimen.home_bottom_nav_icon_size));
        // Tabs start INVISIBLE, keeping their space, and the community tab GONE until
        // setConfigNavigation applies the configuration.
        setMenuNavigationVisibility(View.INVISIBLE, 0);
        StartupHelper.init();
        FloatNimTipsFloatManager.Companion.getINSTANCE().refresh();
        initPostGrowing();
        saveCacheSize();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "tab_welfare_center")
    public void onWelfareCenter(String data) {
        selectNavigation(2);
    }

    /**
     * Switches tabs. It sets the float flags, adds the target fragment if needed, then in one
     * transaction shows it and hides the others, starting or stopping the refresh and posting
     * per-tab events. Types 1 and 2 at tab 4 return before navCheck, so the previous tab stays
     * highlighted while another screen opens.
     */
    private void selectNavigation(int position) {
        // flagDefault is true only on the home tab; home with a shown float re-enables home
        // floats, any other tab disables them, and home without a float only selects the page.
        Constants2.flagDefault = (position == 0);
        if (position == 0 && Constants2.advertFloatShown) {
            HomeWindowManager.getInstance().selectPage();
            ClassifyEvent.Companion.getInstance().setShowHomePagerFloatData(true);
            Constants2.flagWhile = true;
        } else if (position != 0) {
            HomeWindowManager.getInstance().unselectPage();
            ClassifyEvent.Companion.getInstance().setShowHomePagerFloatData(false);
            Constants2.flagWhile = false;
        } else {
            HomeWindowManager.getInstance().selectPage();
            Constants2.flagWhile = true;
        }
        // Compared before tagPosition changes; dealWithCommunityLauncher passes it on to tell a
        // repeated community tap.
        boolean sameTag = tagPosition == position;
        tagPosition = position;
        mFragmentManager = getSupportFragmentManager();
        if (mFragmentManager.isDestroyed()) {
            return;
        }
        // Runs queued transactions so isAdded reflects earlier commits and a fragment is not added
        // twice.
        mFragmentManager.executePendingTransactions();
        if (mFragmentFactory != null) {
            if (!mFragmentFactory.getOrCreateFragment(tagPosition)
                    .isAdded()) {
                mFragmentManager.beginTransaction().remove(mFragmentFactory.getOrCreateFragment(tagPosition));
                FragmentTransaction addTransaction = mFragmentManager.beginTransaction();
                BTBaseFragment addFragment = mFragmentFactory.getOrCreateFragment(tagPosition);
                FragmentTransaction mFragmentTransaction =
                        addTransaction.add(com.welvezo.youxiaofugdtyz01.R.id.fl_fragment, addFragment);
                VdsAgent.onFragmentTransactionAdd(addTransaction, com.welvezo.youxiaofugdtyz01.R.id.fl_fragment, addFragment, mFragmentTransaction);
                mFragmentTransaction.commitAllowingStateLoss();

            }

        }

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        //一定要保证Fragment被添加过
        switch (tagPosition) {
            case 0:
                if (handler != null && !isPlay) {
                    isPlay = true;
                    handler.postDelayed(run, delayTime);
                }
                BTBaseFragment homeFragment = mFragmentFactory.getOrCreateFragment(0);
                VdsAgent.onFragmentShow(fragmentTransaction, homeFragment, fragmentTransaction.show(homeFragment));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(1));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(2));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(3));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(4));
                StatusBarUtils.setLightStatusBar(this, true);
                EventBus.getDefault().post(Boolean.TRUE, "set_float_down_visible");
                EventBus.getDefault().post(Integer.valueOf(0), "main_navigation_pager_select_index");
                break;
            case 1:
                if (handler != null && isPlay) {
                    handler.removeCallbacks(run);
                    isPlay = false;
                }
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(0));
                BTBaseFragment classifyFragment = mFragmentFactory.getOrCreateFragment(1);
                VdsAgent.onFragmentShow(fragmentTransaction, classifyFragment, fragmentTransaction.show(classifyFragment));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(2));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(3));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(4));
                StatusBarUtils.setLightStatusBar(this, true);
                EventBus.getDefault().post("", "slect_class");
                EventBus.getDefault().post(Boolean.FALSE, "set_float_down_visible");
                EventBus.getDefault().post(Integer.valueOf(1), "main_navigation_pager_select_index");
                break;
            case 2:
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(0));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(1));
                BTBaseFragment welfareFragment = mFragmentFactory.getOrCreateFragment(2);
                VdsAgent.onFragmentShow(fragmentTransaction, welfareFragment, fragmentTransaction.show(welfareFragment));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(3));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(4));
                //福利中心
                StatusBarUtils.setLightStatusBar(this, true);
                mBinding.setWelfareRedPointVisible(false);
                EventTracker.reportWelfareTabShow();
                EventBus.getDefault().post("", "select_home_tab_welfare");
                break;
            case 3:
                // Reports the current red point kind: type 0 and unknown types report the first
                // label, 1 and 2 the dot label, 3 the text label; nothing is reported before a
                // state exists.
                InitMainViewModel.UserCenterRedPoint redPoint = (InitMainViewModel.UserCenterRedPoint) getMainViewModel().getRedPointState().getValue();
                if (redPoint != null) {
                    String red = "无";
                    switch (redPoint.getType()) {
                        case 0:
                            red = "无";
                            break;
                        case 1:
                        case 2:
                            red = "红点";
                            break;
                        case 3:
                            red = "文字标签";
                            break;
                    }
                    EventTracker.reportRedPointState(red);
                }
                if (handler != null && isPlay) {
                    handler.removeCallbacks(run);
                    isPlay = false;
                }
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(0));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(1));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(2));
                BTBaseFragment mineFragment = mFragmentFactory.getOrCreateFragment(3);
                VdsAgent.onFragmentShow(fragmentTransaction, mineFragment, fragmentTransaction.show(mineFragment));
                fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(4));
                StatusBarUtils.setLightStatusBar(this, true);
                // Opening the mine tab clears the user-center red point.
                getMainViewModel().clearUserCenterRedPoint(false);
                EventBus.getDefault().post(Boolean.FALSE, "set_float_down_visible");
                EventTracker.reportMineTabShow();
                EventBus.getDefault().post("", "community_home_nav_mine");
                break;
            case 4:
                // The activity slot builds its own show/hide steps in activeJump, or opens another
                // screen.
                activeJump(fragmentTransaction, lastTagPosition);
                break;
        }
        // Tab 4 never becomes lastTagPosition, so activeJump always sees a real tab as the
        // previous one.
        if (tagPosition != 4) {
            lastTagPosition = tagPosition;
        }
        // Committed allowing state loss so tab changes triggered by events after
        // onSaveInstanceState do not throw.
        fragmentTransaction.commitAllowingStateLoss();
        if (tagPosition == 4 && (activitiesType == 1 || activitiesType == 2)) {
            //页面直接跳转，
            return;
        }
        navCheck(tagPosition, defaultColor, selectColor);
        dealWithCommunityLauncher(sameTag);
    }

    /**
     * Only for activity type 23: community touches are enabled only when tab 4 is not selected;
     * selecting tab 4 posts whether it was a repeat tap, and leaving restores the default
     * community style.
     */
    private void dealWithCommunityLauncher(boolean sameTag) {
        if (activitiesType != 23) {
            return;
        }
        CommunityMainFragment.Companion.setTouchEnabled(tagPosition != 4);
        if (tagPosition == 4) {
            EventBus.getDefault().post(sameTag, "select_community_tap");
        } else {
            setCommunityDefaultStyle(false);
        }

    }

    /**
     * Type 1 opens a topic page and type 2 a game page, parsing the URL as a game id
     * (NumberFormatException if not numeric). Types 3 and 23 show the position-4 fragment with the
     * URL; type 3 with an empty URL only shows a toast. The jump is reported in every case except
     * that toast.
     */
    private void activeJump(FragmentTransaction fragmentTransaction, int lastPosition) {
        TrackData trackData = createDownloadTrackBottomTab();
        if (activitiesType == 1) {
            GameTopicActivity.Companion.start(this, activitiesJumpUrl, trackData);
        } else if (activitiesType == 2) {
            GameInfoActivity.jump(this, Integer.valueOf(activitiesJumpUrl), trackData);
            // Switching to tab 4 disabled home floats in selectNavigation; since type 2 leaves for
            // another screen, coming from the first home recommend page turns them back on.
            if (canShowFloatImage) {
                if (lastPosition == 0 && isFirstRecommendFragment) {
                    ClassifyEvent.Companion.getInstance().setShowHomePagerFloatData(true);
                }
            }

        } else if (activitiesType == 3 || activitiesType == 23) {
            if (activitiesJumpUrl.isEmpty() && activitiesType == 3) {
                ToastUtils2.showToastWithContext(this, "打开页面失败,请重新打开app尝试~");
                return;
            }
            BTBaseFragment fragment = mFragmentFactory.getOrCreateFragment(4);
            if (fragment instanceof FocusActivityFragment) {
                ((FocusActivityFragment) fragment).setUrl(activitiesJumpUrl);
            }
            fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(0)); // 首页
            fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(1)); // 游戏分类
            fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(2)); // 福利中心
            fragmentTransaction.hide(mFragmentFactory.getOrCreateFragment(3)); // 我的
            BTBaseFragment activityFragment = mFragmentFactory.getOrCreateFragment(4);
            VdsAgent.onFragmentShow(fragmentTransaction, activityFragment, fragmentTransaction.show(activityFragment));
            StatusBarUtils.setLightStatusBar(this, true);
        }
        EventTracker.reportJumpActivity(activityName);
    }

    /**
     * Repaints every tab's checked state and label color for one position. While the custom
     * welfare icon is shown it is hidden on the welfare tab so the checked tab image shows. A
     * community label other than the default text uses the app color when selected.
     */
    @SuppressLint("ResourceAsColor")
    public void navCheck(int position, int defaultColor, int selectColor) {
        checkPosition = position;//当前选中的位置
        if (position == 0) {
            mBinding.homeTab.setChecked(true);
            mBinding.homeLabel.setTextColor(selectColor);
        } else {
            mBinding.homeTab.setChecked(false);
            mBinding.homeLabel.setTextColor(defaultColor);
        }
        if (position == 1) {
            mBinding.classifyTab.setChecked(true);
            mBinding.classifyLabel.setTextColor(selectColor);
        } else {
            mBinding.classifyTab.setChecked(false);
            mBinding.classifyLabel.setTextColor(defaultColor);
        }
        if (welfareIconShowStatus()) {
            mBinding.setWelfareIconVisible(position != 2);
        } else {
            mBinding.welfareTab.setChecked(position == 2);
        }
        mBinding.welfareLabel.setTextColor(position == 2 ? selectColor : defaultColor);
        if (position == 3) {
            mBinding.mineTab.setChecked(true);
            mBinding.mineLabel.setTextColor(selectColor);
        } else {
            mBinding.mineTab.setChecked(false);
            mBinding.mineLabel.setTextColor(defaultColor);
        }
        if (position == 4) {
            mBinding.communityTab.setChecked(true);
        } else {
            mBinding.communityTab.setChecked(false);
        }
        int labelColor = selectColor;
        boolean isCommunity = "社区".equals(mBinding.communityLabel.getText());
        if (!isCommunity) {
            labelColor = ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor);
        }
        mBinding.communityLabel.setTextColor(position == 4 ? labelColor : defaultColor);

        mBinding.setNavSelected(position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double back to exit: a press more than 2000 ms after the last shows a toast and restarts
        // the window; a second press within it finishes and ends the process. Example: presses at
        // 0 ms and 1500 ms exit; at 0 ms and 2500 ms only toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast_("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
            return true;
        }
        // Other keys are swallowed while state is saved.
        if (mStateSaved) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public long exitTime = 0;


    /**
     * On mobile data, warns only when the download manager has pending async tasks.
     */
    private void checkDownload() {
        if (manager != null) {
            if (manager.getAsyncTasks().size() > 0) {
                AsyncToastUtils.showToastAsync("当前为非WIFI环境");
            }
        }
    }

    /**
     * Matches network states by name: WIFI or GPRS marks online and resumes paused downloads, and
     * GPRS also warns about pending downloads. NONE marks offline, suspends all downloads and
     * broadcasts an error for each task with status 14. Any other state only marks online.
     */
    public void onNetWorkStateChange(NetWorkState state) {
        Logger2.info(TAG, "nnnnnnn---" + state.name());
        if ("WIFI".equals(state.name()) || "GPRS".equals(state.name())) {
            BTApp.isConnect = true;
            DownloadTaskManager.getInstance(this).resumePausedTasks();
            if ("GPRS".equals(state.name())) {
                checkDownload();
            }
        } else if ("NONE".equals(state.name())) {
            BTApp.isConnect = false;
            DownloadTaskManager.getInstance(this).suspendAll();
            for (DownloadEntity entity : DownloadTaskManager.getInstance(this).getTasks()) {
                if (entity.getStatus() == 14) {
                    sendBroadCastNetError(entity);
                }
            }
        } else {
            BTApp.isConnect = true;
        }
    }


    /**
     * Switches to home first, then asks the home fragment to select its first recommend tab.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "goto_homepage_first_recommend")
    private void goFirstRecommend(String url) {
        BTBaseFragment selectedFragment = selectHomePageFragment();
        if (selectedFragment != null) {
            ((RecommendMainFragment) selectedFragment).selectFirstRecommendTap();
        }
    }

    /**
     * Switches to the home tab only when another tab is selected, then returns the position-0
     * fragment from the factory.
     */
    private BTBaseFragment selectHomePageFragment() {
        if (tagPosition != 0) {
            selectNavigation(0);
        }
        return mFragmentFactory.getOrCreateFragment(0);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "rank_tag_title")
    private void selectGameTag(String tName) {
        BTBaseFragment selectedFragment = selectHomePageFragment();
        if (selectedFragment != null) {
            if (selectedFragment instanceof RecommendMainFragment) {
                if (startCustomNavigation) {
                    ((RecommendMainFragment) selectedFragment).selectGameTag(tName, true);
                } else {
                    ((RecommendMainFragment) selectedFragment).selectGameTag(tName, false);
                }
            }
        }
    }


    @Subscriber(mode = ThreadMode.MAIN,
            tag = "home_bottom_tap_item")
    public void setBottomItem(int index) {
        if (mFragmentFactory == null) {
            return;
        }
        if (index >= mFragmentFactory.getFragments().size()) {
            return;
        }
        selectNavigation(index);
    }

    @Subscriber(mode = ThreadMode.MAIN,
            tag = "select_home_bottom_tab")
    public void selectHomeBottomTab(JumpHomeNavigatorBean data) {
        Map<Integer, BTBaseFragment> fragmentMap = TabFragmentManager.getInstance().getFragments();
        if (fragmentMap.isEmpty()) {
            return;
        }
        boolean exist = false;
        Class<?> targetFragment = data.getTargetFragment();
        for (Map.Entry<Integer, BTBaseFragment> entry : fragmentMap.entrySet()) {
            if (entry.getValue().getClass() == targetFragment) {
                exist = true;
            }
        }
        if (!exist) {
            //没有找到这个
            if (activitiesType == 23) {
                //社区启动
                Class<?> pFragment = data.getTargetFragment();
                if (CommunityMainFragment.class == pFragment) {
                    //跳转到动态
                    targetFragment = FocusActivityFragment.class;
                }
            }
        }

        for (Map.Entry<Integer, BTBaseFragment> entry : fragmentMap.entrySet()) {
            if (entry.getValue().getClass() != targetFragment) {
                continue;
            }
            //跳转首页配置
            selectNavigation(entry.getKey());
            Object selectEventSub = data.getSelectEventSub();
            if (activitiesType == 23 && selectEventSub != null) {
                doUntilFragmentViewCreate(entry.getValue(), () -> {
                    org.greenrobot.eventbus.EventBus.getDefault().post(selectEventSub);
                });
            }
            break;
        }
    }

    /**
     * Runs next once, on the first non-null view lifecycle owner. If the view already exists
     * LiveData delivers the current owner at once, so next runs without waiting.
     */
    private void doUntilFragmentViewCreate(Fragment fragment, Runnable next) {
        LiveData<LifecycleOwner> data = fragment.getViewLifecycleOwnerLiveData();
        data.observe(this, new Observer<LifecycleOwner>() {
            @Override
            public void onChanged(LifecycleOwner owner) {
                // 等待Fragment的视图创建完成后再执行
                if (owner != null) {
                    data.removeObserver(this);
                    next.run();
                }
            }
        });
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_new_class")
    public void jumpClassSubPage(int position) {
        selectNavigation(1);
        BTBaseFragment baseFragment = mFragmentFactory.getOrCreateFragment(1);
        ((ClassFragment) baseFragment).openTabByIndex(position, "");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_new_class_to_tag")
    public void selectClassTagPair(Pair<Integer, String> tag) {
        selectNavigation(1);
        BTBaseFragment baseFragment = mFragmentFactory.getOrCreateFragment(1);
        if (!(baseFragment instanceof ClassFragment)) {
            return;
        }
        ((ClassFragment) baseFragment).openTabAndNotify(tag.getFirst(), tag.getSecond());
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_new_class_to_first_tag")
    public void selectClassifyFirstTag(String firstTag) {
        selectNavigation(1);
        BTBaseFragment baseFragment = mFragmentFactory.getOrCreateFragment(1);
        if (!(baseFragment instanceof ClassFragment)) {
            return;
        }
        ((ClassFragment) baseFragment).jumpToFirstClassifyTag(firstTag);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "shagnbaoxiazaiyichang")
    public void sbxzyc(DownloadErrorEvent error) {
        if (mReportDErrorViewModel != null) {
            mReportDErrorViewModel.reportError(error);
        }
    }

    @Subscribe
    public void onEvent(ClassifyPageEvent data) {
        selectNavigation(1);
        Fragment baseFragment = mFragmentFactory.getOrCreateFragment(1);
        if (baseFragment.getView() == null) {
            doUntilFragmentViewCreate(baseFragment, new Runnable() {
                @Override
                public void run() {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ClassifyPageEvent());
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super so back presses and key handling are blocked from this point until
        // onStart or onResume.
        mStateSaved = true;
    }

    /**
     * Starts this activity without data, so deepLinkJump returns early.
     */
    public static void jump(Activity context) {
        Intent intent = new Intent(context,
                MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * A non-null URI becomes the intent data, handled by deepLinkJump in afterInit or through
     * onNewIntent when an instance already exists.
     */
    public static void jump(Activity context, Uri data) {
        Intent intent = new Intent(context,
                MainActivity.class);
        if (data != null) {
            intent.setData(data);
        }
        context.startActivity(intent);
    }


}
