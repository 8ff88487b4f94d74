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

public abstract class PopSignInPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPayType;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPaymentPrice;

  @NonNull
  public final android.widget.TextView tvExpireTime;

  protected PopSignInPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnConfirm,
      androidx.recyclerview.widget.RecyclerView rvPayType,
      androidx.recyclerview.widget.RecyclerView rvPaymentPrice,
      android.widget.TextView tvExpireTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rvPayType = rvPayType;
    this.rvPaymentPrice = rvPaymentPrice;
    this.tvExpireTime = tvExpireTime;
  }

  @NonNull
  public static PopSignInPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSignInPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopSignInPaymentBinding>inflateInternal(inflater, R.layout.pop_sign_in_payment, root, attachToRoot, component);
  }

  @NonNull
  public static PopSignInPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSignInPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopSignInPaymentBinding>inflateInternal(inflater, R.layout.pop_sign_in_payment, null, false, component);
  }

  public static PopSignInPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSignInPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopSignInPaymentBinding)bind(component, view, R.layout.pop_sign_in_payment);
  }
}
