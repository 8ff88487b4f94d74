/*
 * Shows the user's vouchers in three tabs, unused, used and expired. Each tab is a
 * MyVoucherSubFragment created with index 0, 1 or 2, held in a ViewPager2 that TabLinker links to
 * a custom TabLayout. A static SimpleActionCallback decides what leaving does. When it is set by
 * h5GameJump, the back button and the title back call onActionDone, clear the callback and keep
 * the screen open. When it is null, as after jump, they flush PendingAppId and close. launch shows
 * a toast when the network is down and requires login before starting the screen.
 */
package com.dalsalor.yiyuan.main.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.dalsalor.yiyuan.databinding.ActMyvoucherListBinding;
import com.dalsalor.yiyuan.main.user.fragment.MyVoucherSubFragment;

import java.util.ArrayList;
import java.util.List;

import qsch.qtech.qtech.user.SessionUtils;
import core.app.main.tabs.mediator.TabLinker;
import app.core.common.callback.SimpleActionCallback;
import app.base.core.minigame.PendingAppId;
import qsch.qtech.sq.analytics.ToastUtils2;
/**
 * 卡券 （我的卡券）
 */
public class MyVoucherActivity extends BaseActivity {

    public ActMyvoucherListBinding binding;


    /**
     * Static, so the value outlives any one screen instance; jump resets it to null so an earlier
     * caller's callback does not leak into a plain open.
     */
    public static SimpleActionCallback callback;


    public static SimpleActionCallback getCallback() {
        return callback;
    }

    /**
     * Returns the value just stored.
     */
    public static SimpleActionCallback setCallback(SimpleActionCallback callback) {
        MyVoucherActivity.callback = callback;
        return callback;
    }

    public static void h5GameJump(Activity activity, SimpleActionCallback callback) {
        // The callback is stored before launch's checks run, so it stays set even if launch gives
        // up for lack of network or login.
        setCallback(callback);
        launch(activity);
    }

    public static void jump(Activity activity) {
        setCallback(null);
        launch(activity);
    }

    // 检查网络与登录后打开卡券列表
    public static void launch(Activity activity) {
        // Network is checked before login, so an offline user gets a toast rather than a login
        // prompt.
        if (!SessionUtils.isNetworkConnected(activity)) {
            ToastUtils2.showToastWithContext(activity, "请检查网络状态");
            return;
        }
        if (!SessionUtils.ensureLogin(activity)) {
            return;
        }
        activity.startActivity(new Intent(activity, MyVoucherActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        binding = ActMyvoucherListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        super.onCreate(savedInstanceState);

        binding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                // The callback fires once and is cleared, so the next back tap takes the normal
                // path of flushing and finishing.
                if (getCallback() != null) {
                    getCallback().onActionDone();
                    setCallback(null);
                    return;
                }

                PendingAppId.INSTANCE.flushPendingAppId();
                finish();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
    }

    @Override
    public void initViewProperty() {
    }

    @Override
    public void initData() {

        // All three pages are created up front; the adapter returns them by position instead of
        // building new ones.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyVoucherSubFragment.newInstance(0));
        fragments.add(MyVoucherSubFragment.newInstance(1));
        fragments.add(MyVoucherSubFragment.newInstance(2));

        FragmentStateAdapter adapter = new FragmentStateAdapter(MyVoucherActivity.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // Must match the three fragments above and the three tab labels below.
                return 3;
            }
        };

        TabLinker tabLinkMediator = new TabLinker(binding.tabLayout, binding.viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText("未使用");
                    break;
                case 1:
                    tab.setText("已使用");
                    break;
                case 2:
                    tab.setText("已过期");
                    break;
            }
        });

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

        // A limit of 2 keeps every page alive, since at most two others sit on either side of the
        // current one.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
        tabLinkMediator.attach();

        // The first tab gets the selected style directly; the listener above only restyles tabs on
        // later selection changes.
        TabLayout.Tab firstTab = binding.tabLayout.getTabAt(0);
        TabLayout.setTabSelectedStyle(firstTab, true);
    }

    @Override
    public void onBackPressed() {

        // Same rule as the title's back button: with a callback set, back only notifies and clears
        // it, and the screen stays open.
        if (getCallback() != null) {
            getCallback().onActionDone();
            setCallback(null);
            return;
        }

        PendingAppId.INSTANCE.flushPendingAppId();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Flushing here covers closes that do not go through either back handler.
        super.onDestroy();
        PendingAppId.INSTANCE.flushPendingAppId();
    }
}
