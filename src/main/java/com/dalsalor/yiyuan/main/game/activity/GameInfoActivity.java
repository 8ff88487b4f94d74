/*
 * Shows the detail screen for one game. The static jump helpers start it with intent extras, and
 * onCreate builds the fixed detail and comment tabs, wires the listeners and requests the detail
 * through GameDetailInfoVM. When getDataSucc receives the detail, it caches gameInfoResult and
 * gameData, which many other methods read, then binds the download or reserve button, the H5
 * button and the group chat entry, and appends placeholder tabs that open web pages. Download
 * state changes drive the discount icon and the bottom layout. Scrolling the detail fragment shows
 * or hides the rolling list of recent downloaders.
 */
package com.dalsalor.yiyuan.main.game.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.collect.WikiGameInfoBean;
import com.dalsalor.yiyuan.bean.collect.WikiGameInfoTapBean;
import com.dalsalor.yiyuan.bean.details.DetailTipsBean;
import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.game.DownUserInfo;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.share.ShareBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.web.DataOfTime;
import com.dalsalor.yiyuan.bean.web.DisCountBean;
import com.dalsalor.yiyuan.custom.gameinfo.ScrollSpeedLinearLayoutManger;
import com.dalsalor.yiyuan.databinding.ActivityGameInfo2Binding;
import com.dalsalor.yiyuan.dialog.CompleteNewUserTaskDialog;
import com.dalsalor.yiyuan.dialog.GetNewUserGiftDialog;
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean;
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType;
import com.dalsalor.yiyuan.main.chat.viewmodel.DisCountViewModel;
import com.dalsalor.yiyuan.main.download.DownloadActivity;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.adapter.GameInfoAdapter;
import com.dalsalor.yiyuan.main.game.adapter.TopTransAdapter;
import com.dalsalor.yiyuan.main.game.fragment.CommentFragment;
import com.dalsalor.yiyuan.main.game.fragment.EmptyFragment;
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment;
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM;
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoHeaderVM;
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.helper.GameReserveHelper;
import com.dalsalor.yiyuan.main.home.viewmodel.PopViewModel;
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.main.web.WikiWebActivity;
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity;
import com.dalsalor.yiyuan.manager.ActivityLifecycleManager;
import com.dalsalor.yiyuan.manager.NewUserGiftManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.common.callback.CountListener;
import app.core.common.callback.TypeCallback;
import qsch.qtech.qtech.qtech.else_.FlagProvider;
import app.core.logic.web.H5GameInfo;
import app.core.logic.web.WikiWebHelper;
import app.common.base.mode.ModeSwitcher;
import common.core.app.chat.helper.circle.GameTypeManager;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import base.common.module.main.download.tracker.DownloadTrackReporter;
import app.shared.core.module.tracker.PostTracker;
import qsch.qtech.qtech.tabs.TabLayoutExtKt;
import app.core.common.helper.DataUploader;
import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.CountdownManager;
import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.ParseUtils;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StatusBarUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.ToastUtils2;

public class GameInfoActivity extends BaseActivity implements ModeSwitcher.ModeListener {
    /**
     * Intent extra keys read back in initView and getDataSucc; GAMEID's value matches the literal
     * key that initView reads, so both spellings hit the same extra.
     */
    public static final String ACTION_TYPE = "action_type";
    /** 自动下载 */
    public static final String AUTO_DOWNLOAD = "autoDownload";
    /** 游戏ID */
    public static final String GAMEID = "gameId";
    /** 运营透传埋点数据 */
    public static final String GIO_DATA = "gio_data";
    public static final String JUMP_TO_GAME_EVALUATION = "jump_to_game_evaluation";
    /** 下载追踪数据 */
    public static final String KEY_DOWNLOAD_TRACK = "key_download_track";
    public static final String SUB_JUMP = "sub_jump";
    /**
     * Static, so one timestamp is shared by every jump overload that calls isReClick and by every
     * instance of this screen.
     */
    public static long lastClickTime;

    public GameInfoAdapter pagerAdapter;
    /**
     * Index of the last selected page that is not a placeholder tab; a placeholder page sends the
     * pager back here after its web page returns.
     */
    public int currentPageIndex = 0;
    public FragmentManager fragmentManager;

    //游戏详情数据
    public GameInfoResult gameInfoResult;
    //游戏数据结构
    public GameInfoResult.DataBean gameData;

    /** 底部布局最近一次的下载状态 */
    public int mainTabIndex = 0;
    /**
     * 是否禁止ViewPagerTab点击上报
     */
    public boolean suppressTabEvent = false;
    /**
     * 价格保护页面的Token
     */
    public String priceProtectToken = "";
    /**
     * 用于加载评论及下载用户数据
     */
    public GameInfoVM gameInfoVM;
    public int gameId;
    public TrackData trackData;
    /**调用详情接口使用*/
    public GameDetailInfoVM detailVM;
    /**获取折扣内容*/
    public DisCountViewModel discountVM;
    /**当前下载状态*/
    public volatile int downloadStatus = 0;
    /**上次用于优惠UI的下载状态*/
    public int lastDiscountState = -1;
    /**折扣优惠ID*/
    public String discountId = "";
    /**tab fragment*/
    public Map<String, Fragment> tabFragments = new LinkedHashMap<>();
    /**评论数量*/
    public TextView commentCountView;
    /**新用户任务弹窗*/
    public CompleteNewUserTaskDialog newUserTaskDialog;
    /**折扣是否已过期*/
    public boolean discountExpired = false;

    @Override
    public void initData() {
    }

    @Override
    public void initViewProperty() {
    }

    /**分享信息*/
    public ShareInfoResult shareInfo = null;
    /**是否关注游戏*/
    public boolean followed = false;

    /**
     * Debounces launches: a call within 500 ms of the previous call is rejected, and every call,
     * accepted or not, moves lastClickTime forward. Calls at 0, 300 and 700 ms give accept,
     * reject, reject, because 700 is only 400 ms after the rejected call at 300.
     */
    public static boolean isReClick(){
        //闪避点击
        if (System.currentTimeMillis() - lastClickTime < 500L){
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * 默认跳转
     * @param context context
     * @param gameid game id
     */
    public static void jump(Context context, int gameid, TrackData trackData) {
        // Without a network connection the screen is never started; a toast is shown and the
        // method returns before the debounce check, so lastClickTime is left unchanged.
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context,"请检查网络状态");
            return;
        }
        if (isReClick())return;

        Intent intent = new Intent(context, GameInfoActivity.class);
        intent.putExtra(GAMEID, gameid);
        if (trackData != null) {
            // The caller's stack is captured into the track data before it is parcelled, so
            // download reporting can tell which path opened the page.
            trackData.setStack(TrackStackHelper.buildStackTrace());
            intent.putExtra(KEY_DOWNLOAD_TRACK, trackData);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the plain jump, but also sets JUMP_TO_GAME_EVALUATION; initView reads that flag and
     * moves the pager to the comment tab at position 1.
     */
    public static void jumpAndToGameEvaluation(Context context, int gameid,boolean jumpToComment, TrackData trackData) {
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context,"请检查网络状态");
            return;
        }
        if (isReClick())return;

        Intent intent = new Intent(context, GameInfoActivity.class);
        intent.putExtra(GAMEID, gameid);
        intent.putExtra(JUMP_TO_GAME_EVALUATION, jumpToComment);
        if (trackData != null) {
            trackData.setStack(TrackStackHelper.buildStackTrace());
            intent.putExtra(KEY_DOWNLOAD_TRACK, trackData);
        }
        context.startActivity(intent);
    }

    /**
     * 带操作类型跳转
     * @param context context
     * @param gameid gameid
     * @param actionType action type
     */
    public static void jump(Context context,int gameid,int actionType,GrowingData growingData, TrackData trackData){
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context,"请检查网络状态");
            return;
        }
        if (isReClick())return;

        Intent intent = new Intent(context,GameInfoActivity.class);
        intent.putExtra(GAMEID,gameid);
        intent.putExtra(ACTION_TYPE,actionType);
        if (growingData != null) {
            intent.putExtra(GIO_DATA,growingData);
        }
        if (trackData != null) {
            trackData.setStack(TrackStackHelper.buildStackTrace());
            intent.putExtra(KEY_DOWNLOAD_TRACK, trackData);
        }
        context.startActivity(intent);
    }

    /**
     * 推送跳转
     * @param context context
     * @param gameid gameid
     * @param subJumpType subJumpType
     */
    public static void jump_push(Context context , int gameid , int subJumpType,GrowingData growingData, TrackData trackData){
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context,"请检查网络状态");
            return;
        }

        Intent intent = new Intent(context, GameInfoActivity.class);
        intent.putExtra(GAMEID, gameid);
        intent.putExtra(SUB_JUMP, subJumpType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (growingData != null) {
            intent.putExtra(GIO_DATA,growingData);
        }
        if (trackData != null) {
            trackData.setStack(TrackStackHelper.buildStackTrace());
            intent.putExtra(KEY_DOWNLOAD_TRACK, trackData);
        }
        context.startActivity(intent);
    }

    /** 跳转用户直接下载 */
    public static void jump(Context context, int gameid, GrowingData growingData, boolean jump, TrackData trackData) {
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context,"请检查网络状态");
            return;
        }

        Intent intent = new Intent(context, GameInfoActivity.class);
        intent.putExtra(GAMEID, gameid);
        intent.putExtra(AUTO_DOWNLOAD, jump);
        if (growingData != null) {
            intent.putExtra(GIO_DATA,growingData);
        }
        if (trackData != null) {
            trackData.setStack(TrackStackHelper.buildStackTrace());
            intent.putExtra(KEY_DOWNLOAD_TRACK, trackData);
        }
        context.startActivity(intent);
    }

    /** 带埋点数据跳转 */
    public static void jump(Context context, int gameid, GrowingData growingData, TrackData trackData) {
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context, "请检查网络状态");
            return;
        }
        if (isReClick())
            return;

        Intent intent = new Intent(context, GameInfoActivity.class);
        intent.putExtra(GAMEID, gameid);
        if (growingData != null) {
            intent.putExtra(GIO_DATA, growingData);
        }
        if (trackData != null) {
            trackData.setStack(TrackStackHelper.buildStackTrace());
            intent.putExtra(KEY_DOWNLOAD_TRACK, trackData);
        }
        context.startActivity(intent);
    }

    /**
     * @param context context
     * @param gameId  gameId
     * @param jump    是否跳转到自动下载
     */
    public static void jump(Context context, int gameId, boolean jump, TrackData trackData) {
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context, "请检查网络状态");
            return;
        }
        if (isReClick()) return;

        Intent intent = new Intent(context, GameInfoActivity.class);
        intent.putExtra(GAMEID, gameId);
        intent.putExtra(AUTO_DOWNLOAD, jump);
        if (trackData != null) {
            trackData.setStack(TrackStackHelper.buildStackTrace());
            intent.putExtra(KEY_DOWNLOAD_TRACK, trackData);
        }
        context.startActivity(intent);
    }

    public ActivityGameInfo2Binding binding;


    /**
     * Order matters: initView reads the game id and builds the tabs, observers are attached before
     * any request, and growingData and trackData are read from the intent before reloadGameInfo so
     * getDataSucc can use them when the detail arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用 ViewBinding 进行布局绑定
        binding = ActivityGameInfo2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 初始化UI组件
        initView();

        // 绑定ViewModel
        observeViewModels();

        growingData = getIntent().getParcelableExtra(GIO_DATA);
        trackData = getIntent().getParcelableExtra(KEY_DOWNLOAD_TRACK);

        // 加载游戏信息
        reloadGameInfo();
    }

    public int subJumpType;

    /**
     * 初始化UI
     */
    public final void initView() {
        // Resets the downloader-roll state that handleRefreshArticle checks, so it starts hidden
        // and is not latched closed.
        scrollY = 0;
        userListEmpty = false;

        // 获取Intent中参数
        Intent intent = getIntent();

        // 游戏ID
        gameId = intent.getIntExtra("gameId", 0);
        actionType = intent.getIntExtra(ACTION_TYPE, 0);
        subJumpType = intent.getIntExtra(SUB_JUMP, 0);
        boolean jumpToEvaluation = intent.getBooleanExtra(JUMP_TO_GAME_EVALUATION, false);

        // 检查必要参数
        if (gameId == 0) {
            showToast("游戏id错误");
            finish();
            return;
        }

        // Push sub-jumps 15 and 16 only need the game id, so they open right away; 12 and 14 need
        // the game name and wait for handleWelfareJump in getDataSucc.
        handleSubJump();

        if(fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        // 游戏详情
        infoFragment = GameInfoFragment.newInstance(gameId);
        tabFragments.put("详情", infoFragment);
        // 游戏评论
        commentFragment = CommentFragment.Companion.newInstance(gameId);
        tabFragments.put("评价", commentFragment);

        // The detail fragment reports its scroll distance, and handleRefreshArticle uses it to
        // show the downloader roll past 800 px.
        infoFragment.setScrollListener(new TypeCallback() {
            @Override
            public void onType(int type) {
                handleRefreshArticle(type);
            }
        });


        pagerAdapter = new GameInfoAdapter(this);
        // Only the two fixed fragments exist at this point; setupSwitchTabs passes the adapter the
        // full set again once the detail data lists extra tabs.
        pagerAdapter.addFragments(new ArrayList<>(tabFragments.values()));

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(4);//预加载4页

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // jumpToComment becomes true only on the comment tab, and back navigation then
                // returns to page 0 instead of finishing.
                selectedPage = position;
                jumpToComment = position == 1;
                if (position != 0)
                    stopUserRoll();
                if (!isEmptyPage(position)) currentPageIndex = position;

                boolean fragIsExit = false;

                // Each ModeSwitcher fragment gets exitMode if it is the selected page and
                // enterMode otherwise; if the selected page is not a ModeSwitcher, the activity
                // falls back to the dark style itself.
                List<Fragment> fragments = pagerAdapter.getFragments();
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment instanceof ModeSwitcher) {
                        ModeSwitcher modeSwitcher = (ModeSwitcher) fragment;
                        if (i == position) {
                            modeSwitcher.exitMode();
                            fragIsExit = true;
                        } else
                            modeSwitcher.enterMode();
                    }
                }

                if (!fragIsExit) {
                    changeMode(true);
                }

                // Placeholder pages show no content. Selecting one opens its switchUrl, switchType
                // 0 in the wiki screen and any other type in the plain web screen, and registers a
                // callback that resets the pager to currentPageIndex without animation when the
                // user comes back.
                if (isEmptyPage(position)) {
                    suppressTabEvent = true;

                    DetailTipsBean bean = getTipsBean(position);
                    if (bean != null && !TextUtils.isEmpty(bean.getSwitchUrl())) {
                        TrackData trackData = createTrackData("ViewPage", "0");
                        // The default start animation is disabled around the launch so that the
                        // explicit right-in and left-out transition applied afterwards is the one
                        // used.
                        setForbidStartActivityAnimation(true);
                        // 根据 switchType 判断跳转到 WebActivity 还是 WikiWebActivity
                        if (getSwitchType(position) == 0) {
                            // Type 0: 跳转到 WikiWebActivity
                            // 保存 gameId 和 gameName 供 Wiki 页面使用
                            NimManager.Companion.getInstance().getWikiPostData().setGameId(gameId);
                            if (gameData != null) {
                                NimManager.Companion.getInstance().getWikiPostData().setGameName(gameData.getGameName());
                            }
                            // 调用 WikiWebActivity.jump，第二个参数固定为 false
                            WikiWebActivity.jump(GameInfoActivity.this, false, bean.getSwitchUrl(), WikiWebHelper.TYPE_DEFAULT, "", trackData);
                        } else {
                            // 其他类型: 跳转到 WebActivity
                            WebActivity.jump(GameInfoActivity.this, bean.getSwitchUrl(), trackData);
                        }
                        overridePendingTransition(R.anim.right_in_300, R.anim.left_out);
                        setForbidStartActivityAnimation(false);
                        ActivityLifecycleManager.getInstance().setPendingCallback(() -> {
                            // 页面切换回去
                            binding.viewPager.setCurrentItem(currentPageIndex, false);
                            return null;
                        });
                    }
                }
            }
        });

        // Tab titles come from the map keys in insertion order, so tab position n shows the title
        // of the nth fragment; positions beyond the map size keep their default text.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, (tab, position) -> {
            if (position >= new ArrayList<>(tabFragments.keySet()).size())
                return;
            tab.setText(new ArrayList<>(tabFragments.keySet()).get(position));
        }).attach();

        // 通知背景色模式变化
        Fragment fragment = pagerAdapter.getFragments().get(0);
        if (fragment instanceof ModeSwitcher) {
            ModeSwitcher switcher = (ModeSwitcher) fragment;
            switcher.setModeChangeListener(this);
            switcher.exitMode();
        } else
            changeMode(true);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tracking needs the game name, so selections made before the detail has loaded
                // are not reported.
                GameInfoResult.DataBean data = gameData;

                if (data != null) {
                    if (position == 1 && !suppressTabEvent) {
                        EventTracker.trackCommentTabClick(gameId + "", data.getGameName());
                    }

                    if (!suppressTabEvent) {
                        // 映射当前位置对应的埋点类型
                        int tabType = mapTabType(position);
                        EventTracker.trackTabSelected(data.getGameName(), gameId, tabType);
                        reportTabTap(data.getGameName(), gameId, tabType);
                    } else {
                        suppressTabEvent = false;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // 跳转类页面，取消选中状态
                if (isEmptyPage(position)) {
                    binding.tabLayout.setSelected(false);
                }
            }
        });

        // Until the detail arrives, the button shows a plain "下载" label in state 12; getDataSucc
        // replaces this state with the download or reserve binding.
        binding.downloadButton.setCurrentText("下载");
        binding.downloadButton.setState(12);

        PopViewModel popViewModel = new ViewModelProvider(this).get(PopViewModel.class);
        // A popup is forwarded to the main screen's "main_pop" subscriber only when its show type
        // is 2 and its page list contains "game".
        popViewModel.getData().observe(this, popBean -> {
            if (popBean != null && popBean.getData() != null) {
                PopBean.DataListBean dataListBean = popBean.getData();
                if (dataListBean.getShowPopupOrFloatBall() == 2
                        && dataListBean.getPopPage().contains("game")) {
                    EventBus.getDefault().post(popBean, "main_pop");
                }
            }
        });
        popViewModel.requestPopup(this,"game");

        // 设置群聊入口点击事件
        binding.groupChatLayout.setOnClickListener(v -> {
            if (gameData == null) return;
            openGroupChat();
            updateDiscountBanner(false);
            EventTracker.trackGroupChatClick(gameId, gameName, 0, isFirstTab());
        });

        // 设置折扣按钮点击事件
        binding.ivDiscount.setOnClickListener(v -> {
            GameInfoResult.DataBean dataBean = gameData;
            String name = dataBean != null ? dataBean.getGameName() : "";
            EventTracker.trackDiscountClick(this.gameId, name, discountId);
            if (downGameFinish(downloadStatus)) {
                if (!SessionUtils.ensureLogin(this)) return;
                if (discountVM != null && !TextUtils.isEmpty(discountId))discountVM.receiveAward(discountId);
            }
        });


        // 设置返回按钮点击事件
        binding.ivBack.setOnClickListener(v -> {
            // Mirrors onBackPressed: on the comment tab, back goes to the detail tab.
            if (jumpToComment) {
                binding.viewPager.setCurrentItem(0);
            } else {
                finish();
            }
        });

        // 设置分享按钮点击事件
        binding.ivShare.setOnClickListener(v -> {
            showShareDialog();
            if (gameData != null) EventTracker.trackShareButtonClick(gameData.getGameId() + "", gameData.getGameName());
        });

        // Touch listeners are posted so that they attach after the mediator has created the tab
        // views.
        bindTabLongPress();
        // 绑定页面曝光
        EventTracker.bindPageExposure(this, infoFragment);
        // 如果页面跳转时，跳转到评论页
        if (jumpToEvaluation)
            binding.viewPager.setCurrentItem(1);

        // 埋点上报 游戏详情浏览量
        PostTracker.INSTANCE.reportGameView(gameId + "");
        // 初始化下载用户滚动
        initUserRoll();
    }

    /**
     * 观察ViewModel中的LiveData数据
     */
    public final void observeViewModels() {
        // Both view models come from ViewModelProvider, so the same instances serve this activity
        // for its whole lifecycle, and each getter below is observed once here.
        gameInfoVM = new ViewModelProvider(this).get(GameInfoVM.class);
        detailVM = new ViewModelProvider(this).get(GameDetailInfoVM.class);

        // 观察游戏评论数据
        gameInfoVM.getDetailLiveData().observe(this, data -> handleCommentResult(data));

        detailVM.getData().observe(this, this::getDataSucc);
        detailVM.getReserveGameResult().observe(this, this::reserveGameResult);
        detailVM.getFollowTypeResult().observe(this, this::updateFollowState);
        // 价格保护Token
        detailVM.getPriceProtectToken().observe(this, this::setPriceProtectToken);

        // The discount view model is created directly; its show result goes to receiveState and
        // its claim result to receivePost.
        discountVM = new DisCountViewModel();
        discountVM.getData().observe(this, this::receiveState);
        discountVM.getReceiveData().observe(this,this::receivePost);

        detailVM.getShareInfo().observe(this, this::setShareInfo);

        // 根据折扣倒计时状态保持显示/隐藏
        observeDiscountExpiry();

        // 绑定 Banner View -> ViewModel
        GameInfoHeaderVM headerVM = new ViewModelProvider(this).get(GameInfoHeaderVM.class);
        // The header banner view is handed to GameInfoHeaderVM, which owns its updates from here
        // on.
        headerVM.observeHeader(binding.headerBanner);
    }

    /**
     * 折扣过期时隐藏折扣按钮
     */
    public final void observeDiscountExpiry() {
        // Once the shared countdown reports time out, the flag stays true, and receiveState keeps
        // the discount icon hidden on later results as well.
        discountExpired = false;
        CountdownManager.getInstance().discountLiveData.observe(this, new Observer<DataOfTime>() {
            @Override
            public void onChanged(DataOfTime time) {
                if (time.getOutTime() && binding != null) {
                    discountExpired = true;
                    binding.ivDiscount.setVisibility(View.GONE);
                }
            }
        });
        CountdownManager.getInstance().startDiscountTimer(this);
    }

    /**
     * Null results are ignored, so a failed later request keeps the share info received earlier.
     */
    public final void setShareInfo(ShareInfoResult shareInfo) {
        if(shareInfo != null) {
            this.shareInfo = shareInfo;
        }
    }

    /**
     * 是否需要隐藏群聊入口
     * 1. gameData 为 null
     * 2. showType == 1
     * 3. 开关关闭
     */
    public final boolean shouldHideGroupChat() {
        if (gameData == null) {
            return true;
        }
        return gameData.getShowType() == 1
            || FlagProvider.INSTANCE.isFlagOff();
    }

    public final void openGroupChat() {
        // The id is stored in AppManager before the circle opens; the enter bean marks this screen
        // (GAME_INFO) as the source.
        AppManager.setEncyclopediaId(String.valueOf(gameId));
        JumpEnterBean jumpEnterBean = JumpEnterBean.create(gameId, -1, 1, NimEnterSourceType.GAME_INFO, null);
        GameTypeManager.INSTANCE.openGamersCircle(this, jumpEnterBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        // 停滚动
        binding.userRoll.rvUsers.stopLoop();
        super.onStop();
    }

    /**
     * 处理评论结果，更新UI
     */
    public final void handleCommentResult(GameCommentBean bean) {
        // Code 0 means success and -1 shows a generic system error toast; any other code shows the
        // server message. In every case the method goes on to selectCommentTabIfRequested.
        int code = bean.getCode();

        switch (code) {
            case 0:
                if (bean == null || bean.getData() == null || bean.getData().getDataPage() == null) {
                    return;
                }
                bean.getData().getCanComment();
                // 更新评论数量
                if (bean.getData().getDataPage().getTotalCount() > 0) {
                    String commentCount = String.format("%d", bean.getData().getDataPage().getTotalCount());
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(1);
                    if (tab != null) {
                        TabLayoutExtKt.setTabCount(tab, commentCount);
                    }
                }
                // The detail fragment needs the game name for its comment preview, so comments
                // that arrive before the detail are not forwarded.
                if (gameData != null) infoFragment.setGameComment(bean, gameId, gameData.getGameName());
                break;
            case -1:
                showToast("系统错误");
                break;
            default:
                showToast(bean.getMessage());
                break;
        }

        selectCommentTabIfRequested();
    }

    /**
     * 游戏详情Fragment
     */
    public GameInfoFragment infoFragment;

    /**
     * 评论Fragment, 用于刷新评论列表
     */
    public CommentFragment commentFragment;

    /**
     * 是否处于评价页
     */
    public boolean jumpToComment = false;

    /**
     * 选择评论Tab
     */
    public final void selectCommentTabIfRequested() {
        // Only launches with actionType 1 switch to the comment tab, and they do so after every
        // comment load, including reloads after login.
        if (actionType == 1) {
            binding.viewPager.setCurrentItem(1);
            scrollTapToTop();
        }
    }

    /**
     * 滚动到顶部，默认空实现
     */
    public void scrollTapToTop() {
    }

    /**
     * 根据Tab位置获取对应切换类型
     *
     * @param position Tab位置
     * @return 切换类型
     */
    public final int getSwitchType(int position) {
        DetailTipsBean bean = getTipsBean(position);
        if (bean == null) {
            return -1;
        }
        return bean.getSwitchType();
    }

    /**
     * 将Tab位置映射为对应的埋点类型
     * 位置1(评论页) -> 类型3
     * 切换类型1 -> 类型4
     * 切换类型2 -> 类型5
     * 切换类型0 -> 类型6
     * 其他 -> 类型1
     */
    public final int mapTabType(int position) {
        if (position == 1) {
            return 3;
        } else if (getSwitchType(position) == 1) {
            return 4;
        } else if (getSwitchType(position) == 2) {
            return 5;
        } else if (getSwitchType(position) == 0) {
            return 6;
        }
        return 1;
    }

    /**
     * 上报Tab点击埋点（在抬起事件时触发）
     */
    public final void reportTabClick(int position) {
        GameInfoResult.DataBean dataBean = gameData;
        if (dataBean != null) {
            int tabType = mapTabType(position);
            EventTracker.trackTabClick(dataBean.getGameName(), dataBean.getGameId(), tabType);
        }
    }

    /**
     * 上报Tab点击事件
     *
     * @param gameName 游戏名称
     * @param gameId   游戏ID
     * @param type     当前的Tab类型
     */
    public final void reportTabTap(String gameName, int gameId, int type) {
        // The tab type goes into the constructor; event 15 marks a wiki tab exposure in
        // setupSwitchTabs and event 16 marks a tab tap here.
        WikiGameInfoTapBean wikiGameInfoBean = new WikiGameInfoTapBean(type);
        wikiGameInfoBean.setGame_ID(gameId);
        wikiGameInfoBean.setGame_name(gameName);
        wikiGameInfoBean.setEvent(16);
        DataUploader.INSTANCE.uploadData(wikiGameInfoBean, "");
    }

    /**
     * 启动Tab滚动动画
     */
    public final void startTabScrollAnimation() {
        this.scrolledOffset = 0;

        int distance = 300; // 滑动距离

        // 创建 Animator
        ValueAnimator scrollToRight = ObjectAnimator.ofFloat(0f, 1f);
        ValueAnimator scrollToLeft = ObjectAnimator.ofFloat(1f, 0f);

        scrollToRight.setDuration(300); // 向右滑动动画时长
        scrollToLeft.setDuration(500); // 回滑动画时长

        scrollToRight.addUpdateListener(animation -> {
            if (isFinishing() || isDestroyed()) return;
            // A scroll is issued only after the animation has advanced more than 5 px past the
            // last applied offset. At value 0.5, progress is 150; with 140 already applied, the
            // delta of 10 scrolls 10 px and the offset becomes 150.
            int progress = (int) (((float) animation.getAnimatedValue()) * distance);
            int deltaProgress = progress - scrolledOffset;
            if (deltaProgress > 5) {
                binding.tabLayout.smoothScrollBy(deltaProgress, 0);
                scrolledOffset = progress;
            }
        });

        scrollToLeft.addUpdateListener(animation -> {
            if (isFinishing() || isDestroyed()) return;
            int progress = (int) (((float) animation.getAnimatedValue()) * distance);
            int deltaProgress = progress - scrolledOffset;
            // The return pass mirrors this with negative deltas: progress falling from 300 to 290
            // gives -10, which is below -5 and scrolls 10 px back left.
            if (deltaProgress < -5){
                binding.tabLayout.smoothScrollBy(deltaProgress, 0);
                scrolledOffset = progress;
            }
        });

        // 创建 AnimatorSet
        AnimatorSet animatorSet = new AnimatorSet();
        // The leftward animator starts only after the rightward one ends; both listeners stop
        // touching views once the activity is finishing or destroyed.
        animatorSet.play(scrollToRight).before(scrollToLeft); // 先向右滑动再滑回
        animatorSet.start();
    }

    /**
     * 绑定Tab的触摸事件，抬起时上报点击
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindTabLongPress() {
        // Runs once, after layout, so only tabs that exist when the posted block runs receive a
        // listener; each listener captures its own copy of the loop index.
        binding.tabLayout.post(() -> {
            int tabCount = binding.tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                if (tab != null) {
                    int tabPosition = i;
                    tab.view.setOnTouchListener((v, e) -> {
                        if (e.getAction() == MotionEvent.ACTION_UP) {
                            reportTabClick(tabPosition);
                        }
                        // 返回 false 让事件继续传递，不影响原有的点击逻辑
                        return false;
                    });
                }
            }
        });
    }

    /**
     * 请求详情相关数据
     */
    public final void requestGameDetail() {
        // Requests the share info for this game; the result arrives through detailVM.getShareInfo
        // and lands in setShareInfo.
        detailVM.share(gameId + "", 2);
    }

    /**
     * 预约状态
     */
    public final boolean hasReserved() {
        // Before the detail has loaded this counts as not reserved.
        if (gameInfoResult == null) return false;
        return gameInfoResult.getData().hasReserved();
    }

    //游戏名称
    public String gameName = "";

    public GameInfoResult.DataBean getDataBean() {
        return gameData;
    }

    /**
     * 初始化gameData内容
     */
    @SuppressLint("CheckResult")
    public void getDataSucc(GameInfoResult gameInfoRes) {
        if (gameInfoRes == null || gameInfoRes.getData() == null || gameInfoRes.getCode() != 0)
            return;

        binding.loadingLayout.setVisibility(View.GONE);

        // 初始化gameData内容, 显示界面
        gameInfoResult = gameInfoRes;
        gameData = gameInfoResult.getData();
        if (gameData != null) {
            // 记录游戏名
            gameName = gameData.getGameName();
        }
        // 请求评论数据
        gameInfoVM.loadGameCommentsByOrder(gameId, true, 3);

        commentFragment.setGameName(gameData.getGameName());
        commentFragment.setGameInfo(gameInfoRes.getData());

        EventTracker.trackGameDetailView(gameInfoRes, gameId, growingData);

        // 添加下载渠道统计
        if(trackData != null) {
            DownloadTrackReporter.getReporter().reportGameDownload(trackData, gameData);
        }

        gameInfoRes.getData().getGameScore();
        gameData.getPlayersNum();

        // 绑定小游戏/H5预约按钮
        bindSubscribeView();
        if (gameInfoRes.getData().isShowSignAct() && !TextUtils.isEmpty(gameInfoRes.getData().getSignUrl())) {
            TextUtils.isEmpty(gameInfoRes.getData().getSignActImg());
        }

        LinearLayout groupChatLayout = binding.groupChatLayout;
        int groupChatVisibility = shouldHideGroupChat() ? View.GONE : View.VISIBLE;
        groupChatLayout.setVisibility(groupChatVisibility);

        // Games that cannot be downloaded get the reserve or sold-out button; the rest get a real
        // download binding.
        if (!canDownload()) {
            bindDownloadButton();
            // 游戏禁止下载时发送曝光埋点
            if(growingData != null) {
                // The can't-download exposure defaults to reason "2" and subtype "4". A growing
                // subtype that maps to anything but "4" adds the current room from NimManager and
                // uses reason "1"; for example "18" maps to "2", so room fields are filled.
                String typeStr = growingData.getDownloadSubType();
                String typeReason = "2";
                String roomId = "";
                String roomName = "";
                String subType = "4";
                if(typeStr != null) {
                    subType = mapDownloadSubType(growingData.getDownloadSubType());
                    if(!"4".equals(subType)) {
                        roomId = NimManager.Companion.getInstance().getRoomId();
                        roomName = NimManager.Companion.getInstance().getRoomName();
                        typeReason = "1";
                    }
                }
                EventTracker.trackCantDownloadShow(gameInfoRes.getData().getGameName(),gameId, roomId, typeReason, subType, roomName);
            }  else {
                EventTracker.trackCantDownloadShow(gameInfoRes.getData().getGameName(), gameId, "", "2", "4", "");
            }

        } else {
            setupDownloadEntity(gameInfoRes);
        }

        // Runs after the button is bound, so its delayed click reaches whichever listener the
        // branch above installed.
        performAutoDownload();

        updateFollowState(gameData.getFollow());

        handleWelfareJump();

        if (gameData != null){
            // H5 games and mini games swap the regular download button for the H5 button that
            // bindSubscribeView set up.
            boolean isH5OrWeb = (gameData.getH5Game()==1 || gameData.getMiniGame().intValue() == 1);
            if (isH5OrWeb){
                binding.h5GameButton.setVisibility(View.VISIBLE);
                binding.downloadButton.setVisibility(View.GONE);
            }else {
                binding.h5GameButton.setVisibility(View.GONE);
                binding.downloadButton.setVisibility(View.VISIBLE);
            }
        }

        // 根据 API 数据中的 switchList 动态调整 ViewPager 布局
        setupSwitchTabs(gameData);

        // 记录页面参数
        PageParamsUtils.Companion.getInstance().setGameParams(this, gameId, gameData.getGameName());

        // 请求详情相关数据
        requestGameDetail();
        // 更新进圈福利提示
        updateDiscountBanner(true);
    }

    /**
     * 处理福利跳转
     */
    public void handleWelfareJump() {
        // Sub-jump 12 opens the welfare list and 14 opens the gift page; both need the game name,
        // which is why they wait for the detail and do not run from handleSubJump.
        switch (subJumpType) {
            case 12:
                if(gameData != null) {
                    WelfareListActivity.jump(this, gameId, gameData.getGameName());
                }
                break;
            case 14:
                if (gameData != null) {
                    GiftMainActivity.GiftMainLauncher.start(this, gameId, gameData != null ? gameData.getGameName() : "");
                }
                break;
        }
    }

    /**
     * 预约状态处理
     */
    public void reserveGameResult(int calledFunc) {
        // The reserve value from the view model is written into the cached detail before the
        // button is refreshed. hasReserved reads it from there.
        gameInfoResult.getData().setReserve(calledFunc);
        // Passing true also shows the reserve tips, or the cancel toast, that belong to a
        // user-initiated change.
        updateReserveState(true);
    }

    /**
     * 预约状态处理
     */
    public final void updateReserveState(boolean subBasic) {
        // State 10 shows "已预约" and state 9 shows the reserve title, as set in bindDownloadButton's
        // style callback. With subBasic false, only the state changes and no tips, events or
        // toasts are produced.
        if (hasReserved()) {
            binding.downloadButton.setState(10);
            if(subBasic) {
                if (gameInfoResult.getData() == null)
                    return;
                // The tips get a room prompt only when the room can be entered and has not been
                // entered yet.
                boolean activateRoom = gameInfoResult.getData().canEnterRoom()
                        && !gameInfoResult.getData().hasEnterRoom();
                GameReserveHelper.showReserveTips(this, activateRoom, gameId, gameInfoResult.getData().getH5Game() == 1, null);
                GameReserveHelper.notifyReserved(gameId);
                detailVM.autoDownloadReserve(gameId);
            }
        } else {
            binding.downloadButton.setState(9);
            if (subBasic) {
                EventBus.getDefault().post("", "refresh_web_fragment");
                ToastUtils2.showToastWithContext(this, "取消预约成功");
            }
        }
    }

    /**
     * 不可下载时绑定预约/下架状态的按钮
     */
    public final void bindDownloadButton() {
        // The detail bean is captured once here, so the click handler reads the status values from
        // the load that bound it until refreshDownload binds again.
        GameInfoResult.DataBean data = gameInfoResult.getData();
        binding.downloadButton.setOnCustomStyle((status, progress, bar, textView, text) -> {
            // Maps button states to labels: 16 is "已下架", 10 is "已预约", and 9 shows the server
            // reserve title or "预约首发" in bold. Every state is still passed to setStateAndRefresh.
            if (status == 16) {
                textView.setText("已下架");
            } else if (status == 10) {
                textView.setText("已预约");
            } else if (status == 9) {
                textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                String reserveTitle = StringUtils2.isNotEmpty(data.getReserveTitle()) ? data.getReserveTitle() : "预约首发";
                binding.downloadButton.setCurrentText(reserveTitle);
            }
            binding.downloadButton.setStateAndRefresh(status);
        });
        binding.downloadButton.setOnClickListener(v -> {
            if (!SessionUtils.ensureLogin(this)) {
                return;
            }
            // Status 0 shows a sold-out toast. A reserve request is sent only when
            // Constants2.isSpecialRoute accepts the status pair and the reserve value is 2; other
            // clicks do nothing after the login check.
            if (data.getStatus() == 0) {
                ToastUtils2.showToastWithContext(this, "该游戏已下架");
                return;
            }
            if (Constants2.isSpecialRoute(data.getStatus(), data.getReserveStatus()) && data.getReserve() == 2) {
                if (growingData != null) {
                    String subType = "4";
                    String typeReason;
                    String roomName;
                    String roomId;
                    // Uses the same subtype-to-room rules as the can't-download exposure in
                    // getDataSucc, with reason "1" and room fields only when the mapped subtype is
                    // not "4".
                    if (growingData.getDownloadSubType() != null) {
                        subType = mapDownloadSubType(growingData.getDownloadSubType());
                        if (!"4".equals(subType)) {
                            roomId = NimManager.Companion.getInstance().getRoomId();
                            roomName = NimManager.Companion.getInstance().getRoomName();
                            typeReason = "1";
                        } else {
                            typeReason = "2";
                            roomId = "";
                            roomName = "";
                        }
                    } else {
                        typeReason = "2";
                        roomId = "";
                        roomName = "";
                    }
                    EventTracker.trackReserveClick(1, roomId, typeReason, subType, roomName, gameId, data.getGameName());
                } else {
                    EventTracker.trackReserveClick(1, "", "2", "4", "", gameId, data.getGameName());
                }
                detailVM.reserveGame(this, gameId);
            }
        });
        // Sold-out wins over stay-grounding, and only a game that is neither gets the reserved or
        // unreserved state.
        if (data.hasSoldOut()) {
            binding.downloadButton.setState(16);
        } else if (data.hasStayGrounding()) {
            binding.downloadButton.setState(17);
        } else {
            updateReserveState(false);
        }
    }

    public final void bindSubscribeView() {
        if (gameInfoResult == null || gameInfoResult.getData() == null) return;
        GameInfoResult.DataBean data = gameInfoResult.getData();
        // The H5 button is told whether this is a mini game (1) or an H5 game (0), and bindGame
        // receives the matching URL or app id.
        boolean isSmall = data.getMiniGame().intValue() == 1;
        binding.h5GameButton.setReserveTitle(data.getReserveTitle());
        binding.h5GameButton.updateState(data.getStatus(), data.getReserve(), data.getReserveStatus(), trackData,"游戏详情页");
        binding.h5GameButton.bindGame(this, new H5GameInfo(data.getGameId(),data.getGameName(),data.getGameIcon()), isSmall?1:0, data.getH5url(), data.getMiniGameAppid(), data.getGameScreens());
        binding.h5GameButton.setSubscribeDialogListener(new CountListener() {
            // A reserve made through the subscribe dialog is written into the cached detail, so
            // hasReserved sees it, and then runs the same follow-up as a button reserve.
            @Override
            public void onCount(int count) {
                gameInfoResult.getData().setReserve(count);
                updateReserveState(true);
            }
        });
    }

    /**
     * 删除评论后更新评论数量
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "game_comment_delete")
    private void gameCommentDelete(String data) {
        // Decrements the number shown in commentCountView, for example "8" to "7"; nothing happens
        // while that view is unset.
        if (commentCountView != null) {
            int comment = Integer.parseInt(commentCountView.getText().toString().trim());
            comment--;
            commentCountView.setText(comment + "");
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_community_img_open_status")
    private void refreshCommunityImgOpenStatus(int imgOpenStatus) {
        // Value 1 locks pager swiping, and any other value unlocks it.
        if (imgOpenStatus == 1) {
            binding.viewPager.setUserInputEnabled(false);
        } else {
            binding.viewPager.setUserInputEnabled(true);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void loginSuccess(UserData data) {
        // After login, comments and the detail are fetched again, so per-user fields such as
        // reserve and follow state are refreshed.
        if (gameInfoVM != null && binding != null) {
            // 通知刷新评论
            EventBus.getDefault().post("update", "update_game_comment");
            // 重新加载评论
            gameInfoVM.loadGameCommentsByOrder(gameId, true, 3);
        }

        if (detailVM != null) {
            // 重新加载游戏详情
            loadGameInfo();
        }
    }

    /**
     * 更新游戏评论
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_game_comment")
    private void updateComment(String msg) {
        // Only the exact message "update" triggers a reload; other payloads on this tag are
        // ignored.
        if (msg.equals("update")) {
            // 重新加载评论
            gameInfoVM.loadGameCommentsByOrder(gameId, true, 3);
        }
    }

    /**
     * 自动下载-如果传有需要自动下载字段则自动下载
     */
    public final void performAutoDownload() {
        // Auto download is simulated as a button click 500 ms later, through a Handler bound to
        // the calling thread's looper, whatever the task lookup finds.
        if (getIntent().getBooleanExtra(AUTO_DOWNLOAD, false)) {
            if(DownloadTaskManager.getInstance(this).findByGameId(gameId) != null) {
                new Handler().postDelayed(() -> binding.downloadButton.performClick(), 500L);
            } else {
                new Handler().postDelayed(() -> binding.downloadButton.performClick(), 500L);
            }
        }
    }

    public int actionType;

    /**
     * 设置详情下载优惠
     * @param onCreate 是否请求优惠数据
     */
    public final void setDetailDisCount(boolean onCreate,int downLoadStaus){
        downloadStatus = downLoadStaus;
        if (onCreate) {
            if (discountVM != null)discountVM.loadGameShow(gameId, downLoadStaus);
            return;
        }
        //状态变化时更新优惠图标
        if (downLoadStaus != lastDiscountState) {
            if (downGameFinish(downLoadStaus)) {
                binding.ivDiscount.setImageResource(R.drawable.detail_get_discount);
            }else {
                binding.ivDiscount.setImageResource(R.drawable.detail_no_down_discount);
            }
        }
        lastDiscountState = downLoadStaus;
    }

    /**
     * 优惠接口结果展示
     * @param discountData data
     */
    public final void receiveState(DisCountBean discountData) {
        // A missing result, show flag 0 or an expired countdown hides the icon and leaves
        // discountId at its previous value.
        if (discountData == null || discountData.getShow() == 0 || discountExpired) {
            binding.ivDiscount.setVisibility(View.GONE);
            return;
        }
        discountId = String.valueOf(discountData.getId());
        binding.ivDiscount.setVisibility(View.VISIBLE);
        // Receive status 1 shows the finished icon; otherwise the icon depends on the server's
        // download state run through downGameFinish.
        if (discountData.getReceiveStatus() == 1) {
            binding.ivDiscount.setImageResource(R.drawable.detail_get_discount_finish);
        } else {
            //未领取,则看是否下载完成
            if (downGameFinish(discountData.getDownState())) {
                binding.ivDiscount.setImageResource(R.drawable.detail_get_discount);
            }else {
                binding.ivDiscount.setImageResource(R.drawable.detail_no_down_discount);
            }
        }
    }

    /**
     * Statuses 3 and 8 are the ones setupDownloadEntity labels "打开", and 2 also counts. For H5
     * games every status passes, since there is nothing to download.
     */
    public final boolean downGameFinish(int status){
        return status == 3 || status == 8 || status == 2 || (gameData != null && gameData.getH5Game() == 1);
    }

    /**
     * 领取结果展示
     */
    public final void receivePost(BaseDataModel<Object> getData) {
        // A null result and a non-zero code both leave the icon as it was; only code 0 switches it
        // to the finished icon.
        if (getData == null) {
            ToastUtils2.showToastWithContext(this, "领取失败,请重新领取");
            return;
        }
        if (getData.getCode() == 0) {
            ToastUtils2.showToastWithContext(this, "领取成功~");
            binding.ivDiscount.setImageResource(R.drawable.detail_get_discount_finish);
            binding.ivDiscount.setVisibility(View.VISIBLE);
        } else {
            ToastUtils2.showToastWithContext(this, getData.getMessage());
        }
    }


    /**
     * 更新下载状态
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_download")
    public void refreshDownload(String msg) {
        // Fired from elsewhere to rebind the button against the cached detail; it uses the same
        // branch as getDataSucc.
        if (!canDownload()) {
            bindDownloadButton();
        } else {
            setupDownloadEntity(gameInfoResult);
        }
    }

    /**
     * 没有下载任务时重置下载按钮
     */
    public void downloadProgress() {
        // Acts only when no task exists for this game: it resets to state 0 and shows the size if
        // known, for example "下载(1.2G)".
        if (DownloadTaskManager.getInstance(this).findByGameId(gameId) == null) {
            binding.downloadButton.setState(0);
            if (gameData != null && !StringUtils2.isEmpty(gameData.getSize()))
                binding.downloadButton.setCurrentText("下载(" + gameData.getSize() + ")");
            else
                binding.downloadButton.setCurrentText("下载");
        }
    }

    @Subscriber(mode = ThreadMode.ASYNC, tag = "to_download_activity")
    public void postDownlaodRecord(String msg){
        // The task lookup runs on its own thread, and any UI change goes back to the main thread.
        // Only status 13 changes the button, which then shows "等待中".
        new Thread(() -> {
            DownloadEntity entity = DownloadTaskManager.getInstance(this).findByGameId(gameId);
            if (entity != null && entity.getStatus() == 13) {
                runOnUiThread(() -> {
                    binding.downloadButton.setState(entity.getStatus());
                    binding.downloadButton.setCurrentText("等待中");
                });
            }
        }).start();
    }

    /**
     * 设置下载内容
     */
    public final void setupDownloadEntity(GameInfoResult result) {
        if (result == null) {
            return;
        }
        //如果下载链接为空就不赋值
        if (!StringUtils2.isEmpty(gameData.getDownloadUrl())) {
            // 检查是否已存在下载任务
            DownloadEntity downloadEntity = DownloadTaskManager.getInstance(this).findByGameId(gameId);
            boolean shouldUpdateBasicInfo = false;
            if (downloadEntity == null) {
                // 如果没有下载任务，创建新的实体
                downloadEntity = new DownloadEntity();
                downloadEntity.setGameId(gameId);
                downloadEntity.setUrl(result.getData().getDownloadUrl());
                downloadEntity.setIcon(result.getData().getGameIcon());
                downloadEntity.setStatus(0);
                downloadEntity.setGameName(result.getData().getGameName());
                downloadEntity.setPackageType(result.getData().getPackageType());
                downloadEntity.setGameNamePrefix(result.getData().getGameNamePrefix());
                downloadEntity.setGameNameSuffix(result.getData().getGameNameSuffix());
                shouldUpdateBasicInfo = true;
            }

            downloadEntity.setPackageName(result.getData().getPackageName());
            downloadEntity.setMd5(result.getData().getMd5code());

            // 设置下载统计信息
            fillDownloadEntityExtras(downloadEntity);

            // 监听下载状态变化
            if (!downloadStateListenerAdded) {
                downloadStateListenerAdded = true;
                binding.downloadButton.addListener(currentState -> {
                    int status = currentState.getStatus();
                    // The shared "ever_download_game" flag is cleared when the button returns to
                    // status 0 and set the first time status 2 is seen.
                    if (status == 0) {
                        KeyValueStore.saveBoolean("ever_download_game", false);
                        refreshDownloadLabel();
                    }
                    if (status == 2 && !KeyValueStore.getBoolean("ever_download_game", false)) {
                        KeyValueStore.saveBoolean("ever_download_game", true);
                    }
                });
            }

            binding.downloadButton.bind(downloadEntity, trackData, 0, (currentState, type, recentPlayType) -> {
                GameInfoResult.DataBean dataBean = gameData;
                if (dataBean != null) {
                    EventTracker.trackDownloadClick(dataBean.getGameName(), gameId, growingData,
                            NewUserGiftManager.getInstance().isDownloadEnabled());
                }
                // 未下载状态时更新底部布局
                if (currentState.getStatus() == 0) {
                    updateBottomLayout(1);
                }
            });
            // Only a newly created entity gets the initial label here; a reused task keeps
            // whatever label its status gives.
            if (shouldUpdateBasicInfo) {
                binding.downloadButton.setState(0);
                refreshDownloadLabel();
            }

            // Every state change updates the discount icon through setDetailDisCount(false, …),
            // which keeps downloadStatus current for the discount click handler.
            binding.downloadButton.setOnCustomStyle((status,progress, max, text, style) -> {
                setDetailDisCount(false, status);
                binding.downloadButton.setStateAndRefresh(status);
            });

            if (downloadEntity.getStatus() == 3 ||
                    downloadEntity.getStatus() == 8) {
                binding.downloadButton.setCurrentText("打开");
            }

            updateBottomLayout(downloadEntity.getStatus());

            // Finally requests discount data for the entity's current status; receiveState shows
            // the result.
            setDetailDisCount(true,downloadEntity.getStatus());
        }
    }

    /**
     * 刷新屏幕文字
     */
    public void refreshDownloadLabel(){
        // Posted to the main thread and delayed 100 ms. A gift label is used only when the
        // new-user download flow is on, this game has not been joined and gift data exists. The
        // big-gift window is checked before the normal one; with bigEndTime past and endTime still
        // ahead, the label shows getNormalGiftTotal.
        runOnUiThread(() -> {
            TaskUtils.INSTANCE.postDelayed2(() -> {
                // 判断是否开启从零下载逻辑且未下载过该游戏
                if (NewUserGiftManager.getInstance().isDownloadEnabled()) {
                    if (NewUserGiftManager.getInstance().hasNotJoinedGame(gameId)) {
                        NewUserGiftBean giftBean = (NewUserGiftBean) NewUserGiftManager.getInstance().getLiveGift().getValue();
                        if(giftBean != null) {
                            long now = System.currentTimeMillis();
                            if ( giftBean.getBigEndTime() > now) {
                                // 大红包未过期
                                observeNewUserGift();
                                binding.tvGiftTips.setVisibility(View.VISIBLE);
                                binding.downloadButton.setCurrentText("下载并额外领" + giftBean.getBigGiftTotal() + "元红包");
                                return;
                            } else if (giftBean.getEndTime() > now) {
                                // 小红包未过期
                                observeNewUserGift();
                                binding.tvGiftTips.setVisibility(View.VISIBLE);
                                binding.downloadButton.setCurrentText("下载并额外领" + giftBean.getNormalGiftTotal() + "元红包");
                                return;
                            }
                        }
                    }
                }
                // Any other case hides the gift tip and falls back to the plain label, with the
                // size when known.
                binding.tvGiftTips.setVisibility(View.GONE);
                if (gameData != null && !StringUtils2.isEmpty(gameData.getSize())) {
                    binding.downloadButton.setCurrentText("下载(" + gameData.getSize() + ")");
                } else {
                    binding.downloadButton.setCurrentText("下载");
                }
            },100L);
        });
    }

    /**
     * Guards observeNewUserGift so that only one gift observer is ever attached, even though
     * refreshDownloadLabel can call it many times.
     */
    public boolean observingGift = false;

    private boolean downloadStateListenerAdded = false;

    public final void observeNewUserGift() {
        // The observer removes itself on null data or once a claimable gift is handled; while
        // downStatus is 1 or the gift is already taken, it stays attached and waits.
        if (observingGift) return;
        observingGift = true;

        LiveData<NewUserGiftBean> liveData = NewUserGiftManager.getInstance().getLiveGift();
        liveData.observe(this, new Observer<NewUserGiftBean>() {
            @Override
            public void onChanged(NewUserGiftBean newUserGiftBean) {
                if (newUserGiftBean == null) {
                    // 无礼包数据
                    binding.tvGiftTips.setVisibility(View.GONE);
                    liveData.removeObserver(this);
                    return;
                }

                if (newUserGiftBean.getDownStatus() == 1 || newUserGiftBean.isGet()) {
                    return;
                }

                long total;
                // isBig 1 selects the big total, any other value the normal total; the amount is
                // passed on to the dialogs.
                if (newUserGiftBean.isBig() == 1) {
                    // 这个是大红包
                    total = newUserGiftBean.getBigGiftTotal();
                } else {
                    // 这个是小红包
                    total = newUserGiftBean.getNormalGiftTotal();
                }
                binding.tvGiftTips.setVisibility(View.GONE);
                liveData.removeObserver(this);

                // A logged-out user first sees the task dialog. Its action checks login again and
                // claims the gift right away if login succeeds, dismissing the dialog; otherwise
                // it goes to waitForLogin.
                if (!SessionUtils.ensureLoggedIn()) {
                    newUserTaskDialog = new CompleteNewUserTaskDialog(GameInfoActivity.this, total, () -> {
                        if (SessionUtils.ensureLogin(GameInfoActivity.this)) {
                            showNewUserGiftDialog(total);
                            newUserTaskDialog.dismiss();
                        } else {
                            waitForLogin(total);
                        }
                        return null;
                    });
                    newUserTaskDialog.show();
                } else {
                    showNewUserGiftDialog(total);
                }
            }
        });

    }

    public final void waitForLogin(long total) {
        LiveData<UserData> liveData = UserManager.Companion.getInstance().getUserLiveData();
        // Attaches to the user LiveData and detaches on the first non-null user.
        liveData.observe(this, new Observer<UserData>() {
            @Override
            public void onChanged(UserData userData) {
                if (userData == null) {
                    return;
                }

                liveData.removeObserver(this);

            }
        });
    }

    public final void showNewUserGiftDialog(long total) {
        // receiveGift returns its own LiveData, and the observer detaches on the first result. A
        // failure shows the server message; a success shows the gift dialog, whose action opens
        // the main screen and posts "tab_welfare_center".
        LiveData<BaseDataModel<Object>> liveData = NewUserGiftManager.getInstance().receiveGift();
        liveData.observe(this, new Observer<BaseDataModel<Object>>() {
            @Override
            public void onChanged(BaseDataModel<Object> model) {
                liveData.removeObserver(this);
                if (model.isFail()) {
                    showToast(model.getMessage());
                } else {
                    GetNewUserGiftDialog dialog = new GetNewUserGiftDialog(GameInfoActivity.this, total, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            //跳转到首页
                            MainActivity.jump(GameInfoActivity.this);
                            EventBus.getDefault().post("tab_welfare_center", "tab_welfare_center");
                            return null;
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    public void performDownGame() {
        if (!canDownload()) {
            return;
        }
        trackData.withAutomaticOrNot(true);
        trackData.withAutomaticSource("领取礼包自动下载");
        binding.downloadButton.performClick();
    }

    /**
     * 当前游戏是否可以下载
     * @return boolean 当前可不可以下载
     */
    public final boolean canDownload(){
        // Before the detail loads, downloading is assumed to be allowed.
        if (gameInfoResult == null || gameInfoResult.getData() == null) return true;
        return !gameInfoResult.getData().hasGameCantDownStatus();
    }

    /**
     * @return 底部布局最近一次的下载状态是否为未下载
     */
    public final boolean isFirstTab() {
        return mainTabIndex == 0;
    }

    public final void setPriceProtectToken(String value) {
        // Each token value emitted by detailVM opens the price protection web page at once; the
        // URL is built from the token and Constants2.platformId.
        priceProtectToken = value;
        openPriceProtect();
    }

    /**
     * 打开价格保护页面
     */
    public final void openPriceProtect() {
        TrackData data = createTrackData("jumpToApplyPriceProtect", null);
        WebActivity.jumpShowClose(this,
                "https://kefu.example/price/protection?token=" + priceProtectToken + "&platformId=" + Constants2.platformId, true, data);
    }

    /**
     * 游戏分享
     */
    @SuppressLint("NonConstantResourceId")
    public final void showShareDialog() {
        // Does nothing until the game detail has loaded.
        if (gameData == null) return;
        EventTracker.trackShareEntry(0, gameId + "");
        EventTracker.trackGameShare(gameId, gameData.getGameName());

        // The share info, if any, gets the current game data before it goes into the share bean.
        ShareInfoResult shareInfo = this.shareInfo;
        GameInfoResult gameInfoResult = this.gameInfoResult;
        if(gameInfoResult != null){
            if (shareInfo != null) shareInfo.setGameInfo(gameInfoResult.getData());
        }

        ShareBean shareBean = new ShareBean.Builder()
                .setId(gameId + "")
                .setFromType(1)
                .setUrl(gameData.getShareUrl())
                .setFollowed(followed)
                .setShareGroup(this.shareInfo)
                .build();

        // In the click handler, the follow row needs login and returns true if the user isn't
        // logged in, else follows and returns false. The download row opens download management
        // and returns true. Every other view returns false.
        ShareUtil.Companion.getInstanceHolder().showShareMergeDialog(this, shareBean, null, (v) -> {
            if (v.getId() == R.id.ll_followed && gameData != null) {
                if(!SessionUtils.ensureLogin(this)) {
                    return true;
                }
                EventTracker.trackFollowClick(gameData.getGameName(), gameId);
                detailVM.followGame(GameInfoActivity.this, gameId);
                return false;
            }
            if (v.getId() == R.id.ll_download) {
                if(gameData != null) {
                    EventTracker.trackDownloadManageClick(gameData.getGameName(), gameId);
                    DownloadActivity.jump(GameInfoActivity.this);//跳转到下载管理
                    return true;
                }
            }
            return false;
        });
        EventTracker.trackShareDialogShow(gameId+"", gameData.getGameName());
    }

    /**
     * 玩家动态处理部分
     */
    public int downloadTotal = 0;
    /**
     * The same list instance is passed to TopTransAdapter and the avatar looper, so it is cleared
     * and refilled in place before notifyDataSetChanged.
     */
    public ArrayList<DownUserInfo> downloadUsers = new ArrayList<>();
    /**
     * Latch that keeps the downloader roll hidden. It is set by the close button, by an empty or
     * failed response and by updateBottomLayout's chat branch, and cleared only by a non-empty
     * response and initView.
     */
    public boolean userListEmpty = false;
    private boolean downloadUsersObserved = false;
    public TopTransAdapter userAdapter = null;
    /**当前滚动距离*/
    public int scrollY = 0;
    /**
     * Pixels the tab strip has been moved by the current startTabScrollAnimation run.
     */
    public int scrolledOffset = 0;
    /**
     * Hides the group tip banner, posted 3 s later by scheduleBannerHide.
     */
    public Runnable hideBannerRunnable = new Runnable() {
        @Override
        public void run() {
            binding.groupTips.getRoot().setVisibility(View.GONE);
        }
    };

    public final void loadDownloadUsers(){
        // The observer is attached only on the first call, but each call sends a new request for
        // the tips.
        if (!downloadUsersObserved) {
            downloadUsersObserved = true;
            gameInfoVM.getGameInfoDownLoadTipsLiveData().observe(this, baseModel -> {
                // Success with a non-empty user list refills the list and shows the real total,
                // for example "x120". Any other result latches the roll closed.
                if (baseModel.isSuccess() && (baseModel.getData() != null && baseModel.getData().getUserList() != null && !baseModel.getData().getUserList().isEmpty())) {
                    userListEmpty = false;
                    downloadTotal = baseModel.getData().getDownloadTotal();
                    binding.userRoll.userInfo.tvDownloadCount.setText("x" + downloadTotal);
                    downloadUsers.clear();
                    ArrayList<DownUserInfo> userList = baseModel.getData().getUserList();
                    if (userList != null && !userList.isEmpty()) {
                        downloadUsers.addAll(userList);
                    }
                    userAdapter.notifyDataSetChanged();
                    binding.userRoll.userInfo.avatarLooper.setLooperImageList(downloadUsers);
                } else {
                    userListEmpty = true;
                    stopUserRoll();
                }
            });
        }
        gameInfoVM.loadGameDownloadTips(gameId);
    }

    public final void stopUserRoll(){
        binding.userRoll.rvUsers.stopLoop();
        binding.userRoll.getRoot().setVisibility(View.GONE);
    }

    /** 当前选中的页面 */
    public int selectedPage = 0;

    public void handleRefreshArticle(int scrollY) {
        this.scrollY = scrollY;
        // Does nothing until users have loaded and while the roll is latched closed. Past 800 px,
        // a hidden roll is shown only on the detail page; otherwise the loop is restarted if
        // stopped. At 800 px or less, a visible roll is hidden. For example, scrollY 900 on page 0
        // with the roll gone calls showDownloadUsers.
        if (downloadUsers.isEmpty() || userListEmpty)return;
        if (scrollY > 800) {
            if (binding.userRoll.getRoot().getVisibility() == View.GONE && selectedPage == 0) {
                showDownloadUsers();
            } else if (!binding.userRoll.rvUsers.isLooping()) {
                binding.userRoll.rvUsers.startLoop();
            }
        } else {
            if (binding.userRoll.getRoot().getVisibility() == View.VISIBLE) {
                stopUserRoll();
            }
        }
    }

    public final void showDownloadUsers(){
        binding.userRoll.getRoot().setVisibility(View.VISIBLE);
        // The entry animation plays each time the roll becomes visible, and each showing is
        // tracked as an exposure.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading_anim);
        binding.userRoll.getRoot().setAnimation(animation);
        if (!binding.userRoll.rvUsers.isLooping()) {
            binding.userRoll.rvUsers.startLoop();
        }
        EventTracker.trackDownloadUsersShow(String.valueOf(gameId), gameName);
    }

    public final void initUserRoll(){
        userAdapter = new TopTransAdapter(downloadUsers);
        RecyclerView.LayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(this);
        layoutManager.setMeasurementCacheEnabled(true);// 启用尺寸缓存
        layoutManager.setAutoMeasureEnabled(true);// 启用Auto Measure
        binding.userRoll.rvUsers.setLayoutManager(layoutManager);
        binding.userRoll.rvUsers.setHasFixedSize(true);
        binding.userRoll.rvUsers.setAdapter(userAdapter);
        // 每轮循环切换头像并增加计数
        binding.userRoll.rvUsers.setLooperListener(adapterPosition -> {
            binding.userRoll.userInfo.avatarLooper.startScrolling();
            downloadTotal += Math.random() * 3 + 1;
            binding.userRoll.userInfo.tvDownloadCount.setText("x" + downloadTotal);
        });
        // Closing the roll latches it off for this screen until a later non-empty response clears
        // the latch.
        binding.userRoll.userInfo.ivClose.setOnClickListener(view -> {
            userListEmpty = true;
            stopUserRoll();
            EventTracker.trackDownloadUsersClose(String.valueOf(gameId), gameName);
        });
    }

    public GrowingData growingData;

    public final void loadGameInfo() {
        // Does nothing before observeViewModels has created detailVM; the result comes back
        // through getDataSucc.
        if (null != detailVM) {
            detailVM.fetchGameDetail(this, gameId);
        }
    }

    public final void reloadGameInfo() {
        loadGameInfo();
    }

    /**
     * Builds track data named after this class with the given action, and stores the extra string
     * as the tab id.
     */
    public final TrackData createTrackData(String action, String extra) {
        TrackData data = TrackData.createTrackData(GameInfoActivity.class.getSimpleName(), action);
        data.withTabId(extra);
        return data;
    }

    /*
    * 根据 API 数据中的 switchList 动态调整 ViewPager 布局
    * @param gameData 游戏数据
    */
    public final void setupSwitchTabs(GameInfoResult.DataBean gameData) {
        // Only entries with a non-empty URL and switchStats 1 become placeholder tabs. Each is
        // keyed by its switch name, so a duplicate name replaces the earlier fragment in its
        // original position instead of adding a tab.
        ArrayList<DetailTipsBean> switchList = gameData.getSwitchList();
        if (switchList == null)
            return;

        boolean isWikiTab = false;

        // 初始化 Tab 标签和对应的 Fragment
        for (int i = 0; i < switchList.size(); i++) {
            DetailTipsBean bean = switchList.get(i);
            if (!TextUtils.isEmpty(bean.getSwitchUrl()) && bean.getSwitchStats() == 1) {
                EmptyFragment emptyFragment = EmptyFragment.Companion.newInstance();
                emptyFragment.bindTips(bean);
                tabFragments.put(bean.getSwitchName(), emptyFragment);
                if (bean.getSwitchType() == 0) {
                    isWikiTab = true;
                }
            }
        }

        // 动态调整 ViewPager 布局
        if (tabFragments.size() > 0) {
            // The adapter gets the full ordered set, the fixed tabs included, and the tab strip
            // nudge starts 400 ms later, once the new tabs have laid out.
            pagerAdapter.addFragments(new ArrayList<>(tabFragments.values()));
            binding.tabLayout.postDelayed(this::startTabScrollAnimation, 400L);
        }

        // 上报事件
        if (isWikiTab) {
            WikiGameInfoBean wikiGameInfoBean = new WikiGameInfoBean(gameId, gameData.getGameName());
            wikiGameInfoBean.setEvent(15);
            DataUploader.INSTANCE.uploadData(wikiGameInfoBean, "");
        }

    }

    /**
     * Returns the tips bean only for placeholder pages; real pages and a missing adapter give
     * null.
     */
    public final DetailTipsBean getTipsBean(int position) {
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getFragment(position);
            if (fragment instanceof EmptyFragment) {
                return ((EmptyFragment) fragment).getTipsBean();
            }
        }
        return null;
    }

    /**
     * 指定位置是否为跳转占位页
     *
     * @param position 目标位置
     */
    public final boolean isEmptyPage(int position) {
        GameInfoAdapter adapter = pagerAdapter;
        return adapter != null && adapter.getFragment(position) instanceof EmptyFragment;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "to_game_comment")
    public void toGameComment(String msg){
        // Switches to the comment tab and sets jumpToComment right away, so back returns to the
        // detail tab.
        EventTracker.trackToComment(gameId + "", gameData.getGameName());
        binding.viewPager.setCurrentItem(1);
        jumpToComment = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts or hides the downloader roll for the last known scroll position, since onStop
        // stopped its loop.
        this.handleRefreshArticle(scrollY);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        // The roll is stopped while the binding is still in use, before super.onDestroy runs;
        // after that, the shared share dialog is dismissed and NimManager's login callback is
        // cleared.
        stopUserRoll();
        super.onDestroy();
        // 清理分享弹窗
        ShareUtil.Companion.getInstanceHolder().dismissShareAppDialog();
        // 清除登录监听器
        NimManager.Companion.getInstance().setLoginCallback(null);
    }

    @Override
    public void onBackPressed() {
        // While the comment tab is showing, back returns to the detail tab instead of closing the
        // screen.
        if (jumpToComment) {
            binding.viewPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the detail for the gameId read in initView; the new intent's extras are not read
        // here.
        loadGameInfo();
    }

    @Override
    public void changeMode(boolean dark) {

        // Dark mode uses black text and icons and light mode uses white. In light mode on page 0,
        // the selected tab is white and the others gray; every other case uses one color for all
        // tabs. The status bar flag receives the same dark value.
        int color = dark ? Color.BLACK : Color.WHITE;

        if (selectedPage == 0 && !dark) {
            // 设置默认色
            int gray = ContextCompat.getColor(this, R.color.color_FFA1A1B2);
            binding.tabLayout.setSelectedTabColors(selectedPage,
                    ColorStateList.valueOf(color),
                    ColorStateList.valueOf(gray));
        } else
            binding.tabLayout.setTabTextColors(ColorStateList.valueOf(color));

        StatusBarUtils.setLightStatusBar(this, dark);
        binding.ivBack.setImageTintList(ColorStateList.valueOf(color));
        binding.ivShare.setImageTintList(ColorStateList.valueOf(color));

    }

    public final String mapDownloadSubType(String downloadSubType) {
        // Maps growing subtypes "17", "18" and "19" to "1", "2" and "3"; any other value, null
        // included, maps to "4".
        if ("17".equals(downloadSubType)) {
            return "1";
        } else if ("19".equals(downloadSubType)) {
            return "3";
        } else if ("18".equals(downloadSubType)) {
            return "2";
        }
        return "4";
    }

    /**
     * 填充下载实体的统计信息
     */
    public final void fillDownloadEntityExtras(DownloadEntity downloadEntity) {
        try {
            // Extras are copied only when a growing subtype exists; numeric fields that do not
            // parse become 0, and any exception is logged, leaving the entity as filled so far.
            if (growingData != null && growingData.getDownloadSubType() != null) {
                downloadEntity.setSubType(ParseUtils.toIntOrZero(growingData.getDownloadSubType()));
                downloadEntity.setPagerName(growingData.getDownloadEventType());
                downloadEntity.setEventId(ParseUtils.toIntOrZero(growingData.getDownloadEventId()));
                downloadEntity.setEventName(growingData.getDownloadEventName());
            }
        } catch (Exception e) {
            Logger2.error("----GameInfoActivity----", e.toString());
        }
    }

    public final void updateFollowState(int follow) {
        // Only the value 1 counts as followed, and the shared share dialog is told about each
        // change.
        this.followed = follow == 1;
        ShareUtil.Companion.getInstanceHolder().postGameShareFollowed(this, followed);
    }

    /**
     * Arranges the bottom bar for a download status. Status 0 uses a 71:29 split between the
     * download button and the chat entry, with the "玩家圈" label; any other status uses 40:60 and
     * shows the live member count, for example "35人热聊".
     */
    public final void updateBottomLayout(int downloadStatus) {
        boolean chatHidden = binding.groupChatLayout.getVisibility() == View.GONE;
        // With the chat entry hidden, the discount icon is placed near the right edge and
        // downloaders load only for status 0; mainTabIndex is left unchanged in this case.
        if (chatHidden) {
            layoutDiscountButton(false, true);
            if (downloadStatus == 0) loadDownloadUsers();
            return;
        }
        boolean firstTab = downloadStatus == 0;
        LinearLayout.LayoutParams centerParams = (LinearLayout.LayoutParams) binding.downloadLayout.getLayoutParams();
        centerParams.weight = firstTab ? 71 : 40;
        binding.downloadLayout.setLayoutParams(centerParams);

        LinearLayout.LayoutParams chatParams = (LinearLayout.LayoutParams) binding.groupChatLayout.getLayoutParams();
        chatParams.weight = firstTab ? 29 : 60;
        binding.groupChatLayout.setLayoutParams(chatParams);

        binding.tvGroupChat.setText(firstTab ? "玩家圈" : String.format(Locale.getDefault(), "%d人热聊", gameData.getCurrentMember()));

        boolean groupChatTipsShown = isGroupTipsShown(gameData);

        // After a download has started, and with chat available, the group tip shows once per game
        // and the downloader roll is latched off; otherwise the tip is hidden and downloaders are
        // loaded.
        if (!firstTab && !shouldHideGroupChat()) {
            if (!groupChatTipsShown) {
                String bannerText = (gameData != null && StringUtils2.isNotEmpty(gameData.getImRedPacketTitle()))
                    ? gameData.getImRedPacketTitle()
                    : "进圈领福利";
                binding.groupTips.tvTips.setText(bannerText);
                binding.groupTips.getRoot().setVisibility(View.VISIBLE);
                markGroupTipsShown(gameData);
                scheduleBannerHide();
            }
            userListEmpty = true;
            stopUserRoll();
        } else {
            binding.groupTips.getRoot().setVisibility(View.GONE);
            loadDownloadUsers();
        }

        mainTabIndex = downloadStatus;
        layoutDiscountButton(binding.groupChatLayout.getVisibility() == View.VISIBLE, firstTab);
    }

    /**
     * Places the discount icon 155×32 dp at the bottom right, 51 dp up. When the chat bubble is
     * visible, the right margin is computed after layout as the bubble width plus 27 dp (status 0)
     * or 10 dp; otherwise it is 17 dp.
     */
    public final void layoutDiscountButton(boolean bubbleVisible, boolean firstTab) {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DensityUtils.dp2px(this, 155);
        layoutParams.height = DensityUtils.dp2px(this, 32);
        layoutParams.bottomMargin = DensityUtils.dp2px(this, 51);
        layoutParams.endToEnd = ConstraintSet.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
        if (bubbleVisible) {
            binding.groupChatLayout.post(() -> {
                layoutParams.rightMargin = binding.groupChatLayout.getWidth() + (firstTab ? DensityUtils.dp2px(this, 27) : DensityUtils.dp2px(this, 10));
                binding.ivDiscount.setLayoutParams(layoutParams);
            });
        } else {
            layoutParams.rightMargin = DensityUtils.dp2px(this, 17);
            binding.ivDiscount.setLayoutParams(layoutParams);
        }
    }

    public final boolean isGroupTipsShown(GameInfoResult.DataBean dataBean) {
        if (dataBean == null) return false;
        // The flag is stored per game id, so each game shows its group tip at most once until
        // storage is cleared.
        return KeyValueStore.getBoolean("show_enter_group_tips_" + dataBean.getGameId(), false);
    }

    public final void markGroupTipsShown(GameInfoResult.DataBean dataBean) {
        if (dataBean == null) return;
        KeyValueStore.saveBoolean("show_enter_group_tips_" + dataBean.getGameId(), true);
    }

    /**
     * Shows the group tip at most once per game. The server red-packet title wins when called
     * after the detail loads; otherwise "进圈领福利" shows if a download record with a non-zero status
     * exists. Each showing is marked as seen and hidden after 3 s.
     */
    public final void updateDiscountBanner(boolean isLoadingTab) {
        if (shouldHideGroupChat()) return;

        String imRedPacketTitle = gameData.getImRedPacketTitle();
        DownloadEntity downloadEntity = DownloadTaskManager.getInstance(this).findByGameId(gameId);
        boolean groupTipsShown = isGroupTipsShown(gameData);

        if (StringUtils2.isNotEmpty(imRedPacketTitle) && isLoadingTab && !groupTipsShown) {
            // 加载 Tab 时优先显示红包标题
            binding.groupTips.tvTips.setText(imRedPacketTitle);
            binding.groupTips.getRoot().setVisibility(View.VISIBLE);
            scheduleBannerHide();
            markGroupTipsShown(gameData);
        } else if (downloadEntity != null && downloadEntity.getStatus() != 0 && !groupTipsShown) {
            // 已有下载记录时显示进圈提示
            binding.groupTips.tvTips.setText("进圈领福利");
            binding.groupTips.getRoot().setVisibility(View.VISIBLE);
            scheduleBannerHide();
            markGroupTipsShown(gameData);
        } else {
            binding.groupTips.getRoot().setVisibility(View.GONE);
        }
    }

    public final void scheduleBannerHide() {
        // Each call posts the same runnable again without removing the earlier post, so the banner
        // hides 3 s after the first pending post.
        mainHandler.postDelayed(hideBannerRunnable, 3000L);
    }

    /** 处理子跳转 */
    public void handleSubJump() {
        // Sub-jump 15 opens the server list and 16 opens the voucher list; both only need the game
        // id.
        switch (subJumpType) {
            case 15:
                // 开服表
                OpenServerActivity.Companion.jump(this, gameId,"");
                break;
            case 16: // 跳转代金券
                VoucherListActivity.jump(this, gameId);
                break;
        }
    }

    /**
     * Field initializers run before any method of the instance, so this handler exists even though
     * it is declared after its first use in scheduleBannerHide.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
}
