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

public abstract class FloatDownViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView discountIcon;

  @NonNull
  public final android.widget.FrameLayout iconContainer;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  protected FloatDownViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView discountIcon,
      android.widget.FrameLayout iconContainer,
      android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountIcon = discountIcon;
    this.iconContainer = iconContainer;
    this.progressBar = progressBar;
  }

  /**
   * Loads the downloading game's icon into the icon slot.
   */
  public void loadIcon(@Nullable String iconUrl) {
    android.widget.ImageView icon = iconContainer.findViewById(R.id.iv_float_down_icon);
    if (icon != null) {
      com.bumptech.glide.Glide.with(icon).load(iconUrl).into(icon);
    }
  }

  @NonNull
  public static FloatDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatDownViewBinding>inflateInternal(inflater, R.layout.float_down_view, root, attachToRoot, component);
  }

  @NonNull
  public static FloatDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FloatDownViewBinding>inflateInternal(inflater, R.layout.float_down_view, null, false, component);
  }

  public static FloatDownViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatDownViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatDownViewBinding)bind(component, view, R.layout.float_down_view);
  }
}
