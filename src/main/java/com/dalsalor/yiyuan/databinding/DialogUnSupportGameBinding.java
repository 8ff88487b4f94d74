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

public abstract class DialogUnSupportGameBinding extends ViewDataBinding {
  @NonNull
  public final wendu.dsbridge.DWebView web;

  protected DialogUnSupportGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      wendu.dsbridge.DWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.web = web;
  }

  @NonNull
  public static DialogUnSupportGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnSupportGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnSupportGameBinding>inflateInternal(inflater, R.layout.dialog_un_support_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnSupportGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnSupportGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUnSupportGameBinding>inflateInternal(inflater, R.layout.dialog_un_support_game, null, false, component);
  }

  public static DialogUnSupportGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnSupportGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUnSupportGameBinding)bind(component, view, R.layout.dialog_un_support_game);
  }
}
