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

public abstract class DialogTipEnterSmallGameBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cancelView;

  @NonNull
  public final android.view.View enterView;

  protected DialogTipEnterSmallGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cancelView,
      android.view.View enterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.enterView = enterView;
  }

  @NonNull
  public static DialogTipEnterSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipEnterSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTipEnterSmallGameBinding>inflateInternal(inflater, R.layout.dialog_tip_enter_small_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipEnterSmallGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipEnterSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTipEnterSmallGameBinding>inflateInternal(inflater, R.layout.dialog_tip_enter_small_game, null, false, component);
  }

  public static DialogTipEnterSmallGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipEnterSmallGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTipEnterSmallGameBinding)bind(component, view, R.layout.dialog_tip_enter_small_game);
  }
}
