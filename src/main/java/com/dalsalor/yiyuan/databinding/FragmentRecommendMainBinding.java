package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class FragmentRecommendMainBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bannerBgView;

  @NonNull
  public final com.dalsalor.common.view.download.HomeDownTipView downTipView;

  @NonNull
  public final android.widget.LinearLayout headerLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.ImageView searchButton;

  @NonNull
  public final com.dalsalor.yiyuan.custom.tabs.TabLayout tabLayout;

  @NonNull
  public final android.view.View topBackgroundView;

  @NonNull
  public final android.widget.FrameLayout topContainer;

  @NonNull
  public final com.dalsalor.yiyuan.custom.CatchViewPage viewPager;

  protected FragmentRecommendMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bannerBgView,
      com.dalsalor.common.view.download.HomeDownTipView downTipView,
      android.widget.LinearLayout headerLayout,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      android.widget.ImageView searchButton,
      com.dalsalor.yiyuan.custom.tabs.TabLayout tabLayout,
      android.view.View topBackgroundView,
      android.widget.FrameLayout topContainer,
      com.dalsalor.yiyuan.custom.CatchViewPage viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBgView = bannerBgView;
    this.downTipView = downTipView;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.searchButton = searchButton;
    this.tabLayout = tabLayout;
    this.topBackgroundView = topBackgroundView;
    this.topContainer = topContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendMainBinding>inflateInternal(inflater, R.layout.fragment_recommend_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendMainBinding>inflateInternal(inflater, R.layout.fragment_recommend_main, null, false, component);
  }

  public static FragmentRecommendMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecommendMainBinding)bind(component, view, R.layout.fragment_recommend_main);
  }
}
