/*
 * Shows one tab of the home recommendation feed: a RecyclerView backed by RecommendListAdapter,
 * filled by a RecommendPresenter that calls back through the RecommendView methods such as
 * showRecommendTab, showMoreRecommend, showRecommendList, showErrorMsg and showSpreadGame. The
 * arguments written by newInstance ("id", "top", "isFirstRecommend", "key_name") choose the tab to
 * load. They also decide whether the first-tab-only features run: the top background image, the
 * new-user gift, and the promotion float and launch dialogs. Scroll events drive paging through
 * currentPage, totalPages and isLoadingMore, video and swipe playback in visible holders, the top
 * banner offset and color events, and exposure reports tracked in reportedPositions. EventBus
 * subscribers keyed by string tags update the float ball, popup, bubble and pager indices.
 */
package com.dalsalor.yiyuan.main.home.fragment;

import base.common.module.main.download.tracker.support.ViewTrackNodeKt;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.bean.main.TopicColorEvent;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.dalsalor.yiyuan.custom.swipeview.SwipeShellHolder;
import com.dalsalor.yiyuan.databinding.FloatDownViewBinding;
import com.dalsalor.yiyuan.databinding.FloatSmallGameBinding;
import com.dalsalor.yiyuan.databinding.FragmentRecommendBinding;
import com.dalsalor.yiyuan.databinding.LayoutFloatBallBinding;
import com.dalsalor.yiyuan.databinding.LayoutFloatPopBinding;
import com.dalsalor.yiyuan.dialog.GetNewUserGiftDialog;
import com.dalsalor.yiyuan.dialog.LaunchGameActDialog;
import com.dalsalor.yiyuan.dialog.LaunchGameDialog;
import com.dalsalor.yiyuan.dialog.WebDisCountDialog;
import com.dalsalor.yiyuan.helper.BannerLoopHelper;
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.feedback.dialog.FeedbackDialog;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GuessYouLikeViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HalfActiveVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameVideoInfoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListTitleViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameVideoViewHolder;
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper;
import com.dalsalor.yiyuan.main.home.view.RecommendDecoration;
import com.dalsalor.yiyuan.main.web.SmallGameWebActivity;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NewUserGiftManager;
import com.dalsalor.yiyuan.utils.FloatViewUtil;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import base.common.module.main.download.tracker.support.TrackMaps;
import app.client.core.ui.home.callback.NewUserGiftCallback;
import app.client.core.ui.home.presenter.RecommendPresenter;
import app.core.common.module.event.ui.RecommendView;
import app.shared.core.module.tracker.PostTracker;
import app.core.common.helper.GiftTipHelper;
import qsch.qtech.qtech.user.DateUtils;
import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.case_.update.UpdateChecker;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.JumpKit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 主页 -> 推荐 页面
 */
public class RecommendFragment extends BaseFragment<RecommendPresenter> implements RecommendView {
    //悬浮玩
    public FloatDownViewBinding floatDownBinding;
    /**
     * Injected through setBannerLoopHelper and handed to the adapter constructor in
     * initViewProperty, so it must be set before that method runs for the adapter to receive it;
     * setBannerPaused does nothing while it is null.
     */
    public BannerLoopHelper bannerLoopHelper;
    /**
     * One-based page of the card list. The scroll listener advances it before sending the request,
     * showErrorMsg steps it back when that request fails, and reloadData resets it to 1.
     */
    public int currentPage = 1;
    /**
     * Replaced by each showMoreRecommend response. While it is 0, no load-more request is sent,
     * because the next page (at least 2) exceeds it.
     */
    public int totalPages = 0;
    public LinearLayoutManager layoutManager;
    public RecommendListAdapter adapter;
    /**
     * Pixel height read from the "top" argument; used as the spacer height above the list and as
     * the offset in scrollToContentTop.
     */
    public int topOffset;
    public FragmentRecommendBinding binding;
    public LayoutFloatBallBinding floatBallBinding;
    public LayoutFloatPopBinding floatPopBinding;
    /**
     * True in any non-idle scroll state (dragging or settling); checkAdapterState does not reset
     * the banner while it is set.
     */
    public boolean isScrolling = false;
    /**
     * Running sum of dy from onScrolled, reset to 0 in updateTopBar when the list cannot scroll
     * further up. It is compared against raw pixel thresholds: 300 in updateTitleBackground and
     * 550 in checkAdapterState.
     */
    public int scrollOffset = 0;
    /**
     * Prevents a second page request while one is pending; cleared by showRecommendList and by
     * showErrorMsg.
     */
    public boolean isLoadingMore = false;
    /**
     * Set by onPause and onResume; the set_float_down_visible event only shows the download float
     * while this is true.
     */
    public boolean isPageVisible = true;
    public CountDownTimer tipCountDownTimer;
    public int contentPagerIndex = 0; // 内容卡页面滚动对应的index
    public int mainPagerIndex = 0; // 主导航页面选中的index
    /**
     * Maps an adapter position to the data index already reported for exposure, so a card is
     * reported once while it stays on screen. reportVisibleItems drops entries outside the visible
     * range, so a card is reported again when it scrolls back in.
     */
    public HashMap<Integer, Integer> reportedPositions = new HashMap<>();
    /**
     * Millisecond time of the last accepted pull-to-refresh, used for the 5 second debounce; it
     * starts at 0, so the first pull passes.
     */
    public long lastRefreshTime;
    /**
     * Lets showLaunchDialogIfNeeded be triggered once per fragment instance, either by the
     * single_game_dialog event or from onResume, whichever comes first.
     */
    public boolean singleGameDialogShown = false;
    /**
     * Wires the adapter, refresh layout, RecyclerView and scroll listener. It dereferences binding
     * and requireArguments, so the binding must already be inflated and the arguments set when it
     * runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViewProperty() {

        // 创建一个真实的Adapter
        adapter = new RecommendListAdapter(getActivity(), bannerLoopHelper,refreshCallback,new GuessYouLikeViewHolder.OnGuessItemListener(){

            // Opens FeedbackDialog as a child fragment and waits for its result under
            // "req_key_result". When key_result is true, the item's key id becomes 1 and only that
            // row is rebound.
            @Override
            public void onGuessItemClick(int position, @NonNull RecommendResultBean item) {
                DialogFragment fragment = new FeedbackDialog();
                FragmentManager fragmentManager = getChildFragmentManager();
                fragment.show(fragmentManager, null);
                // A stored result for this key would be delivered to the new listener as soon as
                // it is registered, so it is cleared first; this keeps an old dialog's answer from
                // marking the newly clicked item.
                getChildFragmentManager().clearFragmentResult("req_key_result");
                // Bound to the view lifecycle owner, so the listener goes away with the view
                // instead of outliving it.
                getChildFragmentManager().setFragmentResultListener("req_key_result", getViewLifecycleOwner(), new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        if (result.getBoolean("key_result")) {
                            item.setKeyId(1);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
            }

            // Reads the tab name and id through ViewTrackNodeKt from the clicked view;
            // onViewCreated attaches a track map built from key_name and id to the root view. It
            // fills TrackData with the card title, card id and card type, with the index fixed at
            // 0, and opens the game detail screen for the game's id.
            @Override
            public void onGameClick(@NonNull RecommendResultBean item, @NonNull RecommendResultBean.CardGameListBean gameItem, @NonNull View view) {
                String tabName = (String) ViewTrackNodeKt.findTrackValue(view, "load_source_1_name");
                String tabId = (String) ViewTrackNodeKt.findTrackValue(view, "load_source_1_id");

                // 跳转游戏详情
                TrackData trackData = TrackData.newListTrackBuilder().build();
                trackData.withName(item.getTitle());
                // Appending "" turns the numeric ids and types into the strings TrackData takes.
                trackData.withId(gameItem.getCardId() + "");
                trackData.withIndex(0);
                trackData.withType(gameItem.getCardType() + "");
                trackData.withTabTitle(tabName);
                trackData.withTabId(tabId);
                GameInfoActivity.jump(requireContext(), gameItem.getGameId(), trackData);
            }
        });
        adapter.setHeaderView(binding.headerView);

        // The spinner sits on a white disc. The progress view offset set below ends 24dp down,
        // converted with the display density, for example 72px at density 3.
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(com.welvezo.youxiaofugdtyz01.R.color.white));
        // 设置主题颜色
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);

        // 设置下拉刷新箭头参数
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // A pull within 5000ms of the last accepted one only stops the spinner; for example, a
        // pull 3 seconds after an accepted one returns without reloading. Only the first recommend
        // tab also resets the new-user gift cache after reloading.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新按钮
                // 防抖动
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastRefreshTime < 5000) {
                    binding.refreshLayout.setRefreshing(false);
                    return;
                }
                // The time is stored before reloadData so that a second pull arriving while the
                // reload is pending is also debounced.
                lastRefreshTime = System.currentTimeMillis();
                reloadData();// 刷新数据
                if (requireArguments().getBoolean("isFirstRecommend")) {
                    NewUserGiftManager.getInstance().resetGift();//重置缓存
                }
            }
        });

        layoutManager = new LinearLayoutManager(getActivity());
        // The "id" argument must be a numeric string: requireNonNull throws if it is missing, and
        // parseInt throws NumberFormatException if it is not a number. Each tab's list thereby
        // takes its tab id as its view id.
        binding.recyclerView.setId(Integer.parseInt(Objects.requireNonNull(requireArguments().getString("id"))));
        binding.recyclerView.setLayoutManager(layoutManager);
        // With zero remove and move durations, adapter updates relayout rows without animated
        // removal or movement.
        if (binding.recyclerView.getItemAnimator() != null) {
            binding.recyclerView.getItemAnimator().setRemoveDuration(0);
            binding.recyclerView.getItemAnimator().setMoveDuration(0);
        }
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecommendDecoration());
        binding.recyclerView.setHasFixedSize(true);
        // onScrolled handles paging, the top bar, the background and exposure;
        // onScrollStateChanged handles playback once scrolling stops.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 累加垂直滚动偏移量，这反映了列表相对于初始位置的实际垂直滚动距离
                scrollOffset += dy;
                // Direction of the latest scroll step; passed to title holders when the list comes
                // to rest.
                isScrolledDown = dy > 0;
                // Loading starts when the last visible position is within the last 4 items. For
                // example, with 20 items, index 16 or more while scrolling down requests page
                // currentPage+1 if it is not past totalPages. Otherwise the footer gets status 2.
                // Status 1 is set while a page is requested, and 0 after a page arrives or fails.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 4) {
                    if (dy > 0 && !isLoadingMore) {
                        int nextPage = currentPage + 1;
                        if (nextPage <= totalPages) {
                            currentPage = nextPage;
                            presenter.loadHomeCardPage(currentPage, requireArguments().getString("id"));
                            isLoadingMore = true;
                            if (adapter != null) {
                                adapter.setMoreStatus(1);
                            }
                        } else {
                            if (adapter != null) {
                                adapter.setMoreStatus(2);
                            }
                        }
                    }
                }


                // updateTopBar can reset scrollOffset to 0 at the top, so it runs before
                // updateTitleBackground, which reads the field.
                updateTopBar(scrollOffset, dy, recyclerView);

                updateTitleBackground();
                // 上滑
                if (dy <= 0) {
                    // When scrolling up, the first visible position is reported; when scrolling
                    // down, the last. Either way, the row just entering the screen is the one
                    // considered.
                    reportVisibleItems(false, true);
                } else { // 下滑
                    reportVisibleItems(false, false);
                }
            }

            // Trigger line one third down the display, in pixels; for example, a 2400px tall
            // display gives 800. It decides which videos play.
            public final int screenThreshold;

            {
                // This instance initializer runs when the listener is created inside
                // initViewProperty, so the fragment must already be attached for requireActivity
                // to return.
                Point point = new Point(0, 0);
                requireActivity().getWindowManager().getDefaultDisplay().getSize(point);
                screenThreshold = point.y / 3; // 屏幕上1/3位置
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the list is idle, each position is checked. Video holders play or pause
                // depending on whether the trigger line crosses them, swipe holders stop or resume
                // auto-swipe, and title holders decide their own playback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 记录当前是否正在滚动
                    isScrolling = false;
                    // 进行检测播放器控制
                    int count = adapter.getItemCount();
                    for (int i = 0; i <= count; i++) {

                        // 获取对应的ViewHolder
                        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForLayoutPosition(i);
                        if (holder == null) {
                            continue;
                        }
                        DkPlayerView dkPlayerView = null;
                        // Two holder types expose their player by view id; the half-active holder
                        // exposes it through a getter.
                        if (holder instanceof SingleGameVideoViewHolder || holder instanceof NewGameVideoInfoViewHolder) {
                            dkPlayerView = holder.itemView.findViewById(com.welvezo.youxiaofugdtyz01.R.id.dkVideo);
                        } else if (holder instanceof HalfActiveVideoViewHolder) {
                            HalfActiveVideoViewHolder holder1 = (HalfActiveVideoViewHolder) holder;
                            dkPlayerView = holder1.getPlayerView();
                        } else if (holder instanceof SwipeShellHolder) {
                            SwipeShellHolder holder1 = (SwipeShellHolder) holder;
                            int viewHeight = holder.itemView.getHeight();
                            Rect rect = new Rect();
                            // getLocalVisibleRect fills rect with the visible part in the item's
                            // own coordinates. For a 400px item, top 120 with bottom 400 means the
                            // item is cut off at the top, and top 0 with bottom 250 means it is
                            // cut off at the bottom; both stop auto-swipe. A fully visible item
                            // schedules the next swipe.
                            holder.itemView.getLocalVisibleRect(rect);

                            // 部分可见时停止自动滑动
                            if (rect.top>0 && rect.left == 0 && rect.bottom == viewHeight) {
                                holder1.stopAutoSwipe(true);
                            } else if ((rect.top == 0 && rect.left == 0 && rect.bottom < viewHeight)) {
                                holder1.stopAutoSwipe(true);
                            } else {
                                // 开始动画
                                ValueAnimator swipeAnimator = holder1.getOrCreateAnimator(requireActivity());
                                // The animator can be null, and no swipe is scheduled once the
                                // holder reports its animation has ended.
                                if (swipeAnimator != null) {
                                    if (!holder1.getAnimationEnded()) {
                                        holder1.scheduleNextSwipe(swipeAnimator, true, false);
                                    }
                                }
                            }
                        } else if (holder instanceof RecommendGameListTitleViewHolder) {
                            RecommendGameListTitleViewHolder holder1 = (RecommendGameListTitleViewHolder) holder;
                            holder1.updateMediaPlayback(screenThreshold, isScrolledDown);
                        }
                        // Holders without a player (swipe, title and other rows) end here.
                        if (dkPlayerView == null) {
                            continue;
                        }
                        // 屏幕上1/3位置落在视频区域内时恢复播放
                        if (isInScreenRange(holder.itemView)) {
                            Log.d(tag, "state:" + dkPlayerView.getPlayState());
                            // Playback is not resumed while the player's network warning is
                            // showing.
                            if (!dkPlayerView.isNetWarningShowing()) {
                                dkPlayerView.resumePlayback();
                            }
                        } else {
                            dkPlayerView.togglePlayPause();
                        }
                    }

                } else {
                    // Every non-idle state marks scrolling, but only a user drag sets the float
                    // flag in ClassifyEvent.
                    isScrolling = true;
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        ClassifyEvent.Companion.getInstance().setFloatEventValue(true);
                    }
                }
            }

            // Uses on-screen coordinates, as screenThreshold does. For example, an item with top
            // 700 and height 300 spans 700 to 1000, which contains 800, so it returns true.
            public final boolean isInScreenRange(View view) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int viewTop = location[1];
                int viewBottom = location[1] + view.getHeight();

                return screenThreshold >= viewTop && screenThreshold <= viewBottom;
            }

        });

        // Only a false value acts: the list gets the flat background at once.
        // updateTitleBackground returns early in that state, so scrolling does not swap the
        // background back.
        adapter.getBannerVisible().observe(getViewLifecycleOwner(), aBoolean -> {
            if (!aBoolean){
                binding.refreshLayout.setBackground(ContextCompat.getDrawable(requireActivity(), com.welvezo.youxiaofugdtyz01.R.drawable.shape_f7f7fa));
            }
        });
    }

    /**
     * Receives every top result from NavigatorHelper through observeNavigator. It takes the item
     * config of the first template with homePage 1 and linkType "0"; status 1 there enables the
     * top color in updateTopBar. The background image is loaded only on the first recommend tab;
     * otherwise it is hidden.
     */
    public final void showTopRecommend(RecomTopResult result) {
        RecomTopResult.HomeItemConfBean itemConf = null;
        //取出顶部轮播图数据
        topColorEnabled = false;
        if (result != null) {
            List<RecomTopResult.TemplateListBean> templateList = result.getTemplateList();
            if (templateList != null && templateList.size() > 0) {
                for (int i = 0; i < templateList.size(); i++) {
                    RecomTopResult.TemplateListBean item = templateList.get(i);
                    // Calling equals on the literal means a null link type just fails the match.
                    if (1 == item.getHomePage() && "0".equals(item.getLinkType())) {
                        itemConf = templateList.get(i).getHomeItemConf();
                        break;
                    }
                }
            }
        }
        if (itemConf != null && itemConf.getItemStatus() == 1) {
            topColorEnabled = true;
        }
        if (itemConf != null && itemConf.getItemStatus() == 1 && requireArguments().getBoolean("isFirstRecommend")) {
            // 使用 Glide 加载顶部图片
            RecomTopResult.HomeItemConfBean finalItemConf = itemConf;
            // Glide.with(this) ties the request to the fragment's lifecycle.
            Glide.with(this)
                    .asBitmap()
                    .load(finalItemConf.getBannerBackgroundImg())
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.topBackground.setVisibility(View.VISIBLE);
                            // After 200ms, the top 80dp of pixels is cut off. At density 3,
                            // removeHeight is 240, so a 1080x900 bitmap becomes 1080x660 starting
                            // at row 240. Images no taller than the cut are not applied.
                            binding.topBackground.postDelayed(()->{
                                int removeHeight = DensityUtils.dp2px(BTApp.getContext(), 80);
                                if (resource.getHeight() <= removeHeight) {
                                    return;
                                }
                                Bitmap croppedBitmap = Bitmap.createBitmap(resource, 0, removeHeight, resource.getWidth(), resource.getHeight() - removeHeight);
                                croppedBitmap.setConfig(Bitmap.Config.ARGB_8888);
                                binding.topBackground.setImageBitmap(croppedBitmap);
                            },200);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            binding.topBackground.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the presenter and attaches this view. reloadData does nothing while presenter is
     * null, and requestRecommendPage dereferences it, so this must run before loading. On the
     * first tab, gift values are observed with the fragment lifecycle (not the view lifecycle) and
     * passed to the adapter.
     */
    @Override
    public void initData() {
        presenter = new RecommendPresenter();
        presenter.setView(this);
        if (requireArguments().getBoolean("isFirstRecommend")) {
            NewUserGiftManager.getInstance().getLiveGift().observe(this, bean -> adapter.setNewUserGift(bean, new NewUserGiftCallback(RecommendFragment.this)));
        }
    }


    /**
     * Fills the arguments this fragment reads through requireArguments. The id is the template id
     * as a string; it is later parsed to an int for the list id and sent with presenter requests.
     */
    public static RecommendFragment newInstance(RecomTopResult.TemplateListBean listBean, int topOffset, boolean isFirstRecommend) {

        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString("id", String.valueOf(listBean.getId()));
        args.putInt("top", topOffset);
        args.putBoolean("isFirstRecommend", isFirstRecommend);
        args.putString("key_name", listBean.getName());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout and binds the float ball and popup sub-layouts to their included views.
     * It sets the spacer height from "top" and starts observing navigator results before returning
     * the root through setupView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecommendBinding.inflate(inflater, container, false);
        floatBallBinding = LayoutFloatBallBinding.bind(binding.floatBall);
        floatPopBinding = LayoutFloatPopBinding.bind(binding.floatPop);
        topOffset = requireArguments().getInt("top");
        // The layout is not yet attached, so the new height takes effect on its first layout pass.
        binding.topSpacer.getLayoutParams().height = topOffset;
        // 观察导航
        observeNavigator();
        return super.setupView(binding.getRoot());
    }

    /**
     * Cancels both timers so their tick and finish callbacks stop writing to views of the
     * destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tipCountDownTimer != null) {
            tipCountDownTimer.cancel();
        }
        if (floatBallCountDownTimer != null) {
            floatBallCountDownTimer.cancel();
        }
    }

    /**
     * Stores the promotion for GiftTipHelper. When init data holds a non-zero game id, it shows
     * the download float and then decides on the launch dialog. On the first call ever,
     * firstOpenAppKey is missing (default true): it is cleared and spreadGameKey is set true, so
     * the dialog opens. On any later call, spreadGameKey is set false and no dialog opens
     * automatically.
     */
    @Override
    public void showSpreadGame(SingleSpreadGameBean bean) {
        // 保存推广信息
        GiftTipHelper.INSTANCE.setCurrentGiftBean(bean);
        //表示是单个游戏推广
        if (InitDataManager.INSTANCE.getGameId() != 0) {
            //显示推广可以玩和直接下载图标
            showFloatDownView(bean);
            if (KeyValueStore.getBooleanWithContext(getActivity(), Constants2.firstOpenAppKey, true)) {
                KeyValueStore.saveBoolean(getActivity(), Constants2.firstOpenAppKey, false);
                KeyValueStore.saveBoolean(getActivity(), Constants2.spreadGameKey, true);
            } else {
                KeyValueStore.saveBoolean(getActivity(), Constants2.spreadGameKey, false);
            }
            if (KeyValueStore.getBooleanWithContext(getActivity(), Constants2.spreadGameKey, false)) {
                showLaunchDialog(bean);
            }
        }
    }

    /**
     * Inflates a new float view on each call and hands it to FloatViewUtil. A click opens the
     * launch dialog and reports a download click with a package type: the bean's type, replaced by
     * the stored download's type, forced to 2 for H5 games. With a spread type set, the launch-act
     * type sets isLaunchGame to 2; otherwise the H5-dialog type forces 1 and the discount type
     * forces 4.
     */
    public final void showFloatDownView(SingleSpreadGameBean bean) {
        floatDownBinding = FloatDownViewBinding.inflate(getLayoutInflater());
        if (InitDataManager.INSTANCE.getInitModel().hasDisCountGameType()) {
            floatDownBinding.discountIcon.setVisibility(View.VISIBLE);
            floatDownBinding.discountIcon.setImageResource(com.welvezo.youxiaofugdtyz01.R.drawable.discount_game_icon);
            floatDownBinding.iconContainer.setVisibility(View.GONE);
        } else {
            floatDownBinding.loadIcon(bean.getGameIcon());
            floatDownBinding.discountIcon.setVisibility(View.GONE);
            floatDownBinding.iconContainer.setVisibility(View.VISIBLE);
        }
        // Looked up once when the float is built; the click lambda and the progress setup below
        // both use this result.
        DownloadEntity downloadEntity = DownloadTaskManager.getInstance(requireContext()).findByGameId(bean.getGameId());
        FloatViewUtil.Companion.getInstance().showFloatView(floatDownBinding.getRoot(), requireContext());
        FloatViewUtil.Companion.getInstance().setFloatClickListener(() -> {
            showLaunchDialog(bean);
            int packageType = bean.getPackageType();
            if (downloadEntity != null) {
                packageType = downloadEntity.getPackageType();
            }
            if (bean.isH5Game()) {
                packageType = 2;
            }
            InitModel mInitModel = InitDataManager.INSTANCE.getInitModel();
            int isLaunchGame = 0;
            if (mInitModel.getSpreadType() != null) {
                if (mInitModel.hasLaunchActDialogType()) {
                    isLaunchGame = 2;
                } else {
                    if (mInitModel.hasLaunchH5GameDialogType()) {
                        packageType = 1;
                    } else if (mInitModel.hasDisCountGameType()) {
                        packageType = 4;
                    }
                }
            }
            EventTracker.reportDownloadClick(bean.getGameId(), bean.getGameName(), packageType, isLaunchGame);
        });

        //监听下载广播
        if (downloadEntity == null) {
            // With no stored download, non-H5 games get broadcast progress tracking; H5 games get
            // none.
            if (!bean.isH5Game()) {
                startDownloadTracking(bean, bean.getGameId());
            }
        } else {
            // Statuses 2 and 3 show full progress, and a zero total shows 0 instead of dividing.
            // Otherwise the percentage is offset*100/total, multiplied first so integer division
            // keeps precision; for example, 30 of 120 units gives 25.
            if (downloadEntity.getStatus() == 3 || downloadEntity.getStatus() == 2) {

                floatDownBinding.progressBar.setProgress(100);
            } else if (downloadEntity.getTotal() == 0) {
                floatDownBinding.progressBar.setProgress(0);
            } else {
                floatDownBinding.progressBar.setProgress((int) (downloadEntity.getOffset() * 100 / downloadEntity.getTotal()));

            }

        }
        // Stores the first time any float was shown; the 24 hour window in
        // showLaunchDialogIfNeeded and startCountDown counts from it.
        recordFloatShownTime();
    }

    /**
     * Passes false to updateRecommendList, where showMoreRecommend passes true. It then clears
     * isLoadingMore and sets the footer to 2 on the last page or 0 otherwise; for example, page 3
     * of 3 gives 2.
     */
    @Override
    public void showRecommendList(RecommendListResult result) {
        if (adapter != null) {
            adapter.updateRecommendList(result, false);
        }
        isLoadingMore = false;
        if (currentPage >= totalPages) {
            if (adapter != null) {
                adapter.setMoreStatus(2);
            }
        } else {
            if (adapter != null) {
                adapter.setMoreStatus(0);
            }
        }
    }

    /**
     * Stops the spinner. If the failure came from a load-more, it rolls currentPage back so the
     * next scroll asks for the same page again; for example, a failed page 4 leaves currentPage at
     * 3. The message is not shown.
     */
    @Override
    public void showErrorMsg(String msg) {
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(false);
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            currentPage--;
            if (adapter != null) {
                adapter.setMoreStatus(0);
            }
        }
    }

    /**
     * 领取新人礼包，成功后显示领取弹窗
     */
    public final void showNewUserGiftDialog(NewUserGiftBean giftBean) {

        // Without a login, ensureLogin returns false and nothing is claimed.
        if(!SessionUtils.ensureLogin(getContext())){
            return;
        }
        LiveData<BaseDataModel<Object>> liveData = NewUserGiftManager.getInstance().receiveGift();
        liveData.observe(getViewLifecycleOwner(), new Observer<BaseDataModel<Object>>() {
            @Override
            public void onChanged(BaseDataModel<Object> baseRespBean) {
                // Removing itself on the first value keeps later emissions of the same LiveData
                // from showing more dialogs or toasts.
                liveData.removeObserver(this);//移除观察者

                if (baseRespBean.isFail()) {
                    showToast(baseRespBean.getMessage());
                } else {
                    // Shows the big gift total when isBig is 1 and the normal total otherwise. The
                    // dialog's callback posts "tab_welfare_center" as both the event and its tag.
                    Dialog test = new GetNewUserGiftDialog(getContext(), giftBean.isBig() == 1 ? giftBean.getBigGiftTotal() : giftBean.getNormalGiftTotal(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // 跳转福利中心
                            EventBus.getDefault().post("tab_welfare_center", "tab_welfare_center");
                            return null;
                        }
                    });
                    test.show();
                }

            }
        });
    }

    // 更新推荐/分类页面
    @Override
    public void showRecommendTab(RecomTopResult result) {
        // 处理数据
        if (result != null && adapter != null) {
            // A null result or missing adapter skips the update, but the spinner below is still
            // stopped.
            adapter.setTopResult(result);
        }
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    // 显示游戏启动窗
    public final void showLaunchDialog(SingleSpreadGameBean bean) {

        // The launch-act type is checked first, so it wins over the discount type when both are
        // set. It opens the saved activity URL in WebActivity with a track stack, or
        // LaunchGameActDialog when no URL is stored. The discount type opens the spread H5 URL in
        // a discount web dialog; any other type shows LaunchGameDialog.
        if (InitDataManager.INSTANCE.getInitModel().hasLaunchActDialogType()) {
            String url = KeyValueStore.getString4(Constants2.singleGameActUrlKey, null);
            if (StringUtils2.isNotEmpty(url)) {
                TrackData trackData = createTrackData();
                WebActivity.jumpWithDown(getActivity(), url, trackData);
            } else {
                Dialog dialog = new LaunchGameActDialog(getActivity(), bean);
                dialog.show();
            }

        } else if (InitDataManager.INSTANCE.getInitModel().hasDisCountGameType()) {
            TrackData trackData = createTrackData();
            WebDisCountDialog.showDiscountDialog(getActivity(), InitDataManager.INSTANCE.getInitModel().getSpreadJumpH5Url(), trackData);
        } else {
            Dialog dialog = new LaunchGameDialog(getActivity(), bean);
            dialog.show();
        }

    }

    // 监听下载进度
    public final void startDownloadTracking(SingleSpreadGameBean bean, int gameId) {
        DownloadEntity download = new DownloadEntity();
        download.setGameId(gameId);
        download.setUrl(bean.getDownloadUrl());
        download.setIcon(bean.getGameIcon());
        download.setStatus(0);
        download.setGameName(bean.getGameName());
        download.setMd5(bean.getMd5code());
        download.setMd5(bean.getMd5code());
        download.setPackageName(bean.getPackageName());
        // The callback maps statuses 2 and 3 to 100, skips the division when the total is 0, and
        // otherwise computes offset*100/total; for example, 50 of 200 gives 25. It writes into the
        // floatDownBinding that exists when each broadcast arrives.
        DownloadBroadcastReceiver receiver = new DownloadBroadcastReceiver(requireContext()) {
            @Override
            public void onReceiveDownloader(DownloadEntity downloadEntity) {
                if (downloadEntity == null){
                    return;
                }
                long offset = 0;
                if (downloadEntity.getStatus() == 2
                        || downloadEntity.getStatus() == 3) {
                    offset = 100;
                } else if (downloadEntity.getTotal() == 0) {
                    floatDownBinding.progressBar.setProgress(100);
                } else {
                    offset = downloadEntity.getOffset() * 100 / downloadEntity.getTotal();
                }
                //更新进度
                floatDownBinding.progressBar.setProgress((int) offset);
            }

            @Override
            public void onReceiveDeleteTask(int status, String gameId) {

            }
        };
        // The receiver is registered on each call, which happens from showFloatDownView when no
        // stored download exists.
        receiver.registerReceiver();
    }
    /**
     * Passed to the adapter. It clears PostTracker's records of shown items so they can be
     * reported again, shows the spinner and requests only the tab data, not a card page. It reads
     * binding, so it must only run while the view exists.
     */
    public Function0<Unit> refreshCallback = () -> {
        // 清空已显示的埋点记录
        PostTracker.INSTANCE.clearRecords();
        binding.refreshLayout.setRefreshing(true);
        requestRecommendPage();
        return null;
    };


    /**
     * Requests the tab data and page 1 of the cards. totalPages keeps its old value until
     * showMoreRecommend replaces it. Nothing happens before initData creates the presenter.
     */
    public void reloadData() {
        if (presenter != null) {
            requestRecommendPage();
            currentPage = 1;
            presenter.loadHomeCardPage(currentPage, requireArguments().getString("id"));
        }
    }

    /**
     * Resets the banner to its first slide only when the list is idle and within 550px of the top;
     * for example, an idle list at offset 400 is reset, but one at 600 is not.
     */
    public void checkAdapterState() {
        if (isScrolling || scrollOffset >= 550) {
            return;
        }
        if (adapter != null) {
            if (adapter != null) {
                adapter.scrollBannerToStart();
            }
        } else {
            Logger2.error(tag, "Adapter 没有初始化");
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The first load of this tab runs after the base class's lazy-load handling.
        reloadData();
    }

    /**
     * Handles a card page response. totalPages is updated first so the checks below use the new
     * count: an empty page or the last page sets the footer to 2. The list is then updated and
     * exposure is reported once the new rows are laid out.
     */
    @Override
    public void showMoreRecommend(RecommendListResult result) {
        // 关闭下拉刷新动画
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(false);
        }
        totalPages = result.getDataPage().getTotalPages();
        if (result.getDataPage().getResult().size() == 0) {
            adapter.setMoreStatus(2);
        }
        if (currentPage >= totalPages) {
            adapter.setMoreStatus(2);
        }
        if (adapter != null) {
            adapter.updateRecommendList(result, true);
            reportVisibleItemsDelayed();
        }
    }

    // 数据获取后调用
    public final void reportVisibleItemsDelayed() {
        // The 100ms wait lets RecyclerView lay out the new rows, so the visible positions include
        // them. Initial mode then reports every card above the last visible one.
        binding.recyclerView.postDelayed(() -> {
            reportVisibleItems(true, false);
        }, 100); // 100ms延迟
    }
    /**
     * Time of the last accepted float ball click, used to ignore clicks within 500ms of each
     * other.
     */
    public long lastClickTime = 0;

    /**
     * With haveFloatBall 1, types 2 and 0 show the ball and type 1 shows the popup. Types 1 and 2
     * get the title, icons, a debounced click and a countdown to the end time. Type 0 gets the
     * icon and an undebounced click that passes true. Any other haveFloatBall value hides both
     * views.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "main_pop")
    private void freshPop(PopBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        PopBean.DataListBean data = bean.getData();
        data.getPopType();
        data.getFloatBallUrl();
        data.getPopUrl();
        int haveFloatBall = data.getHaveFloatBall();
        if (haveFloatBall == 1) {
            int floatBallType = data.getFloatBallType();
            if (floatBallType == 2) {
                floatBallBinding.container.setVisibility(View.VISIBLE);
                floatPopBinding.container.setVisibility(View.GONE);
            } else if (floatBallType == 1) {
                floatBallBinding.container.setVisibility(View.GONE);
                floatPopBinding.container.setVisibility(View.VISIBLE);
            } else if (floatBallType == 0) {
                floatBallBinding.container.setVisibility(View.VISIBLE);
                floatPopBinding.container.setVisibility(View.GONE);
            }
            //浮球
            if (floatBallType == 2 || floatBallType == 1) {
                //新人浮球
                floatPopBinding.titleText.setText(data.getTitle() + "");
                Glide.with(getContext()).load(data.getFloatBallIcon()).into(floatBallBinding.icon);
                Glide.with(getContext()).load(data.getFloatBallIcon()).into(floatPopBinding.iconImage);

                View.OnClickListener clickListener =  v -> {
                    EventTracker.logCountEvent("home_newuser_voucher_window_button_click_count",
                            "\u65b0\u4eba\u7ea2\u5305-\u9996\u9875\u6d6e\u7403\u5165\u53e3-\u70b9\u51fb\u6570");
                    EventTracker.setCurrentPage("\u9996\u9875");
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        lastClickTime = System.currentTimeMillis();
                        JumpKit.openFloatOrPopup(getActivity(), bean, false);
                    }
                };
                floatBallBinding.container.setOnClickListener(clickListener);
                floatPopBinding.container.setOnClickListener(clickListener);
                // An end time already in the past hides both views, and no timer is started.
                if (data.getFloatBallShowEndtimeM() <= System.currentTimeMillis()) {
                    floatBallBinding.container.setVisibility(View.GONE);
                    floatPopBinding.container.setVisibility(View.GONE);
                    return;
                }
                long countDownTime = data.getFloatBallShowEndtimeM() - System.currentTimeMillis();
                // A running timer is cancelled before a new one replaces it, so only one countdown
                // updates the views.
                if (floatBallCountDownTimer != null) {
                    floatBallCountDownTimer.cancel();
                }
                floatBallCountDownTimer = new CountDownTimer(countDownTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (binding == null && binding.floatBall == null && floatBallBinding.container == null) {
                            return;
                        }
                        // The first element of the split is parsed as an int, becoming 0 if
                        // parsing fails. If it is 3 or more, it is printed with the second element
                        // and the unit literals. If it is 1 or 2, first*24+second is printed,
                        // followed by the third and fourth; for example, 1, 05, 30, 12 shows
                        // 29:30:12. If it is 0, the second, third and fourth are printed.
                        String[] time = DateUtils.splitDuration(millisUntilFinished, true);
                        int hour = 0;
                        try {
                            hour = Integer.parseInt(time[0]);
                        } catch (Exception e) {
                        }

                        String minute = time[1];
                        String second = time[2];
                        String millisec = time[3];
                        if (hour >= 3) {
                            floatBallBinding.timeText.setText(hour + "天" + minute + "小时");
                        } else if (hour > 0) {
                            try {
                                int shour = hour * 24 + Integer.parseInt(minute);
                                floatBallBinding.timeText.setText(shour + ":" + second + ":" + millisec);
                            } catch (Exception e) {
                            }
                        } else {
                            floatBallBinding.timeText.setText(minute + ":" + second + ":" + millisec);
                        }
                        // The popup's text takes the second through fourth elements regardless of
                        // the first.
                        floatPopBinding.countdownText.setText(minute + ":" + second + ":" + millisec);
                    }

                    @Override
                    public void onFinish() {
                        // Finishing hides the whole float frame and the bubble, not only the ball.
                        hideFloatBallView();
                    }
                };
                floatBallCountDownTimer.start();
                EventTracker.reportPageView("\u9996\u9875");
            } else if (floatBallType == 0) {
                Glide.with(getContext()).load(data.getFloatBallIcon()).into(floatBallBinding.icon);
                // Type 0 clicks pass true to JumpKit and skip the 500ms debounce.
                floatBallBinding.container.setOnClickListener(v -> JumpKit.openFloatOrPopup(requireActivity(), bean, true));
            }
         } else {
            floatBallBinding.container.setVisibility(View.GONE);
            floatPopBinding.container.setVisibility(View.GONE);
        }

    }
    /**
     * At most one such timer is referenced here; it is cancelled on closepop, before a
     * replacement, and in onDestroyView.
     */
    public CountDownTimer floatBallCountDownTimer;

    /**
     * The posted string is ignored; any closepop event stops the countdown and hides the float
     * frame.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "closepop")
    private void closePop(String code) {
        if (floatBallCountDownTimer != null){
            floatBallCountDownTimer.cancel();
        }
        hideFloatBallView();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "set_float_down_visible")
    private void hideFloatDown(Boolean visible) {
        // No effect until showFloatDownView has created the float. The float is shown only when
        // the event asks for it and the page is resumed.
        if (floatDownBinding != null) {
            if (visible && isPageVisible) {
                floatDownBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                floatDownBinding.getRoot().setVisibility(View.GONE);
            }
        }

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_new_person_bubble")
    private void setFloatBubble(String url) {
        // The posted string is used as the image URL for the bubble, which hides itself after 3
        // seconds.
        showBubbleImage(url);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "single_game_dialog")
    private void showSingleGameDialog(String msg) {
        // 防止重复显示
        if (!singleGameDialogShown) {
            // The flag is set before the call, so repeated events and the onResume path do not
            // show the promotion twice.
            singleGameDialogShown = true;
            showLaunchDialogIfNeeded();
        }
    }
    @Subscriber(mode = ThreadMode.MAIN, tag = "content_card_pager_select_index")
    private void getContentPagerSelectIndex(int index) {
        // The selected index is shared by all cards; reportItem uses it to pick the subject from
        // each card's subject list.
        contentPagerIndex = index;
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "main_navigation_pager_select_index")
    private void getMainPagerSelectIndex(int index) {
        // Only a change of index counts, and onMainPagerShown reports only when the new index is
        // 0.
        if (mainPagerIndex != index) {
            mainPagerIndex = index;
            onMainPagerShown();
        }
    }

    /**
     * Copies reportedPositions on the calling thread, then reports every entry on TaskUtils'
     * single executor with 20ms gaps. The copy keeps the loop's iteration independent of
     * reportVisibleItems, which edits the map.
     */
    public final void reportAllCardItems() {
        if (adapter == null) {
            return;
        }
        Map<Integer, Integer> snapshot = new HashMap<>(reportedPositions);
        TaskUtils.INSTANCE.submitToSingle(() -> {
            for (Map.Entry<Integer, Integer> entry : snapshot.entrySet()) {
                List<Object> list = adapter.getItems();
                if (list == null) {
                    continue;
                }
                // Entries whose data index lies beyond the current list are skipped, for example
                // after a refresh has shortened it.
                if (entry.getValue() < list.size()) {
                    Object object = list.get(entry.getValue());
                    if (object instanceof RecommendResultBean) {
                        RecommendResultBean item = (RecommendResultBean) object;
                        // 上报卡片曝光
                        EventTracker.reportCardExposure(item, item.getType(), item.getTitle(), item.getKeyId());
                        // 上报子项
                        reportItem(entry.getKey(), entry.getValue());
                        // 每次上报间隔20ms
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs only when the main pager is at index 0. The 200ms delay comes before the reports are
     * queued.
     */
    public final void onMainPagerShown() {
        if (mainPagerIndex != 0) return;
        TaskUtils.INSTANCE.postDelayed2(
                () -> reportAllCardItems()
                , 200);
    }

    /**
     * Initial mode reports every data item above the target row; otherwise only the item at the
     * target row is reported. Positions map to data as position minus the item type count minus 1.
     * For example, with 3 types, position 7 gives dataIndex 4, which is decremented to 3, and the
     * map stores 7 to 3. This matches the headerCount in scrollToContentTop.
     */
    public final void reportVisibleItems(boolean isInit, boolean showFirstPos) {
        if (layoutManager == null) return;

        int targetPosition = showFirstPos ? layoutManager.findFirstVisibleItemPosition() : layoutManager.findLastVisibleItemPosition();

        // Entries outside the current visible range are removed before the target check, so a row
        // re-entering the screen counts as new.
        Iterator<Map.Entry<Integer, Integer>> iterator = reportedPositions.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = iterator.next();
            if (entry.getKey() > layoutManager.findLastVisibleItemPosition() || entry.getKey() < layoutManager.findFirstVisibleItemPosition()) {
                iterator.remove();
            }
        }
        // Nothing is reported when no row is visible, when the list is not shown (for example on
        // another tab), or when the row was already reported.
        if (targetPosition < 0 || !binding.recyclerView.isShown() || reportedPositions.containsKey(targetPosition)) {
            return;
        }

        int count = adapter.getItemCount();
        int type2Count = adapter.getItemTypes().size();
        int dataIndex = targetPosition - type2Count;
        List<Object> list = adapter.getItems();
        // Rows before the data (dataIndex below 0) and positions past the adapter count are
        // rejected.
        if (dataIndex < 0 || targetPosition >= count || dataIndex > list.size()) {
            return;
        }
        if (isInit) {
            for (int i = 0; i < dataIndex; i++){
                // Inverse of the mapping: with 3 types, data item 0 sits at position 4. Each
                // reportItem is queued on the single executor with a 20ms sleep before it, so the
                // reports are spaced 20ms apart.
                final int pos = i+type2Count+1;
                if (adapter.getItems().get(i) instanceof RecommendResultBean){
                    RecommendResultBean item = (RecommendResultBean) list.get(i);
                    EventTracker.reportCardExposure(item, item.getType(), item.getTitle(), item.getKeyId());
                    reportedPositions.put(pos, i); // 先把初始空item塞进去

                }
                // 每次上报间隔20ms
                int finalI = i;
                TaskUtils.INSTANCE.submitToSingle(() -> {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    reportItem(pos, finalI);
                });
            }
        } else {
            // The extra decrement turns the row position into its data index, as described for
            // this method.
            dataIndex--;
            if (dataIndex < 0) return;
            if (adapter.getItems().get(dataIndex) instanceof RecommendResultBean){
                RecommendResultBean item = (RecommendResultBean) list.get(dataIndex);
                EventTracker.reportCardExposure(item, item.getType(), item.getTitle(), item.getKeyId());
                reportedPositions.put(targetPosition, dataIndex); // 把数据塞进去
            }
            // 每次上报间隔20ms
            int finalTargetPosition = targetPosition;
            int finalDataIndex = dataIndex;
            TaskUtils.INSTANCE.submitToSingle(() ->{
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                reportItem(finalTargetPosition, finalDataIndex);
            });
        }
    }

    /**
     * Only view types 10 and 8 report. The subject at contentPagerIndex is taken from the card's
     * subject list. Cards without a list, or whose list is shorter than that index, report
     * nothing.
     */
    public final void reportItem(int position, int dataIndex) {
        if (adapter.getItemViewType(position) != 10
                && adapter.getItemViewType(position) != 8) {
            return;
        }
        Object object = adapter.getItems().get(dataIndex);
        if (!(object instanceof RecommendResultBean)) {
            return;
        }
        RecommendResultBean item = (RecommendResultBean) object;
        if (item.getCardSubjectList() == null) {
            return;
        }
        if (contentPagerIndex >= item.getCardSubjectList().size()) {
            return;
        }
        RecommendResultBean.CardSubjectListBean subjectItem = item.getCardSubjectList().get(contentPagerIndex);
        EventTracker.reportSubjectClick(item.getTitle(), item.getKeyId(), item.getJumpurl(), subjectItem.getTitle());
    }


    public final void showSmallGameFloat(String url, int gameId) {
        // This local binding shadows the field; only the float layout is bound here.
        FloatSmallGameBinding binding = FloatSmallGameBinding.inflate(getLayoutInflater());
        Glide.with(requireActivity()).load(com.welvezo.youxiaofugdtyz01.R.drawable.ic_float_game).into(binding.icon);
        FloatViewUtil.Companion.getInstance().showFloatView(binding.getRoot(), requireContext());
        FloatViewUtil.Companion.getInstance().setFloatClickListener(() -> {
            SmallGameWebActivity.Companion.jump(requireActivity(), url);
            EventTracker.reportFloatGameClick(gameId);
        });
        recordFloatShownTime();
        // The countdown timer is stored in tipCountDownTimer, which onDestroyView cancels.
        startCountDown(binding.timeText);
    }

    /**
     * Each gate returns early. The fragment must be the first recommend tab, init data must exist
     * with a launch dialog type, and the first float time must be unrecorded or less than 24 hours
     * old. A small game with a URL shows the float and opens the game automatically once, using a
     * persisted flag. Otherwise, a non-zero game id requests the spread game, which arrives in
     * showSpreadGame.
     */
    public final void showLaunchDialogIfNeeded() {

        // 仅允许第一个页面的fragment展示推广弹窗
        if (!requireArguments().getBoolean("isFirstRecommend")) {
            return;
        }
        InitModel initModel = InitDataManager.INSTANCE.getInitModel();

        if (initModel == null || !initModel.hasLaunchDialogType()) {
            return;
        }
        //已经超过24小时了,不再显示
        long firstInitTime = KeyValueStore.getLong3(requireContext(), Constants2.firstInitFloatTimeKey);
        // 24*60*60*1000 is 86,400,000ms and fits in an int. A float first shown 25 hours ago
        // returns here.
        if (firstInitTime != -1 && System.currentTimeMillis() - firstInitTime > 24 * 60 * 60 * 1000) {
            return;
        }
        if (initModel.hasSmallGameType() && StringUtils2.isNotEmpty(initModel.getSpreadJumpH5Url())){
            // 小游戏类型
            showSmallGameFloat(initModel.getSpreadJumpH5Url(), initModel.getGameId());
            if (KeyValueStore.getBoolean("small_game_first_auto_open", true)) {
                KeyValueStore.saveBoolean("small_game_first_auto_open", false);
                SmallGameWebActivity.Companion.jump(requireActivity(), initModel.getSpreadJumpH5Url());
            }
        }else if (initModel.getGameId() != 0) {
            // app类型
            presenter.loadSpreadGame(initModel.getGameId());
        }
    }



    public final void startCountDown(TextView timeText){
        long firstInitTime = KeyValueStore.getLong3(requireContext(), Constants2.firstInitFloatTimeKey);
        // The remaining time is 86,400,000ms minus the time since the first float was shown; for
        // example, a float shown 20 hours ago leaves 14,400,000ms. With no recorded time, the full
        // 24 hours is used. A result of zero or less starts no timer.
        long leftTime = 24 * 60 * 60 * 1000;
        if (firstInitTime != -1){
            leftTime = 24 * 60 * 60 * 1000 - (System.currentTimeMillis() - firstInitTime);
        }
        if (leftTime <= 0){
            return;
        }
        // 创建并启动倒计时
        tipCountDownTimer = new CountDownTimer(leftTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String[] time = DateUtils.splitDuration(millisUntilFinished, true);

                String minute = time[1];
                String second = time[2];
                String millisec = time[3];
                timeText.setText(minute + ":" + second + ":" + millisec);
            }

            @Override
            public void onFinish() {

                // 倒计时结束，隐藏悬浮窗
                FloatViewUtil.Companion.getInstance().removeFloatView();
            }
        };
        tipCountDownTimer.start();
    }

    /**
     * Applies to the first recommend tab only. The top banner moves up by the scroll offset until
     * 200dp and is hidden when scrolling down past 200dp. Each call posts a TopicColorEvent with
     * 326dp and the offset. At density 3, the threshold is 600px, and an offset of 150 gives
     * topMargin -150.
     */
    public final void updateFloatDownTop(int scrollOffset, int dy, boolean reachedTop){
        if (!requireArguments().getBoolean("isFirstRecommend")) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.topBanner.getLayoutParams();
        int margin = layoutParams.topMargin;
        // 重置滚动偏移为零
        if (margin >= 0 || reachedTop) {
            layoutParams.topMargin = 0;
            binding.topBanner.setLayoutParams(layoutParams);
        }
        // 更新父容器，让其显示新的颜色梯度
        EventBus.getDefault().post(new TopicColorEvent(DensityUtils.dp2px(requireContext(), 326), scrollOffset), "CHANGE_RECOMMEND_TOP_COLOR");

        if (dy > 0 && scrollOffset > DensityUtils.dp2px(requireActivity(), 200)) {
            binding.topBanner.setVisibility(View.GONE);
        } else {
            binding.topBanner.setVisibility(View.VISIBLE);
            if (scrollOffset < DensityUtils.dp2px(requireActivity(), 200))
            {
                int topMargin = -scrollOffset;
                if (topMargin >= 0) {
                    topMargin = 0;
                }
                layoutParams.topMargin = topMargin;
                binding.topBanner.setLayoutParams(layoutParams);
            }
        }
    }
    /**
     * At the top, both the local and the field offset are reset to 0, so drift in the summed dy
     * values cannot keep the banner shifted. Without the top color or the first tab, the
     * background image is hidden. Otherwise it moves like the banner, but with a 246dp limit and
     * no direction check.
     */
    public final void updateTopBar(int scrollOffset, int dy, RecyclerView recyclerView) {
        boolean reachedTop = !recyclerView.canScrollVertically(-1);
        if (reachedTop) {
            scrollOffset = 0;
            this.scrollOffset = 0;
        }
        updateFloatDownTop(scrollOffset, dy, reachedTop);
        if (!topColorEnabled || !requireArguments().getBoolean("isFirstRecommend")) {
            binding.topBackground.setVisibility(View.GONE);
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.topBackground.getLayoutParams();
        int margin = layoutParams.topMargin;
        // 重置滚动偏移为零
        if (margin >= 0 || reachedTop) {
            layoutParams.topMargin = 0;
            binding.topBackground.setLayoutParams(layoutParams);
        }
        // 更新父容器，让其显示新的颜色梯度
        EventBus.getDefault().post(new TopicColorEvent(DensityUtils.dp2px(requireContext(), 326), scrollOffset), "CHANGE_RECOMMEND_TOP_COLOR");

        if (scrollOffset > DensityUtils.dp2px(requireActivity(), 246)) {
            binding.topBackground.setVisibility(View.GONE);
        } else {
            binding.topBackground.setVisibility(View.VISIBLE);
            if (scrollOffset < DensityUtils.dp2px(requireActivity(), 246))
            {
                int topMargin = -scrollOffset;
                if (topMargin >= 0) {
                    topMargin = 0;
                }
                layoutParams.topMargin = topMargin;
                binding.topBackground.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Records which background is applied, so setBackground runs only when the 300px threshold is
     * crossed.
     */
    public boolean headerBackgroundChanged = false;

    public boolean topColorEnabled = false;
    public boolean isScrolledDown = false;

    /**
     * When the adapter reports its banner hidden, nothing changes. Past 300px, the flat background
     * is applied; back at 300 or less, the gradient is restored, with a transparent-start variant
     * on the first tab and a white-start one on other tabs.
     */
    public final void updateTitleBackground() {
        if (adapter != null && adapter.getBannerVisible().getValue() != null && ! adapter.getBannerVisible().getValue()){
            return;
        }
        if (scrollOffset > 300) {
            if (!headerBackgroundChanged) {
                // 滚动距离超过阈值时设置纯色背景
                binding.refreshLayout.setBackground(ContextCompat.getDrawable(requireActivity(), com.welvezo.youxiaofugdtyz01.R.drawable.shape_f7f7fa));
                headerBackgroundChanged = true;
            }
        } else {
            if (headerBackgroundChanged) {
                if (requireArguments().getBoolean("isFirstRecommend")){
                    binding.refreshLayout.setBackground(ContextCompat.getDrawable(requireActivity(), com.welvezo.youxiaofugdtyz01.R.drawable.shape_gradient_transparent_to_f7f7fa));
                } else {
                    binding.refreshLayout.setBackground(ContextCompat.getDrawable(requireActivity(), com.welvezo.youxiaofugdtyz01.R.drawable.shape_gradient_white_to_f7f7fa));
                }
                headerBackgroundChanged = false;
            }
        }
    }

    /**
     * Writes the time only once; the code treats -1 as never recorded, so later floats keep the
     * first time.
     */
    public final void recordFloatShownTime(){
        long firstShownTime = KeyValueStore.getLong3(requireContext(), Constants2.firstInitFloatTimeKey);
        if (firstShownTime == -1){
            KeyValueStore.saveLong(requireContext(), Constants2.firstInitFloatTimeKey, System.currentTimeMillis());
        }
    }

    /**
     * The download float is hidden and the banner paused while the fragment is not resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 当页面不可见时，隐藏悬浮球
        isPageVisible = false;
        if (floatDownBinding != null) {
            floatDownBinding.getRoot().setVisibility(View.GONE);
        }

        // 当页面不可见时, 暂停轮播
        setBannerPaused(true);
    }

    /**
     * Shows the float, queues card reports and resumes the banner. The promotion then opens if an
     * update is needed or a stored updatetime is positive, and it has not been shown yet. If the
     * update dialog is already showing, it returns early and skips the final banner resume, which
     * already ran above.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 当页面可见时，显示悬浮球
        isPageVisible = true;
        if (floatDownBinding != null) {
            floatDownBinding.getRoot().setVisibility(View.VISIBLE);
        }
        // 上报可见卡片
        onMainPagerShown();
        // 当页面可见时, 恢复轮播
        setBannerPaused(false);

        if ((UpdateChecker.INSTANCE.needsUpdate() || KeyValueStore.getLong2(BTApp.getContext(), "updatetime", 0) > 0) && !singleGameDialogShown){
            // 更新弹窗正在显示时不弹推广窗
            if (getActivity() instanceof MainActivity){
                Dialog dialog = ((MainActivity) getActivity()).getUpdateDialog();
                if (dialog != null && dialog.isShowing()){
                    return;
                }
            }
            // The flag is set before the call, so a later single_game_dialog event does not show
            // it again.
            singleGameDialogShown = true;
            showLaunchDialogIfNeeded();
        }
        // 当页面可见时, 恢复轮播
        setBannerPaused(false);
    }

    /**
     * Must be called before initViewProperty for the adapter to get the helper.
     */
    public void setBannerLoopHelper(BannerLoopHelper bannerLoopHelper) {
        this.bannerLoopHelper = bannerLoopHelper;
    }

    public void setBannerPaused(Boolean paused) {
        if (bannerLoopHelper == null) {
            return;
        }

        if (paused) {
            // 暂停轮播
            bannerLoopHelper.pause();
        } else {
            // 启动轮播
            bannerLoopHelper.resume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The track map is attached to the root view; onGameClick looks up the tab name and id
        // through it.
        ViewTrackNodeKt.setTrackMap(view, TrackMaps.buildViewTrackMap(RecommendFragment.class, requireArguments().getString("key_name"), requireArguments().getString("id")));
        super.onViewCreated(view, savedInstanceState);
    }

    public final void requestRecommendPage() {
        // Requires initData to have created the presenter.
        presenter.loadHomePageData(requireArguments().getString("id"));
    }


    /**
     * Measured by RecyclerView itself, unlike the summed scrollOffset; it is 0 when there is no
     * binding.
     */
    public int getVerticalScrollOffset() {
        if (binding != null) {
            return binding.recyclerView.computeVerticalScrollOffset();
        }
        return 0;
    }

    public boolean hasAdapterContent() {
        // False when there is no adapter.
        return adapter != null && adapter.isHeadBannerTypeOne();
    }

    public final void observeNavigator() {
        // Observed with the view lifecycle, so showTopRecommend stops receiving results once the
        // view is destroyed.
        NavigatorHelper.getInstance().getTopResult().observe(getViewLifecycleOwner(), this::showTopRecommend);
    }

    // 滚动到内容顶部（跳过头部项）
    public void scrollToContentTop() {
        // With 3 item types, headerCount is 4. When there are more than 4 items, the list scrolls
        // so position 4 sits topOffset pixels below its top.
        int headerCount = adapter.getItemTypes().size() + 1; // 包括所有可能的头部项
        if (adapter.getItemCount() > headerCount) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(headerCount,  topOffset); // 滚动到头部之后，偏移顶部高度
            }
        }
    }

    public final void showBubbleImage(String url) {
        if (binding == null) {
            return;
        }
        // Returns early without a binding. The loaded image is shown, then hidden after 3000ms by
        // TaskUtils.
        Glide.with(this).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                binding.bubbleImage.setVisibility(View.VISIBLE);
                binding.bubbleImage.setImageDrawable(resource);
                TaskUtils.INSTANCE.postDelayed2(() -> {
                    binding.bubbleImage.setVisibility(View.GONE);
                },3000);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public final void hideFloatBallView() {
        if (binding != null) {
            // Hides the whole float frame and the bubble; called when the countdown ends and on
            // closepop.
            binding.floatFrame.setVisibility(View.GONE);
            binding.bubbleImage.setVisibility(View.GONE);
        }
    }

    public final TrackData createTrackData() {
        TrackData trackData = TrackData.newListTrackBuilder().build();
        // Only the track stack is filled; showLaunchDialog passes this data to the web and
        // discount screens.
        trackData.setStack(TrackStackHelper.buildStackTrace());
        return trackData;
    }

}
