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

public abstract class MoneyCardMainActivityBinding extends ViewDataBinding {
  @Nullable
  protected Float mScrollAlpha;

  public abstract void setScrollAlpha(@Nullable Float scrollAlpha);

  @Nullable
  public Float getScrollAlpha() {
    return mScrollAlpha;
  }

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivLimitActivity;

  @NonNull
  public final android.widget.RelativeLayout rlLimitActivity;

  @NonNull
  public final android.widget.TextView tvCountDown;

  @NonNull
  public final android.widget.TextView tvOpen;

  @NonNull
  public final android.widget.TextView tvReceived;

  @NonNull
  public final android.widget.TextView tvRule;

  @NonNull
  public final android.widget.TextView tvValidTime;

  @NonNull
  public final android.view.View vStatusBarTop;

  @NonNull
  public final android.view.View vTitleBg;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected MoneyCardMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivLimitActivity,
      android.widget.RelativeLayout rlLimitActivity,
      android.widget.TextView tvCountDown,
      android.widget.TextView tvOpen,
      android.widget.TextView tvReceived,
      android.widget.TextView tvRule,
      android.widget.TextView tvValidTime,
      android.view.View vStatusBarTop,
      android.view.View vTitleBg,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.ivLimitActivity = ivLimitActivity;
    this.rlLimitActivity = rlLimitActivity;
    this.tvCountDown = tvCountDown;
    this.tvOpen = tvOpen;
    this.tvReceived = tvReceived;
    this.tvRule = tvRule;
    this.tvValidTime = tvValidTime;
    this.vStatusBarTop = vStatusBarTop;
    this.vTitleBg = vTitleBg;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MoneyCardMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoneyCardMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoneyCardMainActivityBinding>inflateInternal(inflater, R.layout.money_card_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MoneyCardMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoneyCardMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MoneyCardMainActivityBinding>inflateInternal(inflater, R.layout.money_card_main_activity, null, false, component);
  }

  public static MoneyCardMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoneyCardMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoneyCardMainActivityBinding)bind(component, view, R.layout.money_card_main_activity);
  }
}
