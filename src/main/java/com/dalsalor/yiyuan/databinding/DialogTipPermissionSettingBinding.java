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

public abstract class DialogTipPermissionSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View buttonsLayout;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.TextView titleText;

  protected DialogTipPermissionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View buttonsLayout,
      android.widget.TextView contentText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogTipPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTipPermissionSettingBinding>inflateInternal(inflater, R.layout.dialog_tip_permission_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTipPermissionSettingBinding>inflateInternal(inflater, R.layout.dialog_tip_permission_setting, null, false, component);
  }

  public static DialogTipPermissionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipPermissionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTipPermissionSettingBinding)bind(component, view, R.layout.dialog_tip_permission_setting);
  }
}
