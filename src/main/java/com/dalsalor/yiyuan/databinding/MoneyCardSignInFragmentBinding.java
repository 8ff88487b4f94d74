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

public abstract class MoneyCardSignInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View adLayout;

  @NonNull
  public final android.widget.TextView btnSignIn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAdList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSignIn;

  @NonNull
  public final android.widget.TextView tvReceiveTip;

  protected MoneyCardSignInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View adLayout,
      android.widget.TextView btnSignIn,
      androidx.recyclerview.widget.RecyclerView rvAdList,
      androidx.recyclerview.widget.RecyclerView rvSignIn,
      android.widget.TextView tvReceiveTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.btnSignIn = btnSignIn;
    this.rvAdList = rvAdList;
    this.rvSignIn = rvSignIn;
    this.tvReceiveTip = tvReceiveTip;
  }

  @NonNull
  public static MoneyCardSignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoneyCardSignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoneyCardSignInFragmentBinding>inflateInternal(inflater, R.layout.money_card_sign_in_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MoneyCardSignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoneyCardSignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MoneyCardSignInFragmentBinding>inflateInternal(inflater, R.layout.money_card_sign_in_fragment, null, false, component);
  }

  public static MoneyCardSignInFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoneyCardSignInFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoneyCardSignInFragmentBinding)bind(component, view, R.layout.money_card_sign_in_fragment);
  }
}
