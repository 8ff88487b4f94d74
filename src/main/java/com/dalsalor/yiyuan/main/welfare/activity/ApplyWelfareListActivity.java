/*
 * Shows a tabbed pager of six list fragments and routes re-application checks through an
 * ApplyAgainPresenter, launching the prepared intent when the check returns code 0. Callers enter
 * through jump or h5Jump, which clear or set a static h5Callback and then check network and login
 * before starting the screen. While that callback is set, back from the title bar or the system
 * fires and clears it instead of leaving; otherwise the pending app id is flushed on back and
 * again in onDestroy. Two main-thread event subscribers keep count badges in step with task
 * numbers.
 */
package com.dalsalor.yiyuan.main.welfare.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.dalsalor.yiyuan.databinding.ActivityRebateListBinding;
import com.dalsalor.yiyuan.main.game.adapter.TabAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateListAdapter;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateAllListFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateAppendListFragmentFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateHasGiveListFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateReviewListFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateWaitGiveListFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateWaitSelectPrizeFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.core.common.callback.SimpleActionCallback;
import app.base.core.minigame.PendingAppId;
import app.core.logic.web.ApiResponse2;
import app.core.common.mvp.rebate.contract.ApplyAgainView;
import qsch.qtech.qtech.for_.else_.welfare.ApplyAgainPresenter;
import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.sq.analytics.ToastUtils2;

public class ApplyWelfareListActivity extends BaseActivity implements ApplyAgainView, RebateListAdapter.CheckAgainListener {
    /**
     * Static, so it is shared by every instance and outlives the activity; set by h5Jump, cleared
     * by jump and by the back handlers after they fire it.
     */
    public static SimpleActionCallback h5Callback;
    /**
     * Badge views updated by the subscribers below; each subscriber returns early while its badge
     * is null.
     */
    public TextView buffRedDot;
    public TextView gameRedDot;

    public ActivityRebateListBinding binding;


    /**
     * Presenter that runs re-application checks; its view is set to this activity in
     * initViewProperty.
     */
    public ApplyAgainPresenter jumpChecker;
    /**
     * Pager pages in tab order; index i here pairs with tabTitles index i.
     */
    public List<Fragment> fragments;
    public RebateAllListFragment allListFragment;//全部
    public RebateReviewListFragment reviewListFragment;//待审核
    public RebateHasGiveListFragment hasGiveListFragment;//已发放
    public RebateAppendListFragmentFragment appendListFragment;//追加发放
    public RebateWaitGiveListFragment waitGiveListFragment;//信息错误


    public static SimpleActionCallback getH5Callback() {
        return h5Callback;
    }

    /**
     * Returns the argument after storing it.
     */
    public static SimpleActionCallback setH5Callback(SimpleActionCallback h5Callback) {
        ApplyWelfareListActivity.h5Callback = h5Callback;
        return h5Callback;
    }

    public TabAdapter tabAdapter;
    public List<String> tabTitles;

    /**
     * Runs on the main thread for events tagged fresh_red_buff: a count of 0 hides the badge, any
     * other value shows it as text, so 3 shows "3"; each visibility change is also passed to
     * VdsAgent.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_red_buff")
    private void freshRedBuff(int taskNum) {
        if (buffRedDot == null) {
            return;
        }
        if (taskNum == 0) {
            buffRedDot.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(buffRedDot, View.GONE);
        } else {
            buffRedDot.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(buffRedDot, View.VISIBLE);
            buffRedDot.setText(taskNum + "");
        }
    }

    /**
     * Same rule as freshRedBuff, applied to gameRedDot for events tagged fresh_red.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_red")
    private void freshRedGame(int taskNum) {
        if (gameRedDot == null) {
            return;
        }
        if (taskNum == 0) {
            gameRedDot.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameRedDot, View.GONE);
        } else {
            gameRedDot.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameRedDot, View.VISIBLE);
            gameRedDot.setText(taskNum + "");
        }
    }

    /**
     * Stores the callback before the checks, so it stays set even when a missing network or login
     * stops the launch.
     */
    public static void h5Jump(Activity activity, SimpleActionCallback callback) {
        ApplyWelfareListActivity.h5Callback = callback;
        startActivityIfAllowed(activity);
    }

    /**
     * Clears any callback left by an earlier h5Jump so back behaves normally.
     */
    public static void jump(Activity activity) {
        ApplyWelfareListActivity.h5Callback = null;
        startActivityIfAllowed(activity);
    }

    /**
     * Checks run in order: without a network a toast is shown and nothing else happens; if
     * ensureLogin reports false the screen is not started.
     */
    public static void startActivityIfAllowed(Activity activity) {
        if (!SessionUtils.isNetworkConnected(activity)) {
            ToastUtils2.showToastWithContext(activity, "请检查网络状态");
            return;
        }
        if (!SessionUtils.ensureLogin(activity)) {
            return;
        }
        activity.startActivity(new Intent(activity, ApplyWelfareListActivity.class));
    }

    @Override
    public void initViewProperty() {
        // Created before initFragments so the presenter exists before any list fragment is built.
        jumpChecker = new ApplyAgainPresenter();
        jumpChecker.setView(this);

        // Initial page index from the launching intent, 0 when absent; jump and h5Jump pass no
        // extras, so they open on the first page.
        int select = getIntent().getIntExtra("select", 0);
        // Must run before the TabAdapter is built, since it creates both fragments and tabTitles.
        initFragments();

        binding.tlTitleRebate.setTitleText("申请记录");
        binding.tlTitleRebate.setup();
        binding.tlTitleRebate.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                // With a pending callback, back reports completion and clears it instead of
                // finishing.
                if (getH5Callback() != null) {
                    getH5Callback().onActionDone();
                    setH5Callback(null);
                } else {
                    finish();
                }
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });


        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.vp.setAdapter(tabAdapter);
        // A limit of 5 spans the distance from the first to the last of the six pages, indexes 0
        // and 5.
        binding.vp.setOffscreenPageLimit(5);

        binding.tabLayout.removeAllTabs();
        binding.tabLayout.setTabMode(0);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(0)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(1)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(2)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(3)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(4)));

        binding.tabLayout.setupWithViewPager(binding.vp);
        // Applies the intent's page index once the adapter and the tab link are in place.
        binding.vp.setCurrentItem(select);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.setTabSelectedStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.setTabSelectedStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Only tab 0 gets the selected style up front; later changes go through the listener added
        // above.
        TabLayout.setTabSelectedStyle(binding.tabLayout.getTabAt(0), true);

        // Posted so it runs after layout, when titleView widths are measured: each tab gets 12 px
        // side padding and a width of its title width plus 90 px, so a 120 px title yields a 210
        // px tab.
        binding.tabLayout.post(() -> {
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                binding.tabLayout.getTabAt(i).tabView.titleView.setPadding(12, 0, 12, 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tabLayout.getTabAt(i).tabView.getLayoutParams();
                params.width = binding.tabLayout.getTabAt(i).tabView.titleView.getWidth() + 90;
                binding.tabLayout.getTabAt(i).tabView.setLayoutParams(params);
            }
            binding.tabLayout.invalidate();
        });
    }

    /**
     * Builds the six fragments and their titles in matching order; initViewProperty and the
     * adapter rely on both lists being filled and equally long.
     */
    public final void initFragments() {
        allListFragment = RebateAllListFragment.newInstance(this);
        waitSelectPrizeFragment = RebateWaitSelectPrizeFragment.newInstance(this);
        reviewListFragment = RebateReviewListFragment.newInstance(this);
        hasGiveListFragment = RebateHasGiveListFragment.newInstance(this);
        appendListFragment = RebateAppendListFragmentFragment.newInstance(this);
        waitGiveListFragment = RebateWaitGiveListFragment.newInstance(this);
        fragments = new ArrayList<>();
        fragments.add(allListFragment);
        fragments.add(waitSelectPrizeFragment);
        fragments.add(reviewListFragment);
        fragments.add(hasGiveListFragment);
        fragments.add(appendListFragment);
        fragments.add(waitGiveListFragment);
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("待平台审核");
        tabTitles.add("待游戏商审核");
        tabTitles.add("已发放");
        tabTitles.add("追加发放");
        tabTitles.add("信息错误");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding is assigned before super.onCreate; initViewProperty reads it, so it must exist
        // before that override runs.
        binding = ActivityRebateListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        if (getH5Callback() != null) {
            getH5Callback().onActionDone();
            setH5Callback(null);
        } else {
            // With no callback pending, the pending app id is flushed before the normal back
            // handling.
            PendingAppId.INSTANCE.flushPendingAppId();
            super.onBackPressed();
        }
    }

    public RebateWaitSelectPrizeFragment waitSelectPrizeFragment;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Flushes again so the pending app id is also cleared when the activity is destroyed
        // without the back key.
        PendingAppId.INSTANCE.flushPendingAppId();
    }

    /**
     * Resizes the first child's tab views after layout, reading each view's private mTextView by
     * reflection; a tab view without that field raises NoSuchFieldException, which ends the loop
     * for all remaining tabs.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // dp10 is DensityUtils.dp2px of 2, used below as the width step and as both
                    // side margins.
                    int dp10 = DensityUtils.dp2px(tabLayout.getContext(), 2);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //用反射拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A width of 0 means the view has not been laid out yet; measure(0, 0)
                        // passes unspecified specs so the text reports its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //按文字宽度设置tab宽度和左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each index adds its own multiple of dp10 (7, 12, 15, 9, 9, 9 for tabs 0
                        // to 5), so a 100 px text with dp10 of 6 gives tab 1 a width of 172 px;
                        // tabs past index 5 keep their existing width.
                        if (i == 0)
                            params.width = width + dp10 * 7;
                        if (i == 1)
                            params.width = width + dp10 * 12;
                        if (i == 2)
                            params.width = width + dp10 * 15;
                        if (i == 3)
                            params.width = width + dp10 * 9;
                        if (i == 4)
                            params.width = width + dp10 * 9;
                        if (i == 5)
                            params.width = width + dp10 * 9;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showErrMsg(String msg) {

    }

    @Override
    public void checkAgain(ApiResponse2 result, Intent jump) {
        // Code 0 launches the prepared intent; any other code only shows the response message.
        if (result.getCode() == 0) {
            startActivity(jump);
        } else {
            ToastUtils2.showToastWithContext(this, result.getMessage());
        }
    }

    @Override
    public void checkAgain(Intent jump, String appId) {
        // Hands the check to the presenter with no view attached.
        jumpChecker.applyAgain(appId, jump, null);
    }

    @Override
    public void checkAgain(ApiResponse2 result, Intent jump, TextView gameInfoBuffHistory) {
        // As above, but on failure also hides the given view when it is non-null before the toast.
        if (result.getCode() == 0) {
            startActivity(jump);
        } else {
            if (gameInfoBuffHistory != null) {
                gameInfoBuffHistory.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(gameInfoBuffHistory, View.GONE);
            }
            ToastUtils2.showToastWithContext(this, result.getMessage());
        }
    }

    @Override
    public void checkAgain(Intent jump, String appId, TextView gameInfoBuffHistory) {
        jumpChecker.applyAgain(appId, jump, gameInfoBuffHistory);
    }
}
