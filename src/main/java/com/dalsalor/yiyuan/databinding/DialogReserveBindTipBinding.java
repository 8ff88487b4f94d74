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

public abstract class DialogReserveBindTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bindPhoneButton;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView openWechatButton;

  @NonNull
  public final android.widget.TextView wechatTip;

  @Bindable
  protected boolean mPhone;

  @Bindable
  protected boolean mWechatBound;

  protected DialogReserveBindTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bindPhoneButton,
      android.widget.ImageView closeButton,
      android.widget.TextView openWechatButton,
      android.widget.TextView wechatTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhoneButton = bindPhoneButton;
    this.closeButton = closeButton;
    this.openWechatButton = openWechatButton;
    this.wechatTip = wechatTip;
  }

  public abstract void setPhone(@Nullable boolean phone);

  @Nullable
  public boolean getPhone() {
    return mPhone;
  }

  public abstract void setWechatBound(@Nullable boolean wechatBound);

  @Nullable
  public boolean getWechatBound() {
    return mWechatBound;
  }

  @NonNull
  public static DialogReserveBindTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReserveBindTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReserveBindTipBinding>inflateInternal(inflater, R.layout.dialog_reserve_bind_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReserveBindTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReserveBindTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogReserveBindTipBinding>inflateInternal(inflater, R.layout.dialog_reserve_bind_tip, null, false, component);
  }

  public static DialogReserveBindTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReserveBindTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReserveBindTipBinding)bind(component, view, R.layout.dialog_reserve_bind_tip);
  }
}
