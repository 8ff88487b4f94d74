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

public abstract class DialogReqPermissionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView negativeButton;

  @NonNull
  public final android.widget.TextView positiveButton;

  @NonNull
  public final android.widget.TextView titleText;

  protected DialogReqPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView negativeButton,
      android.widget.TextView positiveButton,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogReqPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReqPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReqPermissionBinding>inflateInternal(inflater, R.layout.dialog_req_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReqPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReqPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogReqPermissionBinding>inflateInternal(inflater, R.layout.dialog_req_permission, null, false, component);
  }

  public static DialogReqPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReqPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReqPermissionBinding)bind(component, view, R.layout.dialog_req_permission);
  }
}
