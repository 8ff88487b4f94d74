/*
 * Declares the view holder for the community main screen: a root ConstraintLayout, a custom tab
 * layout, a status-bar spacer and a ViewPager2. Unlike the detail bindings, it offers inflate only
 * without a parent, so both overloads inflate detached with attachToRoot false.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.custom.CustomTabLayout;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class FragmentCommunityMainBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final Space topStatusBar;

    @NonNull
    public final ViewPager2 followRecommendPager;

    /**
     * Takes four views by position after the base arguments; the subclass passes a local field
     * count of 0 because nothing is observed.
     */
    public FragmentCommunityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout rootLayout, CustomTabLayout tabLayout, Space topStatusBar,
                                           ViewPager2 followRecommendPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.topStatusBar = topStatusBar;
        this.followRecommendPager = followRecommendPager;
    }

    @NonNull
    public static FragmentCommunityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // With a null parent, the root element's layout_ attributes produce no LayoutParams, and
        // the caller must add the returned root to a container itself.
        return (FragmentCommunityMainBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_community_main, null, false, component);
    }
}
