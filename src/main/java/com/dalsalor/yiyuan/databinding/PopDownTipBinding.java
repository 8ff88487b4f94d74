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

public abstract class PopDownTipBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View isInitialized;

  @NonNull
  public final android.widget.TextView tipText;

  protected PopDownTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View isInitialized,
      android.widget.TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isInitialized = isInitialized;
    this.tipText = tipText;
  }

  @NonNull
  public static PopDownTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopDownTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopDownTipBinding>inflateInternal(inflater, R.layout.pop_down_tip, root, attachToRoot, component);
  }

  @NonNull
  public static PopDownTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopDownTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopDownTipBinding>inflateInternal(inflater, R.layout.pop_down_tip, null, false, component);
  }

  public static PopDownTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopDownTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopDownTipBinding)bind(component, view, R.layout.pop_down_tip);
  }
}
