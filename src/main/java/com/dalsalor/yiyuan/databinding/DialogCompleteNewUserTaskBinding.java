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

public abstract class DialogCompleteNewUserTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView receiveButton;

  @NonNull
  public final android.widget.TextView rewardText;

  protected DialogCompleteNewUserTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton,
      android.widget.TextView receiveButton,
      android.widget.TextView rewardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.receiveButton = receiveButton;
    this.rewardText = rewardText;
  }

  @NonNull
  public static DialogCompleteNewUserTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompleteNewUserTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCompleteNewUserTaskBinding>inflateInternal(inflater, R.layout.dialog_complete_new_user_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCompleteNewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompleteNewUserTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCompleteNewUserTaskBinding>inflateInternal(inflater, R.layout.dialog_complete_new_user_task, null, false, component);
  }

  public static DialogCompleteNewUserTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompleteNewUserTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCompleteNewUserTaskBinding)bind(component, view, R.layout.dialog_complete_new_user_task);
  }
}
