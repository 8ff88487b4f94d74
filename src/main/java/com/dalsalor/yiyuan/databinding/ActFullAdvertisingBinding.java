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

public abstract class ActFullAdvertisingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivFull;

  @NonNull
  public final com.dueeeke.videoplayer.player.VideoView videoFull;

  protected ActFullAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivFull,
      com.dueeeke.videoplayer.player.VideoView videoFull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivFull = ivFull;
    this.videoFull = videoFull;
  }

  @NonNull
  public static ActFullAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFullAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActFullAdvertisingBinding>inflateInternal(inflater, R.layout.act_full_advertising, root, attachToRoot, component);
  }

  @NonNull
  public static ActFullAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFullAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActFullAdvertisingBinding>inflateInternal(inflater, R.layout.act_full_advertising, null, false, component);
  }

  public static ActFullAdvertisingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActFullAdvertisingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActFullAdvertisingBinding)bind(component, view, R.layout.act_full_advertising);
  }
}
