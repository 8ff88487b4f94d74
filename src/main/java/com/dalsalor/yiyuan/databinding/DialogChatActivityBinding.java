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

public abstract class DialogChatActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.TextView detailButton;

  @NonNull
  public final android.widget.TextView subscribeButton;

  protected DialogChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirmButton,
      android.widget.TextView descText,
      android.widget.TextView detailButton,
      android.widget.TextView subscribeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.descText = descText;
    this.detailButton = detailButton;
    this.subscribeButton = subscribeButton;
  }

  @NonNull
  public static DialogChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatActivityBinding>inflateInternal(inflater, R.layout.dialog_chat_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogChatActivityBinding>inflateInternal(inflater, R.layout.dialog_chat_activity, null, false, component);
  }

  public static DialogChatActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChatActivityBinding)bind(component, view, R.layout.dialog_chat_activity);
  }
}
