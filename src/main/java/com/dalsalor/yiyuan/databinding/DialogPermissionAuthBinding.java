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

public abstract class DialogPermissionAuthBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View titleFirst;

  @NonNull
  public final android.view.View titleSecond;

  @Bindable
  protected boolean mForFlag;

  @Bindable
  protected boolean mSecondFlag;

  @Bindable
  protected boolean mThirdFlag;

  protected DialogPermissionAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View titleFirst,
      android.view.View titleSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleFirst = titleFirst;
    this.titleSecond = titleSecond;
  }

  public abstract void setForFlag(@Nullable boolean forFlag);

  @Nullable
  public boolean getForFlag() {
    return mForFlag;
  }

  public abstract void setSecondFlag(@Nullable boolean secondFlag);

  @Nullable
  public boolean getSecondFlag() {
    return mSecondFlag;
  }

  public abstract void setThirdFlag(@Nullable boolean thirdFlag);

  @Nullable
  public boolean getThirdFlag() {
    return mThirdFlag;
  }

  @NonNull
  public static DialogPermissionAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionAuthBinding>inflateInternal(inflater, R.layout.dialog_permission_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionAuthBinding>inflateInternal(inflater, R.layout.dialog_permission_auth, null, false, component);
  }

  public static DialogPermissionAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPermissionAuthBinding)bind(component, view, R.layout.dialog_permission_auth);
  }
}
