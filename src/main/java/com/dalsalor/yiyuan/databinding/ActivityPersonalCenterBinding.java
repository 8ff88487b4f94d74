/*
 * Abstract data-binding base for the personal center layout. It holds final references to the
 * views that code works with and the bound PersonalDetailResult, and it leaves setPersonalDetail
 * and the binding logic to the subclass. The constructor receives every mapped view, keeps only
 * some of them, and registers the included top bar binding as contained. The static inflate
 * methods inflate the layout with no parent and cast the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;
import com.dalsalor.yiyuan.custom.InterceptViewPage;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActivityPersonalCenterBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final RecyclerView descRecyclerView;

    @NonNull
    public final ImageView frameImage;

    @NonNull
    public final TextView followButton;

    @NonNull
    public final LinearLayout followLayout;

    @NonNull
    public final ImageView vIconImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final LinearLayout oneselfLayout;

    @NonNull
    public final ImageView personalCenterBg;

    @NonNull
    public final TabLayout personalCenterTabsTitle;

    /**
     * Nested binding for the included top bar layout; the constructor registers it as contained.
     */
    @NonNull
    public final PersonalCenterTopBarBinding includeTopBar;


    /**
     * Written only by setPersonalDetail in the subclass and may be null.
     */
    @Bindable
    public PersonalDetailResult mPersonalDetail;

    @NonNull
    public final View statusBarTop;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final UserTitleRecycleView titleRecyclerView;

    @NonNull
    public final TextView tvSignature;

    @NonNull
    public final InterceptViewPage viewPager;

    /**
     * The parameter order must match the subclass call, which passes views by bindings index;
     * bottomBgSpace, collPersonalCenter, flTabsRoot, llNameAndTitleRoot, tabSpace,
     * toolbarPersonalTitle and viewDivides are accepted but not stored.
     */
    public ActivityPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, Space bottomBgSpace, CoordinatorLayout collPersonalCenter
        , FrameLayout flTabsRoot, ImageView frameImage, ImageView vIconImage, LinearLayout oneselfLayout
        , LinearLayout followLayout, LinearLayout llNameAndTitleRoot, ImageView personalCenterBg
        , TabLayout personalCenterTabsTitle, RecyclerView descRecyclerView, UserTitleRecycleView titleRecyclerView
        , Space tabSpace, View statusBarTop, PersonalCenterTopBarBinding includeTopBar, Toolbar toolbar
        , CollapsingToolbarLayout toolbarPersonalTitle, TextView followButton, TextView tvSignature
        , RoundImageView avatarImage, TextView nicknameText, View viewDivides
        , InterceptViewPage viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.avatarImage = avatarImage;
        this.descRecyclerView = descRecyclerView;
        this.frameImage = frameImage;
        this.followButton = followButton;
        this.followLayout = followLayout;
        this.vIconImage = vIconImage;
        this.nicknameText = nicknameText;
        this.oneselfLayout = oneselfLayout;
        this.personalCenterBg = personalCenterBg;
        this.personalCenterTabsTitle = personalCenterTabsTitle;
        this.includeTopBar = includeTopBar;
        // Registers the included binding as a child of this one, so the data-binding library
        // handles it along with this binding.
        setContainedBinding(this.includeTopBar);
        this.statusBarTop = statusBarTop;
        this.toolbar = toolbar;
        this.titleRecyclerView = titleRecyclerView;
        this.tvSignature = tvSignature;
        this.viewPager = viewPager;
    }

    @Nullable
    public PersonalDetailResult getPersonalDetail() {
        return mPersonalDetail;
    }

    /**
     * ActivityPersonalCenterBindingImpl implements this; it stores the value, marks it dirty and
     * requests a rebind.
     */
    public abstract void setPersonalDetail(@Nullable PersonalDetailResult personalDetail);

    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component that was set through DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated with a null parent and attachToRoot false, so the caller must add
        // the returned root to a container.
        return ((ActivityPersonalCenterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_center, null, false, bindingComponent));
    }
}
