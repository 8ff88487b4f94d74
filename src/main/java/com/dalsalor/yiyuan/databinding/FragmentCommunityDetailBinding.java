/*
 * Declares the typed view holder for the community detail screen. Its final fields hold the title
 * bars, the user header, the focus and share buttons, the refreshable list, the empty-state
 * container and the nested binding of an included functional module. A layout-specific subclass
 * finds the views and hands them to the constructor by position. The static inflate methods return
 * that subclass through ViewDataBinding.inflateInternal for R.layout.fragment_community_detail.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.main.home.view.CustomSmartRefreshLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * Abstract so callers hold this type while the subclass supplies dirty-flag tracking and rebind
 * logic; the view fields are final and set once during construction.
 */
public abstract class FragmentCommunityDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnBack2;

    @NonNull
    public final TextView btnFocus;

    @NonNull
    public final ImageView btnShare;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Holds a binding object, not a View; per the subclass's include table, its root is placed
     * inside contentContainer.
     */
    @NonNull
    public final LayoutCommunityFunctionalModuleBinding includeFunctionalModule;

    @NonNull
    public final ImageView ivUserFrame;

    @NonNull
    public final ShapeableImageView ivUserIcon;

    @NonNull
    public final CustomSmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView communityList;

    /**
     * Assigned from the personalTitleList constructor argument, so the field name and the
     * parameter name differ.
     */
    @NonNull
    public final UserTitleRecycleView rvUserTitle;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final FrameLayout vgEmpty;

    @NonNull
    public final LinearLayout vgTitleBar;

    @NonNull
    public final FrameLayout vgUserIcon;

    /**
     * Views arrive by position, so parameter order must match the subclass's super call exactly.
     * _localFieldCount tells the base class how many observable local fields to track, and the
     * subclass passes 1, for the included module.
     */
    public FragmentCommunityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView btnBack, ImageView btnBack2, TextView btnFocus, ImageView btnShare,
                                             FrameLayout contentContainer, LayoutCommunityFunctionalModuleBinding functionalModule,
                                             ImageView userFrame, ShapeableImageView userIcon, LoadingView loadingView,
                                             CustomSmartRefreshLayout refreshLayout, RecyclerView communityList,
                                             UserTitleRecycleView personalTitleList, TextView emptyText, TextView userNickNameText,
                                             FrameLayout vgEmpty, LinearLayout vgTitleBar, LinearLayout vgTitleBar2, FrameLayout vgUserIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnBack2 = btnBack2;
        this.btnFocus = btnFocus;
        this.btnShare = btnShare;
        this.contentContainer = contentContainer;
        this.includeFunctionalModule = functionalModule;
        // Registers this binding as the included binding's container, so a rebind request raised
        // by the included binding is forwarded here instead of being scheduled on its own.
        setContainedBinding(functionalModule);
        this.ivUserFrame = userFrame;
        this.ivUserIcon = userIcon;
        this.refreshLayout = refreshLayout;
        this.communityList = communityList;
        this.rvUserTitle = personalTitleList;
        this.tvNickName = userNickNameText;
        this.vgEmpty = vgEmpty;
        this.vgTitleBar = vgTitleBar;
        this.vgUserIcon = vgUserIcon;
    }

    @NonNull
    public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which
        // DataBindingUtil.getDefaultComponent returns as null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding registered for this layout
        // id; with attachToRoot true the new tree is also added to root.
        return (FragmentCommunityDetailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_community_detail, root, attachToRoot, component);
    }
}
