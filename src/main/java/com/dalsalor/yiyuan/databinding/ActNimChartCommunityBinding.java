/*
 * Declares the typed surface of the act_nim_chart_community data-binding layout: final fields for
 * its views, and @Bindable fields for a CommunityTopConfigBean, title, subtitle, expanded and
 * refreshing flags and an avatar url. The constructor copies its view arguments into fields, in
 * several cases under a different name. The setters for the bindable values are abstract. inflate
 * goes through ViewDataBinding.inflateInternal, which creates the concrete binding registered for
 * the layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean;
import com.dalsalor.yiyuan.custom.NestedScrollableHost;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActNimChartCommunityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final FrameLayout flSelectedType;

  @NonNull
  public final NestedScrollableHost nestedScrollHost;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView ivArticleRefresh;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout llCircleAdmin;

  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final RoundImageView avatarView;

  @NonNull
  public final RoundImageView logoView;

  @NonNull
  public final RoundImageView backgroundView;

  /** Avatar of the second circle manager. */
  @NonNull
  public final RoundImageView rvAdmin2;

  @NonNull
  public final RecyclerView topRecycler;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View vBottomSpace;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View viewIndicator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The bindable values are public fields, so assigning them directly bypasses the abstract
   * setters.
   */
  @Bindable
  public CommunityTopConfigBean mConfig;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  @Bindable
  public boolean mExpanded;

  @Bindable
  public boolean mRefreshing;

  /** Avatar url of the first circle manager. */
  @Bindable
  public String mAvatar;

  /**
   * Argument names often differ from the fields they fill, so the assignments below are the only
   * record of which view each field holds.
   */
  public ActNimChartCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CardView cardContainer, ConstraintLayout container,
      FrameLayout headerFrame, NestedScrollableHost nestedScrollHost, ImageView bannerImage,
      ImageView actionIcon, ImageView badgeImage, LinearLayout infoLayout,
      LinearLayout contentLayout, RecyclerView topRecycler, RoundImageView avatarView,
      RoundImageView logoView, RoundImageView backgroundView, RecyclerView memberRecycler,
      TabLayout tabLayout, View divider, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
      TextView titleText, TextView subtitleText, TextView nameText, TextView timeText,
      TextView countText, TextView descText, View topDivider, View bottomDivider,
      View statusDivider, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cardContainer = cardContainer;
    // headerFrame is exposed as flSelectedType, badgeImage as ivArticleRefresh and contentLayout
    // as llCircleAdmin.
    this.flSelectedType = headerFrame;
    this.nestedScrollHost = nestedScrollHost;
    this.bannerImage = bannerImage;
    this.actionIcon = actionIcon;
    this.ivArticleRefresh = badgeImage;
    this.infoLayout = infoLayout;
    this.llCircleAdmin = contentLayout;
    // The parameter named topRecycler becomes rvAd, while the field topRecycler receives
    // memberRecycler; swapping these would point callers at the other list.
    this.rvAd = topRecycler;
    this.avatarView = avatarView;
    this.logoView = logoView;
    this.backgroundView = backgroundView;
    this.topRecycler = memberRecycler;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.descText = descText;
    // topDivider is stored as vBottomSpace and statusDivider as viewIndicator.
    this.vBottomSpace = topDivider;
    this.bottomDivider = bottomDivider;
    this.viewIndicator = statusDivider;
    this.pager = pager;
    // rvAdmin2 is not a constructor argument; it is looked up in the root by R.id.rvAdmin2, so it
    // is null when the inflated layout has no view with that id.
    this.rvAdmin2 = _root.findViewById(R.id.rvAdmin2);
  }

  public abstract void setConfig(@Nullable CommunityTopConfigBean config);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setExpanded(boolean expanded);

  public abstract void setRefreshing(boolean refreshing);

  public abstract void setAvatar(@Nullable String avatar);

  /**
   * Only mAvatar has a getter; it returns the field as last assigned, or null if it was never set.
   */
  @Nullable
  public String getAvatar() {
    return mAvatar;
  }

  /**
   * Delegates using the default DataBindingComponent held by DataBindingUtil.
   */
  @NonNull
  public static ActNimChartCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNimChartCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment and passes the component through untyped;
    // inflateInternal picks the concrete binding class for this layout id.
    return ViewDataBinding.<ActNimChartCommunityBinding>inflateInternal(inflater, R.layout.act_nim_chart_community, null, false, component);
  }
}
