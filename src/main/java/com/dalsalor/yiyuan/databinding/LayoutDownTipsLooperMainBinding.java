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

public abstract class LayoutDownTipsLooperMainBinding extends ViewDataBinding {
  protected LayoutDownTipsLooperMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDownTipsLooperMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDownTipsLooperMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDownTipsLooperMainBinding>inflateInternal(inflater, R.layout.layout_down_tips_looper_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDownTipsLooperMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDownTipsLooperMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDownTipsLooperMainBinding>inflateInternal(inflater, R.layout.layout_down_tips_looper_main, null, false, component);
  }

  public static LayoutDownTipsLooperMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDownTipsLooperMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDownTipsLooperMainBinding)bind(component, view, R.layout.layout_down_tips_looper_main);
  }
}
