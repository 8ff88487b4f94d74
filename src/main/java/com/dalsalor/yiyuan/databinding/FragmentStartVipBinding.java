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

public abstract class FragmentStartVipBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View apply;

  @NonNull
  public final android.widget.TextView redPointText;

  @NonNull
  public final android.widget.ImageView levelIcon;

  @NonNull
  public final android.view.View levelBackground;

  @NonNull
  public final android.widget.TextView levelText;

  @NonNull
  public final android.widget.ImageView vipImage;

  @Nullable
  protected String mGrowthText;

  protected FragmentStartVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View apply,
      android.widget.TextView redPointText,
      android.widget.ImageView levelIcon,
      android.view.View levelBackground,
      android.widget.TextView levelText,
      android.widget.ImageView vipImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.redPointText = redPointText;
    this.levelIcon = levelIcon;
    this.levelBackground = levelBackground;
    this.levelText = levelText;
    this.vipImage = vipImage;
  }

  public abstract void setGrowthText(@Nullable String growthText);

  @Nullable
  public String getGrowthText() {
    return mGrowthText;
  }

  @NonNull
  public static FragmentStartVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartVipBinding>inflateInternal(inflater, R.layout.fragment_start_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartVipBinding>inflateInternal(inflater, R.layout.fragment_start_vip, null, false, component);
  }

  public static FragmentStartVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStartVipBinding)bind(component, view, R.layout.fragment_start_vip);
  }
}
