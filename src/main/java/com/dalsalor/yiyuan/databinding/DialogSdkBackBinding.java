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

public abstract class DialogSdkBackBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View backArea;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivIcon;

  protected DialogSdkBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backArea,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArea = backArea;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static DialogSdkBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSdkBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSdkBackBinding>inflateInternal(inflater, R.layout.dialog_sdk_back, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSdkBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSdkBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSdkBackBinding>inflateInternal(inflater, R.layout.dialog_sdk_back, null, false, component);
  }

  public static DialogSdkBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSdkBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSdkBackBinding)bind(component, view, R.layout.dialog_sdk_back);
  }
}
